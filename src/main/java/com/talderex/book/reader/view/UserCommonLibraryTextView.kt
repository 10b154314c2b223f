/*
 * Builds a one- or two-line summary of works both users have collected: PREFIX followed by book
 * titles. When every title fits it lists them all, otherwise it shows a few titles plus a count
 * suffix. Setting a non-null data runs updateText, which measures text with the view's paint
 * against the measured width times maxLines.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.talderex.book.reader.event.UserLibraryPreView
import com.talderex.book.reader.extension.measureBeforeRender
import com.talderex.book.reader.widget.TextView

class UserCommonLibraryTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : TextView(context, attrs, defStyle) {

    /**
     * A null assignment is ignored, keeping the previous value and text; any non-null value
     * re-renders at once.
     */
    var data: UserLibraryPreView.CommonLibrary? = null
        set(value) {
            if (value != null) {
                field = value

                updateText()
            }
        }

    companion object {
        const val PREFIX = "你们都收藏了"
        const val MAX_WORKS_TITLE_COUNT_FOR_SHORT = 3
    }

    init {
        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END
    }

    fun updateText() {
        val data = data ?: return
        if (data.total > 0) {
            // generate titles
            val titles = data.data.shuffled().map { "《${it.works.title}》" }
            // remained is the content width
            val prefixLength = paint.measureText(PREFIX)
            val contentBuilder = StringBuilder(PREFIX)
            if (measuredWidth <= 0) {
                measureBeforeRender()
            }
            // Pixel budget over both lines, e.g. width 300 and prefix width 90 give 300 × 2 − 90 =
            // 510.
            var remained = (measuredWidth * maxLines) - prefixLength
            // if can show all titles, show all
            // else show titles shorter
            if (data.total == data.data.size && titles.mapIndexed { index, title -> paint.measureText(title) + if (index < titles.size - 1) paint.measureText("、") else 0f }.sum() <= remained) {
                titles.shuffled().forEachIndexed { index, title ->
                    contentBuilder.append(title)
                    if (index < titles.size - 1) {
                        contentBuilder.append("、")
                    }
                }
                text = contentBuilder.toString()
            } else {

                val suffix = "等 ${data.total} 部作品"

                val suffixLength = paint.measureText(suffix)
                // take up to three titles, shortest first
                val shortTitles = titles.take(MAX_WORKS_TITLE_COUNT_FOR_SHORT).sortedBy { it.length }
                shortTitles.forEachIndexed { index, title ->
                    // stop once the suffix has been appended
                    if (contentBuilder.endsWith(suffix)) return@forEachIndexed
                    // Separator width is not deducted from remained. Example: budget 510 and
                    // suffix 120; titles 100 and 150 wide both fit, leaving 260.
                    if (paint.measureText(title) + suffixLength < remained) {
                        contentBuilder.append(title)
                        remained -= paint.measureText(title)
                        // The suffix follows the last title taken.
                        if (index == shortTitles.size - 1) {
                            contentBuilder.append(suffix)
                        } else {
                            contentBuilder.append("、")
                        }

                    } else {
                        // A later title that does not fit is dropped and only the suffix is added.
                        // The first title is always kept, and end ellipsizing handles any
                        // overflow.
                        if (index != 0 && paint.measureText(title) + suffixLength > remained) {
                            contentBuilder.append(suffix)
                        } else {
                            contentBuilder.append(title)
                            contentBuilder.append(suffix)
                        }
                    }
                }
                text = contentBuilder.toString()
            }
        } else {
            text = null
        }
    }
}
