/*
 * Shows a vertically scrolling, endlessly looping list of activity links, one page per entry in
 * item.data. Assigning item stores it and calls populateData, which is inherited from
 * InfiniteVerticalScrolledViewPager. The pager then uses getPageCount and getPageView to build the
 * pages. Each page is a freshly inflated row with a new/hot badge, the link text, tracking data
 * and a click handler.
 */
package com.talderex.book.reader.view.store.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.store.ActivityLinkListWidgetCardEntity
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.InfiniteVerticalScrolledViewPager

class ViewActivityLinkInfinite @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0
) : InfiniteVerticalScrolledViewPager(context, attributeSet, defStyle) {
    /**
     * Set this whenever the data changes, because only this setter triggers populateData.
     */
    var item: ActivityLinkListWidgetCardEntity? = null
        set(value) {
            field = value
            populateData()
        }

    private val ICON_HOT = "hot"
    private val ICON_NEW = "new"
    /**
     * A null item or null data gives 0 pages.
     */
    override fun getPageCount(): Int = item?.data?.size ?: 0

    override fun getPageView(page: Int): View {
        // The page index is expected to be in 0 until getPageCount.
        val entity = item?.data?.get(page)
        // A new row is inflated for every call and not attached here (attachToRoot is false), so
        // the pager can add it itself.
        val layout =  LayoutInflater.from(context).inflate(R.layout.item_activity_link, this, false)
        val content = layout.findViewById<TextView>(R.id.content)
        // Only the icon value "new" gets the "新" badge in danger colours; any other value,
        // including null, gets "热" in the womens category colours.
        content.text = RichText()
                .appendWithSpans(if (entity?.data?.icon == ICON_NEW) "新" else "热",
                        LabelSpan()
                                .backgroundColor(if (entity?.data?.icon == ICON_NEW) R.color.semantic_danger_soft else R.color.category_womens_soft)
                                .roundLabel(4.getDp())
                                .textColor(if (entity?.data?.icon == ICON_NEW) R.color.semantic_danger else R.color.category_womens)
                                .horizontalPadding(2.getDp())
                                .verticalPadding(1.getDp())
                                .textSize(10.getDp()))
                .append(' ').append(entity?.data?.text)

        // The row carries the entry's tracking data, so tracking is tied to this specific page
        // view.
        layout.setTrackDataAndView(entity?.trackingData)
        layout.setOnClickListener {
            // The click opens the entry's url through a PageOpenHelper found from the row.
            PageOpenHelper.from(layout).open(entity?.data?.url)
        }

        layout.setBackgroundColor(layout.getThemedColor(R.attr.background_container))

        return layout
    }
}
