/*
 * Binds shelf item view models to the cover-mode item layout of a multitype list through a
 * generated data binding. onCreateViewHolder inflates the binding and wraps it in a holder. Both
 * bind overloads run the same three-argument path, which sets the audio icon and countdown and
 * then binds the view model.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ShelfBookItemCoverModeBinding
import com.talderex.book.reader.viewmodel.bookshelf.ShelfItemViewModel
import com.drakeet.multitype.ItemViewBinder

class ShelfWorksItemCoverModeViewBinder : ItemViewBinder<ShelfItemViewModel,
        ShelfWorksItemCoverModeViewBinder.ShelfWorksViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ShelfWorksViewHolder {
        return ShelfBookItemCoverModeBinding.inflate(inflater, parent, false).run {
            ShelfWorksViewHolder(this)
        }
    }

    /**
     * Keeps the binding so bind calls can reach the item's views without further lookups.
     */
    class ShelfWorksViewHolder(val binding: ShelfBookItemCoverModeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ShelfWorksViewHolder, item: ShelfItemViewModel) {
        /**
         * Passes an empty payload list, so full binds and payload binds share one path, which does
         * not read the payloads.
         */
        onBindViewHolder(holder, item, emptyList<Any>())
    }

    override fun onBindViewHolder(holder: ShelfWorksViewHolder, viewModel: ShelfItemViewModel, payloads: List<Any>) {

        holder.binding.shelfBookWorksCover.showAudioIcon(viewModel.showAudioIcon, false)

        holder.binding.limitTime.apply {
            // The countdown starts from the view model's remaining time, and its onTick callback
            // calls updateLimited on that view model.
            timeLeft = viewModel.getLeftTime()
            onTick = {
                viewModel.updateLimited()
            }
        }

        // Items without works clear the bound view model, but the audio icon and countdown above
        // are already set.
        with(viewModel.shelfItem) {
            // with returns works, so a null works value takes the elvis branch.
            works
        } ?: run {
            holder.binding.viewModel = null
            return
        }

        holder.binding.viewModel = viewModel
    }
}
