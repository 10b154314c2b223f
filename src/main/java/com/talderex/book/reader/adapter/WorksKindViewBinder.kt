/*
 * Shows each TwoKind item as a WorkTypeItemsView created in code, with no layout inflation;
 * binding assigns the whole TwoKind to the view's kinds property, so a recycled view takes on the
 * new item.
 */
package com.talderex.book.reader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.TwoKind
import com.talderex.book.reader.view.WorkTypeItemsView
import com.drakeet.multitype.ItemViewBinder

class WorksKindViewBinder : ItemViewBinder<TwoKind, WorksKindViewBinder.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val gridItemView = WorkTypeItemsView(parent.context)
        return ViewHolder(gridItemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TwoKind) {
        // The cast holds since onCreateViewHolder builds only WorkTypeItemsView.
        val itemView = holder.itemView as WorkTypeItemsView
        itemView.kinds = item
    }
}
