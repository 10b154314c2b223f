/*
 * Binds an honor item to a WorksHonorItemIconView built in code without layout inflation, by
 * handing the item to the view's data binding.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.WorksHonorItemViewModel
import com.talderex.book.reader.view.WorksHonorItemIconView
import com.drakeet.multitype.ItemViewBinder

class WorksHonorViewBinder :
    ItemViewBinder<WorksHonorItemViewModel, WorksHonorViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = WorksHonorItemIconView(parent.context)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: WorksHonorItemViewModel) {
        holder.bindData(item)
    }

    inner class ViewHolder(val view: WorksHonorItemIconView) : RecyclerView.ViewHolder(view) {

        fun bindData(data: WorksHonorItemViewModel) {
            // With no executePendingBindings call, the view updates on the binding's next
            // scheduled pass, not at once.
            view.binding.honor = data
        }
    }
}
