/*
 * Shows each PlotItem as a WorksTagsItemView, with the same view and binding steps
 * WorksPlotViewBinder uses; the holder keeps the view typed, so binding writes the item to its
 * data property without a cast.
 */
package com.talderex.book.reader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.PlotItem
import com.talderex.book.reader.view.WorksTagsItemView
import com.drakeet.multitype.ItemViewBinder

class WorksTagsViewBinder : ItemViewBinder<PlotItem, WorksTagsViewBinder.ViewHolder>() {

    inner class ViewHolder(val view: WorksTagsItemView) : RecyclerView.ViewHolder(view)


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        /**
         * run makes the parent's context the receiver, so this is that context.
         */
        val root = parent.context.run { WorksTagsItemView(this) }
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PlotItem) {
        holder.view.data = item
    }
}
