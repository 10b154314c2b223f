/*
 * Card binder for a series view model: inflates the series card, sets fixed margins in code and
 * hands the item to the data binding, and its holder opts out of dividers through Dividerable.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.databinding.ViewSeriesCardBinding
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.viewmodel.SeriesCardViewModel
import com.drakeet.multitype.ItemViewBinder

class WorksSeriesViewBinder : ItemViewBinder<SeriesCardViewModel, WorksSeriesViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Inflated with no parent, so the root's margins are set in code right after inflation
        // rather than taken from the layout.
        return ViewHolder(ViewSeriesCardBinding.inflate(inflater).apply {
            root.params {
                // 10dp above and below and 15dp at the sides; the dp float is truncated to whole
                // pixels by toInt.
                topMargin(10.dipF.toInt())
                leftMargin(15.dipF.toInt())
                rightMargin(15.dipF.toInt())
                bottomMargin(10.dipF.toInt())
            }
        })
    }

    override fun onBindViewHolder(holder: ViewHolder, item: SeriesCardViewModel) {
        holder.bindData(item)
    }

    inner class ViewHolder(val binding: ViewSeriesCardBinding)
        : RecyclerView.ViewHolder(binding.root), Dividerable {

        fun bindData(entity: SeriesCardViewModel) {
            // All card content comes from the binding's viewModel variable, so rebinding a
            // recycled holder just swaps this value.
            binding.viewModel = entity
        }

        override fun shouldAddDivider(): Boolean {
            return false
        }

    }
}
