/*
 * Binds a ProfileAuthorViewModel to a data-bound author column view, passing the binding both the
 * item and its titleViewModel as header.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewProfileColumnAuthorBinding
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.viewmodel.profile.ProfileAuthorViewModel
import com.drakeet.multitype.ItemViewBinder

open class ProfileColumnAuthorViewBinder :
    ItemViewBinder<ProfileAuthorViewModel, ProfileColumnAuthorViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewProfileColumnAuthorBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ProfileAuthorViewModel) {
        holder.bindData(item)
    }

    inner class ViewHolder(var binding: ViewProfileColumnAuthorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: ProfileAuthorViewModel) {
            // Cleared to null outside preview, so a recycled holder never keeps the tag from an
            // earlier preview item.
            binding.root.tag = if (item.isInPreview) Res.getString(R.string.tags_sharable) else null
            // Shadows the property: it reuses the binding already attached to the root, or binds
            // the root afresh if none is found.
            val binding =
                DataBindingUtil.getBinding<ViewProfileColumnAuthorBinding>(binding.root) ?: ViewProfileColumnAuthorBinding.bind(
                    binding.root
                )
            binding.viewModel = item

            binding.headerViewModel = item.titleViewModel
        }
    }
}
