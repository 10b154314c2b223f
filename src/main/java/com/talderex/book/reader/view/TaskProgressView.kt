/*
 * Draws task progress as a row of small bars, one per step, with a fixed gap between them. Each
 * call to setProgress rebuilds the row, coloring the first current bars as done and the rest as
 * pending.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.drawable.SpacingDrawable
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ThemedUtils
import org.jetbrains.anko.backgroundColor

class TaskProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {
        showDividers = SHOW_DIVIDER_MIDDLE
        // Middle-only dividers put the gap between bars, not before the first or after the last.
        dividerDrawable = SpacingDrawable(getDp(2))
    }

    fun setProgress(current: Int, total: Int) {
        removeAllViews()
        // A total of zero or less adds no bars, and a current above total fills them all. For
        // example, current 2 and total 5 gives two filled bars and three pending ones.
        repeat(total) {
            addView(RoundedLinearLayout(context).apply {
                params {
                    height(getDp(3))
                    width(getDp(16))
                }
                if (it < current) {
                    backgroundColor = this@TaskProgressView.getThemedColor(R.attr.red_n)
                } else {
                    // Dark mode is checked at call time, so after a theme change the pending color
                    // updates only on the next setProgress.
                    backgroundColor = if (ThemedUtils.isUsingDarkMode()) Res.getColor(R.color.red_150) else Res.getColor(R.color.red_10)
                }
                cornerRadius = getDp(3)
            })
        }
    }

}
