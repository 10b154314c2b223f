/*
 * Shows each PlotItem as a WorksTagsItemView created in code and assigns the item to the view's
 * data property on every bind.
 */
package com.talderex.book.reader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.PlotItem
import com.talderex.book.reader.view.WorksTagsItemView
import com.drakeet.multitype.ItemViewBinder

class WorksPlotViewBinder : ItemViewBinder<PlotItem, WorksPlotViewBinder.ViewHolder>() {

    /**
     * The holder keeps the view with its concrete type, so binding needs no cast.
     */
    inner class ViewHolder(val view: WorksTagsItemView) : RecyclerView.ViewHolder(view)


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(WorksTagsItemView(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PlotItem) {
        holder.view.data = item
    }
}
