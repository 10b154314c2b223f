/*
 * Shows one title-list entry as a row inflated from card_title_list_widget_item. The binder
 * creates a holder, and each bind sets the row text and replaces the click listener. A click first
 * opens the item's uri. It then reports a widget click event whose extra data holds the widget id,
 * the uri and the last selected channel name read from app preferences.
 */
package com.talderex.book.reader.viewbinder.store

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.store.TitleListWidgetCardEntity
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Pref
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.attempt
import org.jetbrains.anko.find

class TitleListWidgetCardItemViewBinder : ItemViewBinder<TitleListWidgetCardEntity.TitleListItem, TitleListWidgetCardItemViewBinder.TitleListWidgetCardItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TitleListWidgetCardItemViewHolder {
        // Passing false leaves attaching the row to RecyclerView, which adds it to parent itself.
        return TitleListWidgetCardItemViewHolder(inflater.inflate(R.layout.card_title_list_widget_item, parent, false))
    }

    override fun onBindViewHolder(holder: TitleListWidgetCardItemViewHolder, item: TitleListWidgetCardEntity.TitleListItem) {
        holder.bindTitleListItemData(item)
    }

    inner class TitleListWidgetCardItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The lookup runs once per holder, on first use, and the same view is reused each time the
         * holder is recycled.
         */
        private val titleText by lazy {
            itemView.find<TextView>(R.id.title_text)
        }

        fun bindTitleListItemData(t: TitleListWidgetCardEntity.TitleListItem) {
            titleText.text = t.text
            // A new listener replaces the old one on every bind, so a recycled row opens only the
            // uri of the item it now shows.
            itemView.setOnClickListener {
                itemView.openUrl(t.uri)
                // analysis click
                val clickEventMap = mapOf(
                        "widget_id" to (t.widgetId),
                        "uri" to t.uri,
                        "channel_name" to Pref.ofApp().getString("key_last_selected_channel_name", "")
                )
                // attempt catches any exception from building the JSON or sending the event, so a
                // failed report cannot crash the click after the uri has been opened.
                attempt {
                    Analysis.sendEventWithExtra(
                            "widget",
                            "click",
                            JsonUtils.toJsonObj(clickEventMap)
                    )
                }
            }
        }
    }
}
