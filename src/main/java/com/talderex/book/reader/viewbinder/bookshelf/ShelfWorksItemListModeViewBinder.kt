/*
 * Binds shelf items to list-mode rows for a multitype RecyclerView adapter. onCreateViewHolder
 * inflates the data-binding layout, and both onBindViewHolder overloads end in the payload
 * version. That version sets the binding's view model, the cover's audio icon, a countdown whose
 * ticks call back into the view model, and a one-line title. Items without works get a null view
 * model instead.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ShelfBookItemListModeBinding
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.viewmodel.bookshelf.ShelfItemViewModel
import com.drakeet.multitype.ItemViewBinder

class ShelfWorksItemListModeViewBinder :
    ItemViewBinder<ShelfItemViewModel, ShelfWorksItemListModeViewBinder.ShelfWorksViewHolder>() {


    class ShelfWorksViewHolder(val binding: ShelfBookItemListModeBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ShelfWorksViewHolder {
        return ShelfWorksViewHolder(
            ShelfBookItemListModeBinding.inflate(
                parent.inflator(),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: ShelfWorksViewHolder, item: ShelfItemViewModel
    ) {
        // Passing an empty payload list makes a full bind run the same code as a payload bind.
        onBindViewHolder(holder, item, emptyList())
    }

    override fun onBindViewHolder(
        holder: ShelfWorksViewHolder,
        viewModel: ShelfItemViewModel,
        payloads: List<Any>
    ) {
        // Clears the bound view model and returns when the item has no works.
        if (viewModel.shelfItem.works == null) {
            holder.binding.viewModel = null
            return
        }

        holder.binding.apply {
            this.viewModel = viewModel
            this.shelfBookWorksCover.showAudioIcon(viewModel.showAudioIcon, true)
            // timeLeft is read once per bind from getLeftTime(). Assigning onTick replaces the
            // lambda, so a recycled row ticks against the newly bound view model rather than the
            // old one.
            this.limitTime.timeLeft = viewModel.getLeftTime()
            this.limitTime.onTick = {
                viewModel.updateLimited()
            }
            this.shelfBookItemTitle.maxLine = 1
        }
    }
}
