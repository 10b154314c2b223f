/*
 * Renders a clickable sort label whose text is the given content followed by a small icon for the
 * current sort state. Assigning either state or content rebuilds the text and text color through
 * updateStateIndicator. Each click advances the state and reports it through onCheckNewState. The
 * view has three states, and clicks never return it to Default.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.widget.TextView

class SortTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : TextView(context, attrs, defStyle) {
    /**
     * State is only a holder for the three Int codes; with source retention and an Int-typed
     * state, nothing restricts state to these values.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class State {
        companion object {
            const val Default = 0
            const val Ascending = 1
            const val Descending = 2
        }
    }

    private var mAscendingDrawable = R.drawable.ic_sort_ascending
    private var mDescendingDrawable = R.drawable.ic_sort_descending
    private var mUnCheckedDrawable = R.drawable.ic_sort_default

    private var mCheckedTextColor = R.attr.text_text_link
    private var mUncheckedTextColor = R.attr.gray_black_333333

    /**
     * Every assignment redraws the indicator, including assigning the same value again.
     */
    var state = State.Default
        set(state) {
            field = state
            updateStateIndicator()
        }

    var content: CharSequence = ""
        set(content) {
            field = content
            updateStateIndicator()
        }
    /**
     * Receives the new state code after a click, always Ascending or Descending.
     */
    var onCheckNewState: ((Int) -> Unit)? = null

    init {
        isClickable = true
        setOnClickListener {
            // Default goes to Ascending, and after that clicks toggle between Ascending and
            // Descending; any unknown code becomes Descending.
            state = when (state) {
                State.Default -> State.Ascending
                State.Ascending -> State.Descending
                State.Descending -> State.Ascending
                else -> State.Descending
            }
            updateStateIndicator()
            // A click never yields Default, so this check passes on every click; Default is
            // reached only by assigning state in code.
            if (state != State.Default) {
                onCheckNewState?.invoke(state)
            }
        }
        setTextSize(13f)
    }

    private fun updateStateIndicator() {
        val resId = when (state) {
            State.Ascending -> mAscendingDrawable
            State.Descending -> mDescendingDrawable
            else -> mUnCheckedDrawable
        }
        val icon = getThemedDrawable(resId)
        // Any non-Default state, including an unknown code, uses the checked color.
        val textColor = if (state != State.Default) mCheckedTextColor else mUncheckedTextColor
        setTextColor(Res.getThemeColor(context, textColor))

        // Content keeps its own spans, and the icon is appended after it, so the icon always sits
        // at the end of the text.
        text = RichText()
                .appendWithSpans(content)
                .appendIcon(IconFontSpan(icon!!).apply {
                    // The icon gets a fixed size of 5 by 8 dp and a 2 dp gap from the text.
                    setCustomSize(5.dpF, 8.dpF)
                    paddingLeft(2.dp)
                    drawOnCenter = true
                    useOriginalColor()
                })
    }
}
