/*
 * Shows the hot search words as a single HotWordsFlexBoxView row inflated from
 * view_search_hot_words. Each bind replaces the view's word list and its click handler. A tap
 * first passes the word to the callback given to the binder, then sends a click analytics event.
 * All holders share that one callback because it lives on the binder.
 */
package com.talderex.book.reader.viewbinder.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.fragment.tab.HomeFragment
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.view.HotWord
import com.talderex.book.reader.view.HotWordsFlexBoxView
import com.drakeet.multitype.ItemViewBinder

class HotWordsItemViewBinder(val callback: (String) -> Unit) : ItemViewBinder<HotWordsItemViewBinder.Entity, HotWordsItemViewBinder.HotWordsItemViewHolder>() {
    /**
     * Wraps the whole word list so the adapter treats it as one row, not one row per word.
     */
    data class Entity(val data: List<HotWord>)

    inner class HotWordsItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The cast throws ClassCastException if the root of the inflated layout is not a
         * HotWordsFlexBoxView.
         */
        private val historyView = itemView as HotWordsFlexBoxView

        fun bindStringItemData(item: Entity) {
            historyView.itemList = item.data
            historyView.onItemClick = {
                callback(it)
                // user_id is turned into text, and tab reads the static
                // HomeFragment.getCurrentTabName() at click time, not at bind time.
                val map = hashMapOf("keyword" to it, "user_id" to userRepo.userId.toString(), "action" to "click", "tab" to HomeFragment.getCurrentTabName())
                Analysis.sendEventWithExtra("hot_search_exposure", "click", JsonUtils.toJson(map))
            }
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): HotWordsItemViewHolder {
        val itemView = inflater.inflate(R.layout.view_search_hot_words, parent, false)
        return HotWordsItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: HotWordsItemViewHolder, item: Entity) {
        holder.bindStringItemData(item)
    }


}
