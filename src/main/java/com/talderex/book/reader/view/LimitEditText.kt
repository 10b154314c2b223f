/*
 * Lays out a borderless single-line EditText that takes the spare width, with a counter beside it
 * showing used and allowed characters, such as 5/20. A length filter caps typing, and a text
 * watcher recounts after every edit, including those made by setTitle.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import com.talderex.book.reader.util.Res

/**
 * A one-line title input that holds at most [limit] characters and shows how many are used.
 */
class LimitEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    /**
     * The default value is stored without running this setter, which is why editText starts with
     * its own DEFAULT_LIMIT filter. A new value replaces every filter on the input and redraws the
     * counter's bound.
     */
    var limit: Int = DEFAULT_LIMIT
        set(value) {
            field = value
            editText.filters = arrayOf(InputFilter.LengthFilter(value))
            updateCount()
        }

    private val editText = EditText(context).apply {
        background = null
        isSingleLine = true
        filters = arrayOf(InputFilter.LengthFilter(DEFAULT_LIMIT))
    }
    private val countView = TextView(context).apply { textSize = 12f }

    /** The text typed so far. */
    val title: String
        get() = editText.text.toString()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(countView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateCount()
        })
        // Shows 0/20 before anything is typed.
        updateCount()
    }

    fun setTitle(title: String?) {
        editText.setText(title)
        // Puts the cursor after the last character. A null title leaves the input empty and the
        // cursor at 0.
        editText.setSelection(editText.text.length)
    }

    /** Paints the whole input with the colour the theme attribute names. */
    fun backgroundColor(@AttrRes attr: Int) {
        setBackgroundColor(Res.getThemeColor(context, attr))
    }

    /** Puts the cursor in the input and shows the keyboard. */
    fun focus() {
        editText.requestFocus()
        // The keyboard request is posted, so it runs on a later pass of the message queue after
        // requestFocus has returned.
        editText.post {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun updateCount() {
        countView.text = "${editText.text.length}/$limit"
    }

    companion object {
        const val DEFAULT_LIMIT = 20
    }
}
