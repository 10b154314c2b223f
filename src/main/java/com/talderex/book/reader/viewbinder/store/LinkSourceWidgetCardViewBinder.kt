/*
 * Shows a source card as one line of text followed by a green right-arrow icon. Each bind first
 * clears any row-wide click handler left over from the previously bound item, so only the text
 * itself opens t.data.uri. After the text has been tapped, a non-empty uri also makes the whole
 * row open that same uri.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.store.SourceWidgetCardEntity
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder

class LinkSourceWidgetCardViewBinder : ItemViewBinder<SourceWidgetCardEntity, LinkSourceWidgetCardViewBinder.LinkSourceWidgetCardViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): LinkSourceWidgetCardViewHolder {
        return LinkSourceWidgetCardViewHolder(inflater.inflate(R.layout.card_source_text_widget, parent, false)).apply {
            bindView<View>(R.layout.card_source_text_widget)
        }
    }

    override fun onBindViewHolder(holder: LinkSourceWidgetCardViewHolder, item: SourceWidgetCardEntity) {
        holder.bindLinkSourceData(item)
    }

    inner class LinkSourceWidgetCardViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val linkText: TextView by bindView(R.id.source_name)

        fun bindLinkSourceData(t: SourceWidgetCardEntity) {
            // The space keeps the arrow icon from touching the last character of t.data.text.
            linkText.text = RichText().append(t.data.text)
                    .append(' ')
                    .appendIcon(IconFontSpan(R.drawable.v_arrow_right).color(R.color.green_n).ratio(1.45f))
            // setOnClickListener makes a view clickable even when it is passed null, so the next
            // line is needed to return a recycled row to the untappable state.
            itemView.setOnClickListener(null)
            itemView.isClickable = false
            linkText.setOnClickListener {
                // The uri opens whatever it contains, and only the row-wide listener below depends
                // on it being non-empty.
                PageOpenHelper.from(linkText).open(t.data.uri)

                // the whole item becomes clickable once the link has been opened
                if (t.data.uri.isNotEmpty()) {
                    // The item-wide listener is reset on every bind, so after recycling it no
                    // longer opens the uri captured here.
                    itemView.setOnClickListener { PageOpenHelper.from(itemView).open(t.data.uri) }
                }
            }
        }
    }
}
