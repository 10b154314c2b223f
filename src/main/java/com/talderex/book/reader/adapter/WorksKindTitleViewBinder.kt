/*
 * Shows each BaseMixedKindItem as a title row: the holder gets a WorksTypeTitleView built in code,
 * and binding assigns the item to that view's item property.
 */
package com.talderex.book.reader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.BaseMixedKindItem
import com.talderex.book.reader.view.WorksTypeTitleView
import com.drakeet.multitype.ItemViewBinder

class WorksKindTitleViewBinder : ItemViewBinder<BaseMixedKindItem, WorksKindTitleViewBinder.ViewHolder>() {
    var largeSize = false

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val gridItemView = WorksTypeTitleView(parent.context)
        return ViewHolder(gridItemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BaseMixedKindItem) {
        // The cast holds because onCreateViewHolder only creates WorksTypeTitleView instances, so
        // each bind just swaps the item on a reused view.
        val itemView = holder.itemView as WorksTypeTitleView
        itemView.item = item
    }
}
