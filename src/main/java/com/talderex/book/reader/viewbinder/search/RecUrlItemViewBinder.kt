/*
 * Renders recommended URLs as child views of one container. Each bind empties the container and
 * inflates one child per SearchRecUrls, and a tap hands that entry's url to the constructor
 * callback.
 */
package com.talderex.book.reader.viewbinder.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.SearchRecUrls
import com.drakeet.multitype.ItemViewBinder

class RecUrlItemViewBinder(val callback: (url: String) -> Unit) : ItemViewBinder<RecUrlItemViewBinder.Entity, RecUrlItemViewBinder.RecUrlsViewHolder>() {
    data class Entity(
        val data: List<SearchRecUrls>
    )

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecUrlsViewHolder {
        val itemView = inflater.inflate(R.layout.view_rec_urls, parent, false)
        return RecUrlsViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecUrlsViewHolder, item: Entity) {
        holder.bindStringItemData(item)
    }

    inner class RecUrlsViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Requires the root of view_rec_urls to be a ViewGroup; otherwise the cast throws when the
         * holder is created.
         */
        private val container = itemView as ViewGroup
        fun bindStringItemData(item: Entity) {
            // Recycled holders still hold the children of their last item, so clearing first means
            // binding 3 entries then 2 leaves 2, and an empty list leaves none.
            container.removeAllViews()
            for (data in item.data) {
                container.addView(createView(data))
            }
        }

        private fun createView(data: SearchRecUrls): View {
            return LayoutInflater.from(container.context).inflate(R.layout.view_rec_url_item, container, false).also {
                val contentTextView = it.findViewById<TextView>(com.king.zxing.R.id.content)
                contentTextView.text = data.text
                it.setOnClickListener {
                    callback(data.url)
                }
            }
        }

    }
}
