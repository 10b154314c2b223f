package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewMineWidgetFooterBinding
import com.drakeet.multitype.ItemViewBinder

/**
 * The line at the foot of the mine page: a text that does the footer's action when tapped.
 */
class MineWidgetFooterViewBinder : ItemViewBinder<MineWidgetFooterViewBinder.Entity, MineWidgetFooterViewBinder.ViewHolder>() {

    /**
     * The footer's text and what a tap on it does.
     */
    class Entity(val text: String?, private val action: (View) -> Unit = {}) {
        fun onClick(view: View) = action(view)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(ViewMineWidgetFooterBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: Entity) {
        holder.binding.entity = item
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ViewMineWidgetFooterBinding) : RecyclerView.ViewHolder(binding.root)
}
