/*
 * A MultiType item binder for a SourceWidgetCardEntity card that shows only one line of text.
 * onCreateViewHolder inflates card_source_text_widget, and each bind passes the item to the
 * holder, which copies data.text into its source_name TextView.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.store.SourceWidgetCardEntity
import com.talderex.book.reader.libs.bindView
import com.drakeet.multitype.ItemViewBinder

class TextSourceWidgetCardViewBinder : ItemViewBinder<SourceWidgetCardEntity, TextSourceWidgetCardViewBinder.TextSourceWidgetCardViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TextSourceWidgetCardViewHolder {
        val view = inflater.inflate(R.layout.card_source_text_widget, parent, false)
        return TextSourceWidgetCardViewHolder(view).apply {
            // delegate is created but never read
            bindView<View>(R.layout.card_source_text_widget)
        }
    }

    override fun onBindViewHolder(holder: TextSourceWidgetCardViewHolder, item: SourceWidgetCardEntity) {
        holder.bindSourceData(item)
    }

    inner class TextSourceWidgetCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view is looked up by id through the bindView delegate.
         */
        val sourceName by bindView<TextView>(R.id.source_name)

        fun bindSourceData(source: SourceWidgetCardEntity) {
            // The text is overwritten on every bind, so a recycled holder never keeps an earlier
            // source's text.
            sourceName.text = source.data.text
        }
    }
}
