/*
 * Shows each honor item as a WorksHonorItemView in a grid and passes taps, together with the
 * tapped view, to the click function given to the binder.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.WorksHonorItemViewModel
import com.talderex.book.reader.view.WorksHonorItemView
import com.drakeet.multitype.ItemViewBinder

/**
 * 勋章墙的Grid展示模式
 */
class WorksHonorGridItemViewBinder(
    val onclick : (WorksHonorItemViewModel, View) -> Unit
): ItemViewBinder<WorksHonorItemViewModel, WorksHonorGridItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(WorksHonorItemView(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: WorksHonorItemViewModel) {
        holder.bindData(item)
    }

    inner class ViewHolder(val view: WorksHonorItemView): RecyclerView.ViewHolder(view) {

        fun bindData(data: WorksHonorItemViewModel) {

            view.binding.honor = data
            // The listener is replaced on every bind so it captures the item bound now, and a
            // recycled view reports its current item rather than an earlier one. The lambda's view
            // parameter shadows the holder's view, and the null check skips the call when no view
            // is passed.
            view.setOnClickListener { view ->
                view?.let {
                    onclick.invoke(data, view)
                }
            }
        }
    }
}
