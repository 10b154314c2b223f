/*
 * Binds one channel entry of a channel-list widget card to a row. The row shows the channel's
 * name, its total count and an optional link label ending in an arrow icon. The holder finds its
 * three TextViews lazily on first use and then reuses them. Each bind resets the texts, the link
 * visibility and the click listener, so a recycled row shows only the current item. Tapping the
 * row opens the link uri with the channel name added as a query parameter.
 */
package com.talderex.book.reader.viewbinder.store

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.store.ChannelListWidgetCardEntity
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.find

class ChannelListWidgetCardItemViewBinder : ItemViewBinder<ChannelListWidgetCardEntity.ChannelItem
    , ChannelListWidgetCardItemViewBinder.ChannelListItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ChannelListItemViewHolder {
        val itemView = inflater.inflate(R.layout.card_channel_list_widget_item, parent, false)
        return ChannelListItemViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: ChannelListItemViewHolder,
        item: ChannelListWidgetCardEntity.ChannelItem
    ) {
        holder.bindChannelItemData(item)

    }

    inner class ChannelListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val channelTitle by lazy {
            itemView.find<TextView>(R.id.channel_title)
        }
        private val channelTotalCount by lazy {
            itemView.find<TextView>(R.id.channel_total_count)
        }
        private val channelLink by lazy {
            itemView.find<TextView>(R.id.channel_link)
        }

        fun bindChannelItemData(t: ChannelListWidgetCardEntity.ChannelItem) {
            channelTitle.text = t.name
            // toString is needed because text takes a CharSequence, not an Int.
            channelTotalCount.text = t.total.toString()

            // The link is hidden when its text is null or empty and shown otherwise, so a recycled
            // row does not keep the previous item's visibility.
            goneIf(channelLink, t.link.text.isNullOrEmpty())

            // Text is rebuilt only when present; a hidden link keeps its old text, which is not
            // seen.
            if (!t.link.text.isNullOrEmpty()) {
                channelLink.text = RichText.buildUpon(t.link.text)
                        .appendIcon(IconFontSpan(R.drawable.v_arrow_right).ratio(1.5f))
            }

            // The whole row is clickable, even when the link label is hidden. For example, uri
            // /channel?id=3 with name Fantasy opens /channel?id=3&key_title_name=Fantasy, and the
            // name is URL-encoded.
            itemView.setOnClickListener {
                //拼接 url 参数
                val targetUri = Uri.parse(t.link.uri).buildUpon().appendQueryParameter("key_title_name", t.name)
                itemView.openUrl(targetUri.build())

            }
        }
    }
}
