/*
 * Shows a RichTextParagraph as a RecyclerView row. Each holder inflates the rich text paragraph
 * layout, finds its ParagraphView once and passes every bound paragraph to it.
 */
package com.talderex.book.reader.viewbinder.reader

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.content.paragraph.RichTextParagraph
import com.talderex.book.reader.view.ParagraphView
import com.drakeet.multitype.ItemViewBinder

class EssayParagraphViewBinder : ItemViewBinder<RichTextParagraph, EssayParagraphViewBinder.EssayParagraphViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): EssayParagraphViewHolder {
        val view = inflater.inflate(R.layout.reader_view_rich_text_paragraph, parent, false)
        return EssayParagraphViewHolder(view)
    }

    override fun onBindViewHolder(holder: EssayParagraphViewHolder, item: RichTextParagraph) {
        holder.bindParagraphData(item)
    }

    inner class EssayParagraphViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up on the first bind and then cached, so rebinding a recycled holder skips the
         * search. The layout must contain a ParagraphView with id content_paragraph.
         */
        private val richTextParagraph by lazy { itemView.findViewById<ParagraphView>(R.id.content_paragraph) }

        fun bindParagraphData(item: RichTextParagraph) {
            richTextParagraph.setParagraph(item)
        }
    }
}
