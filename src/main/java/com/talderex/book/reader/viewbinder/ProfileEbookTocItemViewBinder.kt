/*
 * Displays one table-of-contents entry per row. It inflates the row's data-binding layout and
 * assigns the EbookTocItemEntity as the layout's viewModel, so the mapping from fields to views
 * lives in the layout's binding expressions.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewProfileEbookTocItemBinding
import com.drakeet.multitype.ItemViewBinder

class ProfileEbookTocItemViewBinder :
    ItemViewBinder<EbookTocItemEntity, ProfileEbookTocItemViewBinder.TocItemViewHolder>() {
        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): TocItemViewHolder {
            val binding = ViewProfileEbookTocItemBinding.inflate(
                inflater, parent, false
            )

            return TocItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: TocItemViewHolder, item: EbookTocItemEntity) {
            holder.bindTocItem(item)
        }

        class TocItemViewHolder(val binding: ViewProfileEbookTocItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
                fun bindTocItem(entity: EbookTocItemEntity) {
                    // executePendingBindings is not called here, so the new values are applied on
                    // the next frame rather than immediately.
                    binding.viewModel = entity
                }
            }
    }
