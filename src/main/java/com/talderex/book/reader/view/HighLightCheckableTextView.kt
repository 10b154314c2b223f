/*
 * Renders a checkable chip whose text is name, optionally followed by count, colored by checked
 * state. Any change to name, count or checked state rebuilds the whole styled text through
 * updateText, and a tap on an already checked chip is consumed, so tapping alone can never uncheck
 * it.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Checkable
import android.widget.CompoundButton
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.span.AlainVerticalCenterSpan
import com.talderex.book.reader.span.ForegroundColorSpan
import com.talderex.book.reader.util.RichText
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding

class HighLightCheckableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CompoundButton(context, attrs, defStyleAttr), Checkable {

    var name: String = ""
        set(value) {
            field = value
            updateText()
        }

    var count: Int? = null
        set(value) {
            field = value
            updateText()
        }

    /**
     * Returning true without calling super also skips the click listener and the toggle, so only
     * setChecked(false) from code can clear the state.
     */
    override fun performClick(): Boolean {
        return if (isChecked) {
            // 禁止重复点击
            true
        } else {
            super.performClick()
        }
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        updateText()
    }

    /**
     * Checked uses the link color for both parts; unchecked uses the secondary color for the name
     * and gray for the count. With count null neither the space nor the count is appended, so name
     * "Fiction" gives just "Fiction", while count 3 gives "Fiction 3".
     */
    private fun updateText() {
        if (isChecked) {
            text = RichText()
                .appendWithSpans(name, ForegroundColorSpan(getThemedColor(R.attr.text_text_link)))
                .appendIf(count != null, ' ')
                .appendWithSpansIf(
                    count != null,
                    count.toString(),
                    AlainVerticalCenterSpan(12).also {
                        it.color = getThemedColor(R.attr.text_text_link)
                    }
                )
        } else {
            text = RichText()
                .appendWithSpans(name, ForegroundColorSpan(getThemedColor(R.attr.text_text_secondary)))
                .appendIf(count != null, ' ')
                .appendWithSpansIf(
                    count != null,
                    count.toString(),
                    AlainVerticalCenterSpan(12).also {
                        it.color = getThemedColor(R.attr.gray_a6a6a6)
                    }
                )
        }
    }

    /**
     * Sets the default look, a themed selector background with centered 14sp text and 10dp by 5dp
     * padding, before any text exists.
     */
    init {
        isClickable = true
        background = getThemedDrawable(R.drawable.selector_theme_secondary_container_primary_soft_round_corner_8)
        gravity = Gravity.CENTER
        verticalPadding = 5.dp
        horizontalPadding = 10.dp
        textSize = 14f
    }
}
