/*
 * Inflates the table-of-contents card layout with data binding and sets each EbookTocCardViewModel
 * as the layout's viewModel variable. What the card shows is left to the layout's binding
 * expressions.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.databinding.ViewProfileEbookTocCardBinding
import com.talderex.book.reader.viewmodel.profile.EbookTocCardViewModel
import com.drakeet.multitype.ItemViewBinder

class ProfileEbookTocViewBinder : ItemViewBinder<EbookTocCardViewModel, ProfileEbookTocViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding = ViewProfileEbookTocCardBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: EbookTocCardViewModel) {
        holder.bindData(item)
    }

    inner class ViewHolder(var binding: ViewProfileEbookTocCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: EbookTocCardViewModel) {
            // On a recycled holder this replaces the earlier model.
            binding.viewModel = item
        }
    }
}
