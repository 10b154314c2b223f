/*
 * Binds a search suggestion row with its title, hot-level tag and icon. A tap logs the suggestion
 * when it has a url. Then, by the item's type, the tap either hands the keyword text to
 * onKeywordSubmited or opens the url through PageOpenHelper, tagged with the "search_suggestion"
 * module. Both onBindViewHolder overloads end in bind, so an update that carries payloads still
 * binds the whole row again.
 */
package com.talderex.book.reader.viewbinder.search

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.search.SearchSuggestionItem
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.repo.SearchRepo
import com.talderex.book.reader.widget.HotTag
import com.drakeet.multitype.ItemViewBinder

class SearchSuggestionItemViewBinder(val onKeywordSubmited: (String) -> Unit) :
        ItemViewBinder<SearchSuggestionItem, SearchSuggestionItemViewBinder.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The views come from the bindView delegate, keyed by id within this holder.
         */
        private val title: TextView by bindView(R.id.title)
        private val icon: ImageView by bindView(R.id.icon)
        private val hot: HotTag by bindView(R.id.tag)

        fun bind(item: SearchSuggestionItem) {
            title.text = item.displayText
            hot.setHotLevel(item.data.hot_level)

            icon.setImageResource(item.iconResId)
            itemView.setOnClickListener {
                // Logging runs through doAsync and is skipped for an empty url. Navigation below
                // goes ahead whether or not logging has finished.
                if (item.data.url.isNotEmpty()) {
                    doAsync {
                        SearchRepo.logSearchSuggestionClick(item.key_words, item.data.url)
                    }
                }
                // Author items may go either to a keyword search or to a page. Keyword items
                // always submit their text. Any other type opens its url.
                when (item.type) {
                    "author" -> {
                        // An author link pointing at a search page is handled as a keyword search
                        val u = Uri.parse(item.data.url)
                        if (item.data.url.isNotEmpty()) {
                            // A url whose path begins with the segment search, such as
                            // /search/abc, counts as a search page. getOrNull makes a url with no
                            // path segments count as a page to open rather than a search.
                            val notSearchPage = u.pathSegments.getOrNull(0) != "search"
                            if (notSearchPage) {
                                PageOpenHelper.from(it).fromModule("search_suggestion").open(item.data.url)
                            } else {
                                onKeywordSubmited(item.data.text)
                            }
                        } else {
                            // An author suggestion with no url falls back to a keyword search on
                            // its text.
                            onKeywordSubmited(item.data.text)
                        }
                    }
                    "keyword" -> {
                        onKeywordSubmited(item.data.text)
                    }
                    else -> {
                        PageOpenHelper.from(it).fromModule("search_suggestion").open(item.data.url)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_search_suggestion, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: SearchSuggestionItem) {
        holder.bind(item)
    }

    /**
     * The payload contents are not read here. The row is always bound in full.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: SearchSuggestionItem, payloads: List<Any>) {
        super.onBindViewHolder(holder, item, payloads)
        holder.bind(item)
    }
}
