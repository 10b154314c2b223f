/*
 * Data-binding adapters for the navGrid attribute. The layout version fills a RoundedLinearLayout
 * with one inflated item view per entry, attaching tracking data and a click that opens the
 * entry's uri with a source query parameter, and then sets its corner radii and bottom padding.
 * The image version loads an icon's themed URL into an ImageView.
 */
@file:JvmName("NavigationGridWidgetCardViewBinderKt")

package com.talderex.book.reader.viewbinder.store

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewNavGridItemNewBinding
import com.talderex.book.reader.entity.store.NavigationGridWidgetCardEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.util.AnalysisUtils
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.view.RoundedLinearLayout
import android.view.LayoutInflater
import org.jetbrains.anko.bottomPadding

@BindingAdapter("navGrid")
fun bindNavigationGridItemsForWidget(parent: RoundedLinearLayout, item: NavigationGridWidgetCardEntity) {
    // Cleared first because a recycled container is bound again and would otherwise pile up items
    // from earlier binds.
    parent.removeAllViews()
    if (item.data.items.isNotEmpty()) {
        for (i in item.data.items) {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Passing true attaches each item to parent as it is inflated, so items appear in list
            // order.
            val itemBinding = ViewNavGridItemNewBinding.inflate(inflater, parent, true)
            itemBinding.apply {
                this.item = i
                // The label is hidden for every item in this widget.
                tvNavLabel.showIf(false)
                root.setTrackDataAndView(i.trackingData)
                root.setOnClickListener {
                    // Pass the tracked channel on as "source"; both VIP channels count as membership
                    val channel = AnalysisUtils.findTagInTrackingViewTree(it, "channel")
                    // For example, a channel tag of vip_original or vip_ebook gives
                    // source=membership, while any other tag value is passed on unchanged.
                    val realChannel = if (channel == "vip_original" || channel == "vip_ebook") {
                        "membership"
                    } else {
                        channel
                    }
                    // If parsing or building the URI throws, the click opens the raw uri without a
                    // source parameter.
                    val uri = try {
                        val u = Uri.parse(i.uri).buildUpon()
                            .appendQueryParameter("source", realChannel)
                            .build().toString()
                        u
                    } catch (e: Exception) {
                        i.uri
                    }
                    PageOpenHelper.from(it).open(uri)
                }
            }
        }
    }
    // Without a bottom corner, only the top corners are rounded at 16 dp and the bottom padding is
    // removed. Otherwise all four corners are rounded at 16 dp and 4 dp of bottom padding is kept.
    if (!item.hasBottomCorner) {
        parent.leftTopRadius = 16.dpF
        parent.rightTopRadius = 16.dpF
        parent.leftBottomRadius = 0.dpF
        parent.rightBottomRadius = 0.dpF
        parent.bottomPadding = 0.dp
    } else {
        parent.cornerRadius = 16.dp
        parent.bottomPadding = 4.dp
    }
}

@BindingAdapter("navGrid")
fun bindNavigationGridItemsForImage(view: ImageView, item: NavigationGridWidgetCardEntity.NavigationIcon) {
    view.requestLayout()
    ImageLoaderUtils.displayImage(item.themedUrl, view)
}
