/*
 * Binds a BundleCardListViewModel as one section row. The model goes into the layout's viewModel
 * variable, and its titleViewModel goes into headerViewModel, which draws the section header.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewProfileEbookBundleListBinding
import com.talderex.book.reader.viewmodel.profile.BundleCardListViewModel
import com.drakeet.multitype.ItemViewBinder

open class ProfileBundleListViewBinder: ItemViewBinder<BundleCardListViewModel, ProfileBundleListViewBinder.ViewHolder>() {
    inner class ViewHolder(var binding: ViewProfileEbookBundleListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: BundleCardListViewModel) {
            // Uses equals, so a holder that already shows an equal model returns early, and
            // binding the same section again does not reset its views.
            if (binding.viewModel == item) {
                return
            }

            binding.headerViewModel = item.titleViewModel
            binding.viewModel = item
            // Applies the two variables now rather than on the next frame, so the row is complete
            // before it is measured.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewProfileEbookBundleListBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BundleCardListViewModel) {
        holder.bindData(item)
    }
}
