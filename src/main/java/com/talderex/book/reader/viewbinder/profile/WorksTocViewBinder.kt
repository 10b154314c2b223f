/*
 * Shows a work's table of contents as a card in the profile list. Each holder gets a ParagraphCard
 * built in code instead of an inflated layout. Each bind sets the card's title, its paragraph
 * list, no divider and expandable mode through chained calls.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.content.paragraph.Paragraph
import com.talderex.book.reader.view.card.ParagraphCard
import com.drakeet.multitype.ItemViewBinder

class WorksTocViewBinder :
        ItemViewBinder<WorksTocViewBinder.TocParagraphList, WorksTocViewBinder.WorksTocViewHolder>() {
    override fun onBindViewHolder(holder: WorksTocViewHolder, item: TocParagraphList) {
        holder.bindTocParagraphList(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WorksTocViewHolder {
        // The inflater and parent go unused, and the card is built from the context held by app.
        val view  = ParagraphCard(app)

        return WorksTocViewHolder(view)
    }

    data class TocParagraphList(val list: List<Paragraph>)

    inner class WorksTocViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The cast holds because onCreateViewHolder only ever creates ParagraphCard views.
         */
        fun bindTocParagraphList(t: TocParagraphList) {
            (itemView as ParagraphCard)
                    .title(R.string.card_title_toc)
                    .content(t.list)
                    .noDivider()
                    .expandable()
        }
    }
}
