/*
 * Shows search history entries as flex-wrapped chips that start collapsed, with an arrow toggle
 * switching between a trimmed set and the full list. Setting itemList schedules a collapse. That
 * runs initItems, which builds and measures every chip into itemViewList and keeps only those that
 * fit before the toggle. The expanded setter drives all re-layout: false rebuilds the trimmed set,
 * and true re-adds every stored chip plus an up-arrow toggle.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.screenWidthPX
import com.talderex.book.reader.entity.SearchHistory
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.measureBeforeRender
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import com.google.android.flexbox.FlexboxLayout

class SearchHistoryFlexBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LimitedFlexBoxView(context, attrs, defStyleAttr) {
    /**
     * Every assignment re-lays out the children, even when the value is unchanged.
     */
    private var expanded: Boolean = false
        set(value) {
            field = value
            expandItems(value)
        }

    var onItemClick: (SearchHistory) -> Unit = { }

    var itemList: List<SearchHistory>? = null
        set(value) {
            field = value
            if (value.isNullOrEmpty().not()) {
                // Posted, so the rebuild runs later on the view's message queue; null or empty
                // lists leave the current children as they are.
                post {
                    expanded = false
                }
            }
        }

    /**
     * Measured chip views from the last initItems; expandItems(true) reuses them instead of
     * inflating again.
     */
    val itemViewList: MutableList<View> = mutableListOf()

    init {
        lineLimit = MAX_LINES
    }

    /**
     * Builds a new toggle on each call, with the arrow chosen from the current expanded state, and
     * measures it so its width is known before it is added.
     */
    private fun getExpandView(): View? {
        val layoutId = R.layout.view_search_history_item
        val viewContainer = View.inflate(context, layoutId, null) as ViewGroup
        (viewContainer.getChildAt(0) as TextView).apply {
            text = RichText()
                .append('\u200B')
                .appendIcon(IconFontSpan(if (expanded) EXPAND_ICON_RES_UP else EXPAND_ICON_RES)
                    .setCustomSize(9.dpF, 5.dpF).useOriginalColor().setDrawOnCenter(true)
                )

            setOnClickListener {
                expanded = !expanded
            }
        }
        viewContainer.measureBeforeRender()
        return viewContainer
    }

    private fun initItems() {
        removeAllViews()
        var remainWidth = (screenWidthPX - 30.dp).toFloat()
        itemViewList.clear()
        // create all item view
        itemList?.forEach { item ->
            val itemView = createItem(item)
            itemView.measureBeforeRender()
            // This first pass only sums chip widths, without spacing, to test whether everything
            // fits in the screen width less 30 dp.
            remainWidth -= itemView.measuredWidth
            itemViewList.add(itemView)
        }
        if (remainWidth < 0) {
            remainWidth = (screenWidthPX - 30.dp).toFloat()
            val expandViewWidth = getExpandView()?.measuredWidth
            // Reserves room for the toggle before placing chips. E.g. with 1000 px available, a 40
            // px toggle and spacing of 10, 950 remains; chips of 400, 400 and 300 need 410, 410
            // and 310, leaving 130 after two, so the toggle follows the first two.
            remainWidth -= expandViewWidth?.let { it + DEFAULT_HORIZONTAL_SPACE } ?: 0
            itemViewList.forEachIndexed { index, view ->
                if (remainWidth >= view.measuredWidth + DEFAULT_HORIZONTAL_SPACE) {
                    addView(view)
                    remainWidth -= view.measuredWidth + DEFAULT_HORIZONTAL_SPACE
                } else {
                    // A first chip too wide for the row is still shown, squeezed to the remaining
                    // width less three spacings, so the collapsed view still starts with that
                    // chip.
                    if (index == 0) {
                        addView(view, FlexboxLayout.LayoutParams(
                            remainWidth.toInt() - DEFAULT_HORIZONTAL_SPACE * 3, WRAP_CONTENT)
                        )
                    }
                    addView(getExpandView())
                    return
                }
            }
        } else {
            itemViewList.forEach {
                addView(it)
            }
        }
    }

    private fun expandItems(isExpand: Boolean) {
        if (isExpand) {
            removeAllViews()
            addItems(itemViewList)
            addView(getExpandView())
        } else {
            initItems()
        }
    }

    /**
     * Chips are inflated without a parent; their click forwards the entry to onItemClick, which
     * does nothing by default.
     */
    private fun createItem(item: SearchHistory): View {
        val layoutId = R.layout.view_search_history_item
        val viewContainer = View.inflate(context, layoutId, null) as ViewGroup
        (viewContainer.getChildAt(0) as TextView).apply {
            text = item.content
            setOnClickListener {
                onItemClick(item)
            }
        }
        return viewContainer
    }

    companion object {
        const val MAX_LINES = 3

        const val EXPAND_ICON_RES = R.drawable.ic_v_expand
        const val EXPAND_ICON_RES_UP = R.drawable.ic_expand_up_expand
    }
}
