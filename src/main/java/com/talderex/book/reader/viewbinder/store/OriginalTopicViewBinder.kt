/*
 * Shows an OriginalListWidgetCardEntity as a card holding a nested two-column grid of
 * OriginalListItem entries. The outer binder inflates the card layout and passes each bound entity
 * to its ViewHolder. The ViewHolder sets up its MultiTypeAdapter once in init and replaces that
 * adapter's data on every bind.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity.OriginalListItem
import com.talderex.book.reader.util.Res
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.setBottomPadding
import org.jetbrains.anko.setHorizontalPadding

class OriginalTopicViewBinder : ItemViewBinder<OriginalListWidgetCardEntity, OriginalTopicViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.card_nested_scroll_recycler_view, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: OriginalListWidgetCardEntity) {
        holder.bindChartListData(item)
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private val list: RecyclerView = view.findViewById(android.R.id.list)
        private val adapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }
        private val items = mutableListOf<Any>()

        init {
            // Two columns with vertical scrolling, so the six-item cap below gives at most three
            // rows.
            list.layoutManager = GridLayoutManager(app, 2, GridLayoutManager.VERTICAL, false)
            list.adapter = adapter
            list.setHorizontalPadding(Res.getDimensionPixelSize(R.dimen.original_list_widget_horizontal_small_spacing))
            list.setBottomPadding(Res.getDimensionPixelSize(R.dimen.original_list_general_item_vertical_spacing))
            // Registration runs once per holder, so a recycled holder reuses the same adapter and
            // item binder.
            adapter.register(OriginalListItem::class.java, OriginalTopicItemViewBinder())
        }

        fun bindChartListData(t: OriginalListWidgetCardEntity) {
            items.clear()
            // Null data or null items gives an empty list. For example, eight entries are cut to
            // the first six.
            val data = t.data?.items?.take(6) ?: listOf()
            adapter.items = data
            // A full refresh is used because the whole list is replaced on each bind.
            adapter.notifyDataSetChanged()

        }
    }
}
