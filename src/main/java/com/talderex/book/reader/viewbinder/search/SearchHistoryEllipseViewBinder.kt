/*
 * Shows one expand/collapse control for the search history, drawn as an ellipsis when collapsed
 * and an up arrow when expanded. The item carries no data. Each holder keeps its own isExpanded
 * flag, and a tap flips that flag and calls the single callback registered on the binder. The icon
 * is set only during bind, so a tap does not change it until the row is bound again.
 */
package com.talderex.book.reader.viewbinder.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder

class SearchHistoryEllipseViewBinder : ItemViewBinder<SearchHistoryEllipseViewBinder.SearchHistoryEllipseDummyEntity, SearchHistoryEllipseViewBinder.SearchHistoryEllipseViewHolder>() {
    interface SearchHistoryExpandHandlerCallback {
        fun onSearchHistoryExpandHandlerExpanded()
        fun onSearchHistoryExpandHandlerCollapsed()
    }

    /**
     * Has no fields; it exists only so the adapter has a type to map to this binder.
     */
    class SearchHistoryEllipseDummyEntity

    inner class SearchHistoryEllipseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val expandHandler by lazy { itemView.findViewById<TextView>(R.id.expand_handler) }

        /**
         * The flag lives in the holder, not the item: a new holder starts collapsed, and a reused
         * one keeps its last state.
         */
        private var isExpanded = false

        fun bindSearchEllipseDummyEntity(item: SearchHistoryEllipseDummyEntity) {
            expandHandler.text = RichText.singleIconText(if (isExpanded) {
                R.drawable.v_arrow_up
            } else {
                R.drawable.v_ellipsis
            })

            expandHandler.setOnClickListener {
                if (isExpanded) {
                    isExpanded = false
                    // With no callback registered, the flag still flips but nothing else happens.
                    expandHandlerCallback?.onSearchHistoryExpandHandlerCollapsed()
                } else {
                    isExpanded = true
                    expandHandlerCallback?.onSearchHistoryExpandHandlerExpanded()
                }
            }
        }

    }

    private var expandHandlerCallback: SearchHistoryExpandHandlerCallback? = null

    /**
     * Keeps only one callback, so a later call replaces the earlier one. It returns the binder so
     * the call can be chained at registration.
     */
    fun registerSearchHistoryExpandHandlerCallback(callback: SearchHistoryExpandHandlerCallback): SearchHistoryEllipseViewBinder {
        expandHandlerCallback = callback
        return this
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SearchHistoryEllipseViewHolder {
        val itemView = inflater.inflate(R.layout.view_search_history_ellipse, parent, false)
        return SearchHistoryEllipseViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SearchHistoryEllipseViewHolder, item: SearchHistoryEllipseDummyEntity) {
        holder.bindSearchEllipseDummyEntity(item)
    }
}
