/*
 * Shows the search history as a single SearchHistoryFlexBoxView row inflated from
 * view_search_history. A tapped SearchHistory entry is passed straight to the callback given to
 * the binder. Each bind replaces the view's list and its click handler, and no analytics event is
 * sent.
 */
package com.talderex.book.reader.viewbinder.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.SearchHistory
import com.talderex.book.reader.view.SearchHistoryFlexBoxView
import com.drakeet.multitype.ItemViewBinder

class SearchHistoryItemViewBinder(val callback: (SearchHistory) -> Unit) : ItemViewBinder<SearchHistoryItemViewBinder.Entity, SearchHistoryItemViewBinder.SearchHistoryItemViewHolder>() {
    /**
     * One entity holds the whole history list, so it fills a single row.
     */
    data class Entity(val data: List<SearchHistory>)

    inner class SearchHistoryItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The cast throws if the root of the inflated layout is a different view type.
         */
        private val historyView = itemView as SearchHistoryFlexBoxView

        fun bindStringItemData(item: Entity) {
            historyView.itemList = item.data
            historyView.onItemClick = {
                callback(it)
            }
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SearchHistoryItemViewHolder {
        val itemView = inflater.inflate(R.layout.view_search_history, parent, false)
        return SearchHistoryItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SearchHistoryItemViewHolder, item: Entity) {
        holder.bindStringItemData(item)
    }


}
