/*
 * Inflates the ebook author layout with data binding and gives each ProfileAuthorViewModel to it.
 * The same item fills the viewModel variable, and its titleViewModel fills headerViewModel. Each
 * holder's root view is tagged once, when the holder is created, with a string resource read
 * through Res.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewProfileEbookAuthorBinding
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.viewmodel.profile.ProfileAuthorViewModel
import com.drakeet.multitype.ItemViewBinder

open class ProfileEbookAuthorViewBinder : ItemViewBinder<ProfileAuthorViewModel, ProfileEbookAuthorViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewProfileEbookAuthorBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ProfileAuthorViewModel) {
        holder.bindData(item)
    }

    inner class ViewHolder(var binding: ViewProfileEbookAuthorBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The tag is set in init and not on bind, so it stays on the root while the holder is
            // reused.
            binding.root.tag = Res.getString(R.string.tags_sharable)
        }

        fun bindData(item: ProfileAuthorViewModel) {
            // getBinding returns the binding that inflate already attached to this root. bind is
            // only a fallback for when no binding is found.
            val viewBinding = DataBindingUtil.getBinding<ViewProfileEbookAuthorBinding>(binding.root) ?: ViewProfileEbookAuthorBinding.bind(binding.root)
            viewBinding.apply {
                viewModel = item
                headerViewModel = item.titleViewModel
            }
        }
    }
}
