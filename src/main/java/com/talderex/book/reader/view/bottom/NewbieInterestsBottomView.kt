/*
 * Inflates a bottom bar layout with a confirm button and sends each click on it to one registered
 * callback. The host also switches the button between enabled and disabled, and its themed
 * background color changes to match.
 */
package com.talderex.book.reader.view.bottom

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.verticalPaddingMedium
import com.talderex.book.reader.theme.ThemedAttrs
import org.jetbrains.anko.bottomPadding

class NewbieInterestsBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * The lookup is lazy, so it only works once the layout is inflated; the init block inflates
     * before it first touches this button.
     */
    private val confirmBtn: Button by lazy { findViewById(R.id.btn_confirm) }

    private var bottomBtnCallback: BottomBtnCallback? = null

    init {
        inflate(context, R.layout.view_newbie_interests_list_bottom, this)
        bottomPadding = verticalPaddingMedium

        // With no callback registered, a click does nothing, and a later registration replaces the
        // earlier callback.
        confirmBtn.setOnClickListener {
            bottomBtnCallback?.onBottomInterestsConfirmBtnClicked()
        }
    }

    /**
     * Returns this view through apply, so a caller can chain registration onto construction.
     */
    fun registerBottomClickCallback(callback: BottomBtnCallback) = apply {
        bottomBtnCallback = callback
    }

    fun toggleConfirmBtn(enable: Boolean) {
        // The background color array is set for both states, green when enabled and gray
        // otherwise, so the look and isEnabled stay in step.
        ThemedAttrs.ofView(confirmBtn)
            .append(
                R.attr.backgroundColorArray,
                if (enable)
                    R.array.green
                else
                    R.array.gray_blk_arr
            )
            .updateView()

        confirmBtn.isEnabled = enable
    }

    interface BottomBtnCallback {
        fun onBottomInterestsConfirmBtnClicked()
    }
}
