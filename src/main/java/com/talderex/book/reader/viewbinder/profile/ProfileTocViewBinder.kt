/*
 * Binds a table-of-contents card view model to its data-binding layout in a multitype list. Each
 * bind reuses the binding created in onCreateViewHolder.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewProfileTocCardBinding
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.viewmodel.profile.ColumnTocCardViewModel
import com.drakeet.multitype.ItemViewBinder

class ProfileTocViewBinder : ItemViewBinder<ColumnTocCardViewModel, ProfileTocViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewProfileTocCardBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ColumnTocCardViewModel) {
        holder.bindData(item)
    }

    inner class ViewHolder(var binding: ViewProfileTocCardBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: ColumnTocCardViewModel) {
            binding.also {
                it.viewModel = item
                it.headerViewModel = item.titleViewModel

                // The loading view's visibility is set from item.showLoading on every bind, so a
                // recycled card does not keep the loading state of the item it showed before.
                it.loadingView.showIf(item.showLoading)
            }
        }
    }
}
