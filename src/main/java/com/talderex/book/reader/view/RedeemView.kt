/*
 * Builds a padded horizontal row in code: a single-line code input with a done action, and a
 * button. Both the button and the keyboard's done action run redeem, which trims the input and
 * passes it to the listener when it is not empty; blank input does nothing, and so does a missing
 * listener.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.talderex.book.reader.util.Utils

/**
 * The redeem code input and its button; a tap on the button (or the keyboard's done) hands the
 * typed code to [listener].
 */
class RedeemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    interface RedeemViewListener {
        fun onRedeem(code: String)
    }

    var listener: RedeemViewListener? = null

    val mInput = EditText(context).apply {
        isSingleLine = true
        hint = "兑换码"
        imeOptions = EditorInfo.IME_ACTION_DONE
    }
    private val button = Button(context).apply { text = "兑换" }

    init {
        orientation = HORIZONTAL
        val padding = Utils.dp2pixel(16f)
        setPadding(padding, padding, padding, padding)
        addView(mInput, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        button.setOnClickListener { redeem() }
        mInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) redeem()
            // Returning true only for done consumes that action, while any other action is left to
            // the default handling.
            actionId == EditorInfo.IME_ACTION_DONE
        }
    }

    private fun redeem() {
        // Surrounding spaces are trimmed, so "  AB12 " is passed as "AB12".
        val code = mInput.text.toString().trim()
        if (code.isNotEmpty()) listener?.onRedeem(code)
    }
}
