/*
 * Binds a shelf group's view model to its cover-mode layout through data binding and forwards taps
 * on the row to the group's click callback.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.databinding.ShelfGroupItemCoverModeBinding
import com.talderex.book.reader.viewmodel.bookshelf.ShelfGroupItemViewModel
import com.drakeet.multitype.ItemViewBinder

class ShelfGroupItemCoverModeViewBinder :
    ItemViewBinder<ShelfGroupItemViewModel, ShelfGroupItemCoverModeViewBinder.ShelfWorksViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ShelfWorksViewHolder {
        return ShelfWorksViewHolder(
            ShelfGroupItemCoverModeBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ShelfWorksViewHolder, item: ShelfGroupItemViewModel) {
        // Delegates to the payload overload with no payloads, so both paths bind the same way.
        onBindViewHolder(holder, item, emptyList())
    }

    override fun onBindViewHolder(
        holder: ShelfWorksViewHolder,
        viewModel: ShelfGroupItemViewModel,
        payloads: List<Any>
    ) {
        // Payloads are not read: each call sets the model on the row and on the nested cover
        // binding and replaces the click listener, so the listener always refers to the model
        // bound last.
        holder.binding.viewModel = viewModel
        holder.binding.shelfGroupCover.binding.viewModel = viewModel
        holder.binding.root.setOnClickListener {
            viewModel.groupItem.onItemClick.invoke(viewModel.groupItem)
        }
    }

    class ShelfWorksViewHolder(val binding: ShelfGroupItemCoverModeBinding) :
        RecyclerView.ViewHolder(binding.root)
}
