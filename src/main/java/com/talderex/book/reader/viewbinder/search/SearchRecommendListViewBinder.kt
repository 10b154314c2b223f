/*
 * Shows a SearchRecommend item as a container with one child row per SearchRecUrls entry. The
 * container is emptied and filled again on every bind. Tapping a row passes that entry's url to
 * the callback the binder was built with.
 */
package com.talderex.book.reader.viewbinder.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.SearchRecUrls
import com.talderex.book.reader.fragment.SearchEntranceFragment
import com.drakeet.multitype.ItemViewBinder

class SearchRecommendListViewBinder(val callback: (String) -> Unit)
    : ItemViewBinder<SearchEntranceFragment.SearchRecommend, SearchRecommendListViewBinder.SearchHotWorksItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SearchHotWorksItemViewHolder {
        val view = inflater.inflate(R.layout.card_search_recommend_list, parent, false)
        return SearchHotWorksItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: SearchHotWorksItemViewHolder, item: SearchEntranceFragment.SearchRecommend) {
        holder.bind(item.data)
    }

    inner class SearchHotWorksItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Found once per holder through the root view of itemView. bind does nothing when this is
         * null.
         */
        val container = itemView.rootView.findViewById<LinearLayout>(R.id.container)

        fun bind(data: List<SearchRecUrls>) {
            container?.apply {
                // Clears the rows from the holder's previous item before new ones are added. An
                // empty list leaves the container empty.
                removeAllViews()
                data.forEach {
                    addView(createView(it))
                }
            }
        }

        private fun createView(data: SearchRecUrls): View {
            // The container is passed as the parent so the row gets its layout params, but the row
            // is not attached here. addView in bind attaches it.
            val view = LayoutInflater.from(container.context).inflate(R.layout.view_rec_url_item, container, false)
            view.findViewById<TextView>(R.id.content).text = data.text
            // Each row's listener keeps its own entry, so a tap reports that row's url.
            view.setOnClickListener {
                callback(data.url)
            }
            return view
        }
    }
}
