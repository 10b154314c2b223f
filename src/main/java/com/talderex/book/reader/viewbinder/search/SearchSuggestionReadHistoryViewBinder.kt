/*
 * Draws one reading-history row among search suggestions from a SearchSuggestionReadingHistory
 * item, in a MultiType list. The binder inflates item_search_reading_history, and both bind paths
 * hand the item to ViewHolder.bind. That method fills the title, reason, cover, author and
 * translator. Tapping the row opens the item's url tagged with the "search_suggestion" module,
 * then logs the click with the item's keywords, url and works id.
 */
package com.talderex.book.reader.viewbinder.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.search.SearchSuggestionReadingHistory
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.repo.SearchRepo
import com.talderex.book.reader.view.WorksCoverView
import com.drakeet.multitype.ItemViewBinder

class SearchSuggestionReadHistoryViewBinder : ItemViewBinder<SearchSuggestionReadingHistory, SearchSuggestionReadHistoryViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_search_reading_history, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: SearchSuggestionReadingHistory) {
        holder.bind(item)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: SearchSuggestionReadingHistory, payloads: List<Any>) {
        // The payloads are not inspected here, so even a partial refresh rebinds every field of
        // the row.
        super.onBindViewHolder(holder, item, payloads)
        holder.bind(item)
    }

    inner class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView by bindView(R.id.title)
        private val cover: WorksCoverView by bindView(R.id.cover)
        private val author: TextView by bindView(R.id.author)
        private val reason: TextView by bindView(R.id.reason)
        private val divider: View by bindView(R.id.divider)
        private val translator: TextView by bindView(R.id.translator)

        /**
         * All views are rewritten on each call, so a recycled holder never keeps text or an image
         * from an earlier item.
         */
        fun bind(item: SearchSuggestionReadingHistory) {
            title.text = item.displayText
            reason.text = item.data.reason
            cover.url(item.data.cover_url)
            author.text = "${item.data.author} 著"
            // The divider and translator line appear only when translator is non-empty. For
            // example, a translator of "" hides both and leaves just the author line.
            divider.showIf(item.data.translator.isNotEmpty())
            // The text is set even when it stays hidden; showIf only controls visibility.
            translator.text = "${item.data.translator} 译"
            translator.showIf(item.data.translator.isNotEmpty())
            // The listener is replaced on every bind, so the click always uses the item most
            // recently bound to this holder.
            itemView.setOnClickListener {
                PageOpenHelper.from(it)
                        .fromModule("search_suggestion")
                        .open(item.data.url)
                // Record the suggestion click in the background
                doAsync {
                    SearchRepo.logSearchSuggestionClick(item.key_words, item.data.url, item.data.works_id)
                }
            }
        }
    }
}
