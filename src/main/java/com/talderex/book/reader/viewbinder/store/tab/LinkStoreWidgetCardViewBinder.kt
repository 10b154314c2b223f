/*
 * Binds a store widget holding one link to the same banner card layout the multi-link widget uses,
 * by wrapping its payload in a list.
 */
package com.talderex.book.reader.viewbinder.store.tab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.CardBannerListViewBinding
import com.talderex.book.reader.entity.store.LinkStoreWidgetEntity
import com.talderex.book.reader.extension.setTrackDataAndView
import com.drakeet.multitype.ItemViewBinder

/**
 * A single banner of the store, opening its uri.
 */
class LinkStoreWidgetCardViewBinder : ItemViewBinder<LinkStoreWidgetEntity, LinkStoreWidgetCardViewBinder.ViewHolder>() {

    /**
     * The card is inflated with attachToRoot false, since the RecyclerView attaches the row
     * itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(CardBannerListViewBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: LinkStoreWidgetEntity) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        // listOfNotNull turns a null payload into an empty list and any other payload into a
        // one-element list, so the banner view gets a list on every bind.
        holder.binding.bannerView.data = listOfNotNull(item.payload)
    }

    class ViewHolder(val binding: CardBannerListViewBinding) : RecyclerView.ViewHolder(binding.root)
}
