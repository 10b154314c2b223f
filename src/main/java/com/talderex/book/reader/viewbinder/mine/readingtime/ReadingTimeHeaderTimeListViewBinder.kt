/*
 * Shows a ReadingTimeInfoViewModel as one row of a multitype RecyclerView list. onCreateViewHolder
 * inflates the data-binding layout without attaching it to the parent, and each bind hands the
 * model to the binding's readingTime variable. The layout's binding expressions then produce every
 * value that is displayed.
 */
package com.talderex.book.reader.viewbinder.mine.readingtime

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewReadingTimeHeaderTimeListBinding
import com.talderex.book.reader.viewmodel.ReadingTimeInfoViewModel
import com.drakeet.multitype.ItemViewBinder

class ReadingTimeHeaderTimeListViewBinder :
    ItemViewBinder<ReadingTimeInfoViewModel, ReadingTimeHeaderTimeListViewBinder.ReadingTimeHeaderTimeListViewHolder>() {

    inner class ReadingTimeHeaderTimeListViewHolder(private val viewBinding: ViewReadingTimeHeaderTimeListBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: ReadingTimeInfoViewModel) {
            // Assigning the variable only schedules the layout's expressions, so the views update
            // on the binding's next pass rather than inside this call.
            viewBinding.readingTime = item
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ReadingTimeHeaderTimeListViewHolder {
        val viewBinding = ViewReadingTimeHeaderTimeListBinding.inflate(inflater, parent, false)
        return ReadingTimeHeaderTimeListViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ReadingTimeHeaderTimeListViewHolder, item: ReadingTimeInfoViewModel) {
        holder.bind(item)
    }
}
