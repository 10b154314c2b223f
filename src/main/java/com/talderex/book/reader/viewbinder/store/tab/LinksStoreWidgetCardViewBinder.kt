/*
 * Binds a store widget holding several links to the banner card layout, handing the whole link
 * list to its banner view in one assignment on each bind.
 */
package com.talderex.book.reader.viewbinder.store.tab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.CardBannerListViewBinding
import com.talderex.book.reader.entity.store.LinksStoreWidgetEntity
import com.talderex.book.reader.extension.setTrackDataAndView
import com.drakeet.multitype.ItemViewBinder

/**
 * The store's banners: a pager of the widget's links, one a page.
 */
class LinksStoreWidgetCardViewBinder : ItemViewBinder<LinksStoreWidgetEntity, LinksStoreWidgetCardViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(CardBannerListViewBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: LinksStoreWidgetEntity) {
        // Tracking data is set on the row's root view on every bind, because a recycled holder can
        // show a different widget each time.
        holder.itemView.setTrackDataAndView(item.trackingData)
        // Both the payload and its links may be null, and either case yields an empty list rather
        // than null, so the data is always replaced and a recycled row never keeps an earlier
        // widget's banners.
        holder.binding.bannerView.data = item.payload?.links.orEmpty()
    }

    class ViewHolder(val binding: CardBannerListViewBinding) : RecyclerView.ViewHolder(binding.root)
}
