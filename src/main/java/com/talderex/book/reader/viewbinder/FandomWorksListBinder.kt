/*
 * Shows a fandom works list item whose content comes entirely from a
 * FanfictionFandomWorksListViewModel. The binder gives the view model to a data-binding layout,
 * and the layout's own expressions read its fields. The row reports that it wants no divider.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewFandomWorksItemBinding
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.viewmodel.FanfictionFandomWorksListViewModel
import com.drakeet.multitype.ItemViewBinder

class FandomWorksListBinder : ItemViewBinder<FanfictionFandomWorksListViewModel, FandomWorksListBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ViewFandomWorksItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, model: FanfictionFandomWorksListViewModel) {
        holder.bindData(model)
    }

    inner class ViewHolder(val binding: ViewFandomWorksItemBinding) : RecyclerView.ViewHolder(binding.root), Dividerable {
        fun bindData(viewmodel: FanfictionFandomWorksListViewModel) {
            // Setting the binding variable schedules the layout's expressions to re-evaluate with
            // this model. Data binding applies the change on its next pass, not within this call.
            binding.viewModel = viewmodel
        }

        override fun shouldAddDivider(): Boolean {
            return false
        }

    }
}
