/*
 * A horizontal row of tag chips. Assigning tags discards the current children and adds one
 * WorksRoundTagView per string, in list order, with the divider drawable drawn between neighbours.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.util.Res

class WorksTagViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * An empty list leaves the row with no children. Duplicate strings each get their own chip.
     */
    var tags: List<String> = ArrayList()
        set(value) {
            field = value
            removeAllViews()
            tags.forEach { content ->
                val tagView = WorksRoundTagView(context).apply {
                    params {
                        heightWrapContent()
                        widthWrapContent()
                    }
                }
                addView(tagView)
                tagView.bindTag(content)
            }
        }

    init {
        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        // In a horizontal layout, the 5dp divider padding shortens each divider at its top and
        // bottom.
        dividerPadding = 5.dp
        dividerDrawable = Res.getDrawable(R.drawable.bg_tags_vertical_divider)
        gravity = Gravity.CENTER_VERTICAL
    }
}
