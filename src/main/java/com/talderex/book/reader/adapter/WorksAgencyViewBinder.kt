/*
 * Binds a TwoKind item to a WorkTypeItemsView built in code, so the layout inflater that is passed
 * in is not used.
 */
package com.talderex.book.reader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.TwoKind
import com.talderex.book.reader.view.WorkTypeItemsView
import com.drakeet.multitype.ItemViewBinder

class WorksAgencyViewBinder : ItemViewBinder<TwoKind, WorksAgencyViewBinder.ViewHolder>() {

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = WorkTypeItemsView(parent.context)
        return ViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder always creates a WorkTypeItemsView. Binding just
     * assigns the item to its kinds property.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: TwoKind) {
        (holder.itemView as WorkTypeItemsView).kinds = item
    }
}
