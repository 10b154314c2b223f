/*
 * A text view with a checked drawable state and an optional custom line height. Setting isChecked
 * refreshes the drawable state, which onCreateDrawableState rebuilds with or without
 * state_checked. Setting customLineHeight reassigns the text, so setText can wrap it in a
 * CustomLineHeightSpan.
 */
package com.talderex.book.reader.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.span.CustomLineHeightSpan
import com.talderex.book.reader.util.SpanUtils

open class TextView : AppCompatTextView {
    private val CHECKED_STATE_SET = intArrayOf(R.attr.state_checked)
    var isChecked = false
        set(isChecked) {
            field = isChecked
            this.refreshDrawableState()
        }
    private var downX = 0f
    private var downY = 0f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttrs(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyAttrs(attrs, defStyleAttr)
    }

    /**
     * A value of zero or less turns the span off, and the default -1 is off. Reassigning text
     * reruns setText so a new height takes effect. The equality check skips that when nothing
     * changed.
     */
    var customLineHeight = -1.0f
        set(height) {
            if (height == field) {
                return
            }
            field = height
            text = text
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is requested so that mergeDrawableStates has room for state_checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (this.isChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        } else {
            // When the view is not checked, the first state_checked entry is cut out with two
            // array copies; for example [a, state_checked, b] becomes [a, b].
            for (i in drawableState.indices) {
                if (drawableState[i] == R.attr.state_checked) {
                    val nonCheckedDrawableState = IntArray(drawableState.size - 1)
                    System.arraycopy(drawableState, 0, nonCheckedDrawableState, 0, i)
                    System.arraycopy(
                        drawableState,
                        i + 1,
                        nonCheckedDrawableState,
                        i,
                        drawableState.size - i - 1
                    )
                    return nonCheckedDrawableState
                }
            }
        }
        return drawableState
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Only a positive customLineHeight wraps the text, and the height is converted with the dp
        // extension before the span is built.
        super.setText(
            if (this.customLineHeight > 0)
                SpanUtils.applySpan(
                    text,
                    CustomLineHeightSpan(this.customLineHeight.dp)
                )
            else
                text,
            type
        )
    }

    private fun applyAttrs(attrs: AttributeSet?, defStyle: Int) {
        if (attrs != null) {
            val ta =
                getContext().obtainStyledAttributes(attrs, R.styleable.TextView, defStyle, 0)
            // The current value is kept when the attribute is absent.
            this.customLineHeight =
                ta.getFloat(R.styleable.TextView_custom_line_height, this.customLineHeight)
            ta.recycle()
        }
    }
}
