/*
 * Binds a HotAnnotationsViewModel as one section row. The model goes into the layout's viewModel
 * variable, and its titleViewModel goes into headerViewModel.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewProfileEbookHotAnnotationsBinding
import com.talderex.book.reader.viewmodel.profile.HotAnnotationsViewModel
import com.drakeet.multitype.ItemViewBinder

class HotAnnotationsViewBinder : ItemViewBinder<HotAnnotationsViewModel, HotAnnotationsViewBinder.ViewHolder>() {

    class ViewHolder(val binder: ViewProfileEbookHotAnnotationsBinding): RecyclerView.ViewHolder(binder.root) {
        fun bindData(entity: HotAnnotationsViewModel) {
            binder.headerViewModel = entity.titleViewModel
            binder.viewModel = entity
            // Evaluates the new bindings at once instead of on the next frame, so the row already
            // holds its content when RecyclerView measures it.
            binder.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binder = ViewProfileEbookHotAnnotationsBinding.inflate(inflater, parent, false)
        return ViewHolder(binder)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HotAnnotationsViewModel) {
        holder.bindData(item)
    }
}
