/*
 * Binds a recommend-target row through data binding and reports taps on it to onItemSelect.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ItemWorksRecommendsTargetListBinding
import com.talderex.book.reader.entity.RecommendTarget
import com.drakeet.multitype.ItemViewBinder

class WorksRecommendsTargetListItemViewBinder :
    ItemViewBinder<RecommendTarget, WorksRecommendsTargetListItemViewBinder.ViewHolder>() {

    var onItemSelect: (RecommendTarget) -> Unit = {}
    override fun onBindViewHolder(holder: ViewHolder, item: RecommendTarget) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemWorksRecommendsTargetListBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemWorksRecommendsTargetListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(target: RecommendTarget) {
            binding.apply {
                // executePendingBindings applies the new target at once, so a recycled row does
                // not show the previous target until the next frame.
                this.target = target
                executePendingBindings()
                root.setOnClickListener {
                    // onItemSelect is read when the tap happens, so reassigning it on the binder
                    // also affects rows that are already bound.
                    onItemSelect.invoke(target)
                }
            }
        }
    }
}
