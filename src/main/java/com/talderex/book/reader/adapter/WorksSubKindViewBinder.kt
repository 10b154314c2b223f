/*
 * Shows each TwoKind item as a WorkTypeItemsView created in code, with the same view and binding
 * steps that WorksKindViewBinder uses; binding sets the view's kinds property from the item each
 * time a holder is reused.
 */
package com.talderex.book.reader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.TwoKind
import com.talderex.book.reader.view.WorkTypeItemsView
import com.drakeet.multitype.ItemViewBinder

class WorksSubKindViewBinder : ItemViewBinder<TwoKind, WorksSubKindViewBinder.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val workTypeItemsView = WorkTypeItemsView(parent.context)
        return ViewHolder(workTypeItemsView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TwoKind) {
        // Only a WorkTypeItemsView is ever put in this holder, so the cast holds.
        val itemView = holder.itemView as WorkTypeItemsView
        itemView.kinds = item
    }
}
