/*
 * Shows the reading-time stat header in a MultiType list through data binding. onCreateViewHolder
 * inflates the generated binding and wraps it in a holder. onBindViewHolder passes each
 * ReadingTimeStatData to that holder, which sets it as the layout's readingStat variable.
 */
package com.talderex.book.reader.viewbinder.mine.readingtime

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.databinding.ViewReadingTimeHeaderStatBinding
import com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeHeaderStatViewBinder.ReadingTimeHeaderStatViewHolder
import com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeHeaderStatViewBinder.ReadingTimeStatData
import com.drakeet.multitype.ItemViewBinder

class ReadingTimeHeaderStatViewBinder :
    ItemViewBinder<ReadingTimeStatData, ReadingTimeHeaderStatViewHolder>() {
    /**
     * Carries a duration and an isToday flag for the bound layout to display.
     */
    class ReadingTimeStatData(val duration: Int, val isToday: Boolean)

    inner class ReadingTimeHeaderStatViewHolder(
        private val binding: ViewReadingTimeHeaderStatBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindStatData(t: ReadingTimeStatData) {
            binding.readingStat = t
            // Applies the new variable at once rather than on the next frame, so a recycled row
            // does not briefly show old values.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ReadingTimeHeaderStatViewHolder {
        return ViewReadingTimeHeaderStatBinding.inflate(inflater, parent, false).let {
            ReadingTimeHeaderStatViewHolder(it)
        }
    }

    override fun onBindViewHolder(holder: ReadingTimeHeaderStatViewHolder, item: ReadingTimeStatData) {
        holder.bindStatData(item)
    }
}
