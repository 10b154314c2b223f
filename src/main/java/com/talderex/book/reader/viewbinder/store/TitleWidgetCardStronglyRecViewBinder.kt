/*
 * Binds a title card entity into an inflated card layout and attaches the entity's tracking data
 * to the row root before the holder fills the views. The holder sets a rich-text title and shows
 * the link button only when the entity carries a link with a non-empty uri.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.store.TitleWidgetCardEntity
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.WidgetMoreButton
import com.drakeet.multitype.ItemViewBinder

class TitleWidgetCardStronglyRecViewBinder :
    ItemViewBinder<TitleWidgetCardEntity, TitleWidgetCardStronglyRecViewBinder.TitleWidgetCardViewHolder>() {

    /**
     * Keeps the root public so onBindViewHolder can attach tracking data to it.
     */
    class TitleWidgetCardViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
        val spanTitle: TextView?
        private val titleLink: WidgetMoreButton by lazy { root.findViewById<WidgetMoreButton>(R.id.title_link) }

        init {
            // Looked up once per holder; when the view is absent, bindData leaves the title alone.
            spanTitle = root.findViewById(R.id.span_title)
        }

        fun bindData(title: TitleWidgetCardEntity) {
            spanTitle?.let {
                it.text = RichText().appendWithSpans(title.data?.text)
            }
            // A null link, or a null or empty uri, hides the button, so a recycled row never keeps
            // a previous card's link.
            if (title.data.link == null || title.data.link.uri.isNullOrEmpty()) {
                titleLink.gone()
            } else {
                titleLink.visible()
                titleLink.update(title.data.link.text, title.data.link.color)
                // The listener is replaced on each bind and opens the uri from this entity.
                titleLink.setOnClickListener { v -> v?.openUrl(title.data.link.uri) }
            }
        }


    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TitleWidgetCardViewHolder {
        val v = inflater.inflate(R.layout.card_title_card_strongly_rec, parent, false)
        return TitleWidgetCardViewHolder(v)
    }

    override fun onBindViewHolder(holder: TitleWidgetCardViewHolder, item: TitleWidgetCardEntity) {
        // Tracking data is set before the views are filled.
        holder.root.setTrackDataAndView(item.trackingData)
        holder.bindData(item)
    }
}
