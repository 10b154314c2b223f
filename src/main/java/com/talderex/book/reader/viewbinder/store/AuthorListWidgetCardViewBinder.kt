/*
 * Shows a list of author cards as one horizontally scrolling row inside an outer MultiType list.
 * The outer binder inflates a shared chart-list layout, and on each bind it tags the row with the
 * card's tracking data before passing the entity to the holder. Each holder owns its own inner
 * MultiTypeAdapter and item list. Both are wired up once, in the list property's initializer,
 * where AuthorWidgetCardViewBinder is registered. After that, binding only swaps the contents of
 * the inner list.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.store.AuthorListWidgetCardEntity
import com.talderex.book.reader.entity.store.AuthorWidgetCardEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.view.ChartWidgetSnapHelper
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class AuthorListWidgetCardViewBinder :
    ItemViewBinder<AuthorListWidgetCardEntity, AuthorListWidgetCardViewBinder.AuthorListWidgetCardViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AuthorListWidgetCardViewHolder {
        return AuthorListWidgetCardViewHolder(inflater.inflate(R.layout.card_chart_list_widget, parent, false))
    }

    override fun onBindViewHolder(holder: AuthorListWidgetCardViewHolder, item: AuthorListWidgetCardEntity) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindAuthorListData(item)
    }

    inner class AuthorListWidgetCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * This list is owned by the holder and reused on every bind. The lazy adapter is first
         * created when the list initializer below reads it.
         */
        private val items = mutableListOf<Any>()
        private val adapter by lazy { MultiTypeAdapter() }

        /**
         * The inflated layout must contain a RecyclerView with the platform id android.R.id.list.
         * The snap helper, layout manager, adapter and decoration are all set up here, once per
         * holder, not on every bind.
         */
        private val list: RecyclerView = view.findViewById<RecyclerView>(android.R.id.list).apply {
            val snapHelper = ChartWidgetSnapHelper()
            snapHelper.align = 0
            snapHelper.attachToRecyclerView(this)

            layoutManager = LinearLayoutManager(app, LinearLayoutManager.HORIZONTAL, false).apply {
                // When this row is nested inside the outer RecyclerView, the first three items are
                // prefetched ahead of being scrolled into view.
                initialPrefetchItemCount = 3
            }
            adapter = this@AuthorListWidgetCardViewHolder.adapter
            setHasFixedSize(false)
            addItemDecoration(SpacesItemDecoration(10.dp, 0, false))

            // Only AuthorWidgetCardEntity has a binder in this inner adapter, so the row can only
            // display entries of that type.
            this@AuthorListWidgetCardViewHolder.adapter.register(
                AuthorWidgetCardEntity::class.java,
                AuthorWidgetCardViewBinder()
            )
        }

        fun bindAuthorListData(t: AuthorListWidgetCardEntity) {
            // Clearing and refilling the same list, followed by notifyDataSetChanged, redraws the
            // whole row on every bind. An empty t.data leaves the row with no items.
            items.clear()
            items.addAll(t.data)

            adapter.items = items
            adapter.notifyDataSetChanged()
        }
    }
}
