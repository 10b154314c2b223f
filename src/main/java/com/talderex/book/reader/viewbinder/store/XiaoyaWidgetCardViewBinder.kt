/*
 * Binds a single XiaoyaWidgetCardEntity. Its tracking data goes on the card view, its data's
 * title, text and issue fill the three text views, and a tap on the card opens the data's uri.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.CardXiaoyaWidgetCardBinding
import com.talderex.book.reader.entity.store.XiaoyaWidgetCardEntity
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.extension.setTrackDataAndView
import com.drakeet.multitype.ItemViewBinder

/**
 * A Xiaoya card: the issue, its title and text; the card opens the issue's uri.
 */
class XiaoyaWidgetCardViewBinder : ItemViewBinder<XiaoyaWidgetCardEntity, XiaoyaWidgetCardViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(CardXiaoyaWidgetCardBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: XiaoyaWidgetCardEntity) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        with(holder.binding) {
            xiaoyaTitle.text = item.data.title
            xiaoyaContent.text = item.data.text
            xiaoyaIssue.text = item.data.issue
            // The listener is replaced on every bind and captures this item, so a recycled card
            // opens the uri of the item it now shows.
            root.setOnClickListener { it.openUrl(item.data.uri) }
        }
    }

    class ViewHolder(val binding: CardXiaoyaWidgetCardBinding) : RecyclerView.ViewHolder(binding.root)
}
