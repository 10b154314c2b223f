/*
 * Binds a ChartMetaEntity as the head row of a chart list by setting it as the layout's meta
 * variable and flushing the binding. The layout's expressions pick the title, description and
 * background out of the entity.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewChartMetaBinding
import com.talderex.book.reader.entity.ChartMetaEntity
import com.drakeet.multitype.ItemViewBinder

/**
 * The head of a chart's list: its title, description and background.
 */
class ChartListMetaViewBinder : ItemViewBinder<ChartMetaEntity, ChartListMetaViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(ViewChartMetaBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: ChartMetaEntity) {
        holder.binding.meta = item
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ViewChartMetaBinding) : RecyclerView.ViewHolder(binding.root)
}
