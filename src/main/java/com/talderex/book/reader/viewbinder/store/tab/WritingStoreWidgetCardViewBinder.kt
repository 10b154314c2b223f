/*
 * Supplies MultiType with the view for a WritingWidgetCardEntity in a RecyclerView.
 * onCreateViewHolder inflates card_writing_widget. onBindViewHolder attaches the entity's tracking
 * data to the item view, then lets the holder fill the author count and text and make the whole
 * card open the entity's URI.
 */
package com.talderex.book.reader.viewbinder.store.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.store.WritingWidgetCardEntity
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.extension.setTrackDataAndView
import com.drakeet.multitype.ItemViewBinder

class WritingStoreWidgetCardViewBinder : ItemViewBinder<WritingWidgetCardEntity, WritingStoreWidgetCardViewBinder.WritingWidgetCardViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WritingWidgetCardViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself.
        val root = inflater.inflate(R.layout.card_writing_widget, parent, false)
        return WritingWidgetCardViewHolder(root)
    }

    override fun onBindViewHolder(holder: WritingWidgetCardViewHolder, item: WritingWidgetCardEntity) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindAuthorEntranceData(item)
    }


    class WritingWidgetCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup runs findViewById once per holder, on first bind, and is reused after
         * recycling.
         */
        private val authorCount by lazy { itemView.findViewById<TextView>(R.id.author_count) }
        private val writingText by lazy { itemView.findViewById<TextView>(R.id.writing_text) }

        fun bindAuthorEntranceData(t: WritingWidgetCardEntity) {
            // Converted to a String because passing an Int to TextView.setText would be read as a
            // string resource id.
            authorCount.text = t.data.total.toString()
            writingText.text = t.data.text
            // The listener is replaced on every bind, so a recycled holder opens the uri of the
            // item it now shows.
            itemView.setOnClickListener {
                itemView.openUrl(t.data.uri)
            }
        }
    }

}
