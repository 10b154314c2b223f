/*
 * Builds a horizontal header row with a weighted strip of three sort tags on the left and a
 * checkable text toggle on the right. The whole layout is assembled in init, so both children
 * exist as soon as the view is constructed. User choices leave only through the two callback
 * properties: a picked sort tag goes to onSortChanged and the toggle's checked state goes to
 * onFinalizedChanged. Both default to no-ops, so a caller must assign them before anything reacts.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.LinearLayoutCompat
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.FilterItem
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.params
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding

class FanfictionFandomsHeaderSortView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyle) {

    /**
     * Receives the chosen Tag, whose data holds the FilterItem value paired in SORT and whose id
     * is that pair's position in SORT.
     */
    var onSortChanged: (Tag) -> Unit = {}
    var onFinalizedChanged: (Boolean) -> Unit = {}

    companion object {
        /**
         * Label-to-filter pairs whose list order gives each sort tag its id, so the first pair
         * becomes id 0 and the last becomes id 2.
         */
        private val SORT = listOf(
            "最热" to FilterItem.HOT.item,
            "收藏" to FilterItem.LIB.item,
            "最近更新" to FilterItem.NEW.item,
        )
    }


    init {
        params<LinearLayoutCompat.LayoutParams> {
            heightWrapContent()
            widthMatchParent()
        }
        orientation = HORIZONTAL

        topPadding = 15.dp
        bottomPadding = 7.5f.dp.toInt()
        rightPadding = 15.dp
        backgroundColor = getThemedColor(R.attr.blue5_f8f9f9)
        gravity = Gravity.CENTER_VERTICAL

        addView(HighlightTagsContainerView(context).apply {
            tags = SORT.toMutableList().mapIndexed { index, pair ->
                Tag().apply {
                    id = index
                    name = pair.first
                    data = pair.second
                    type = "sort"
                }
            }

            disableDefaultLayoutParams()
            onChange = (object : HighlightTagsContainerView.OnChangeListener {
                override fun onChange(tag: Tag) {
                    onSortChanged(tag)
                }
            })
        }, LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.MATCH_PARENT).apply {
            // Zero width with weight 1 lets the tag strip take all the width the toggle leaves,
            // which pushes the toggle to the right edge.
            weight = 1F
        })

        addView(CheckableTextView(context).apply {
            text = "完本"
            textColor = this.getThemedColor(R.attr.gray_black_333333)
            textSize = 13F
            // The checked flag is passed straight through, and this view keeps no copy of it.
            setOnCheckedChangeListener { _, isChecked -> onFinalizedChanged(isChecked) }

        })


    }

}
