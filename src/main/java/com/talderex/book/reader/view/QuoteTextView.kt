/*
 * Collapses to a line limit and expands on click, drawing a tinted arrow in the bottom-right
 * corner while the text can be toggled. setText schedules an ellipsis check that sets expandable,
 * which onDraw reads. Clicks swap maxLines between a saved value and Int.MAX_VALUE.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.ellipsized
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.util.Res

class QuoteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    private val EXPAND_DRAWABLE: Drawable? = Res.getDrawable(R.drawable.ic_icon_expand)?.apply {
        setTint(Res.getColor(R.color.blue_50))
    }

    private val EXPAND_DRAWABLE_WIDTH: Int = 9.dp
    private val EXPAND_DRAWABLE_HEIGHT: Int = 5.dp
    private val EXPAND_DRAWABLE_MARGIN: Int = 5.dp

    private var expandable = false
    /**
     * Limit restored on collapse; overwritten by the current maxLines on each expand.
     */
    private var originalMaxLines = 2

    init {
        setBackgroundColor(getThemedColor(R.attr.blue10_EFF2F3))

        // Ellipsized text saves and lifts the limit; otherwise the saved limit returns, so clicks
        // alternate.
        setOnClickListener {
            if (ellipsized()) {
                originalMaxLines = maxLines
                maxLines = Int.MAX_VALUE
            } else {
                maxLines = originalMaxLines
            }
            invalidate()
        }
    }

    private fun setExpandable(value: Boolean) {
        // Non-clickable views never show the arrow.
        expandable = value && isClickable
        invalidate()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Posted because ellipsis is known only after the new text is laid out.
        post { setExpandable(ellipsized()) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (expandable) {
            drawExpandIcon(canvas)
        }
    }

    private fun drawExpandIcon(canvas: Canvas) {
        // Moves the origin to the icon's centre, half its size plus the margin in from the
        // bottom-right corner, so the rotation turns the icon about its own centre.
        canvas.translate(
            width - EXPAND_DRAWABLE_WIDTH / 2f - EXPAND_DRAWABLE_MARGIN,
            height - EXPAND_DRAWABLE_HEIGHT / 2f - EXPAND_DRAWABLE_MARGIN
        )
        if (!ellipsized()) {
            // Flips the arrow once the text is fully shown.
            canvas.rotate(180f)
        }
        EXPAND_DRAWABLE?.setBounds(
            -EXPAND_DRAWABLE_WIDTH / 2,
            -EXPAND_DRAWABLE_HEIGHT / 2,
            EXPAND_DRAWABLE_WIDTH / 2,
            EXPAND_DRAWABLE_HEIGHT / 2
        )
        EXPAND_DRAWABLE?.draw(canvas)
    }
}
