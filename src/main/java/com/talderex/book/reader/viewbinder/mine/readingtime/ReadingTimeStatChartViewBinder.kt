/*
 * Binds a list of ReadingTimeHistory records to a chart layout through data binding.
 * ReadingTimeHistoryData wraps the whole list as a single list item. Each bind sets that wrapper
 * as the layout's history variable and flushes the bindings at once.
 */
package com.talderex.book.reader.viewbinder.mine.readingtime

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewReadingTimeStatChartBinding
import com.talderex.book.reader.entity.ReadingTimeHistory
import com.drakeet.multitype.ItemViewBinder

class ReadingTimeStatChartViewBinder :
    ItemViewBinder<ReadingTimeStatChartViewBinder.ReadingTimeHistoryData, ReadingTimeStatChartViewBinder.ReadingTimeStatChartViewHolder>() {

    inner class ReadingTimeStatChartViewHolder(
        private val chartBinding: ViewReadingTimeStatChartBinding,
    ) : RecyclerView.ViewHolder(chartBinding.root) {

        fun bindReadingTimeHistory(t: ReadingTimeHistoryData) {
            chartBinding.history = t
            // Forces the pending expressions to run now, so the recycled row shows this history
            // before RecyclerView measures and draws it, rather than one frame later.
            chartBinding.executePendingBindings()
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ReadingTimeStatChartViewHolder {
        val viewBinding = ViewReadingTimeStatChartBinding.inflate(inflater, parent, false)
        return ReadingTimeStatChartViewHolder(viewBinding)
    }

    override fun onBindViewHolder(
        holder: ReadingTimeStatChartViewHolder,
        item: ReadingTimeHistoryData,
    ) {
        holder.bindReadingTimeHistory(item)
    }

    /**
     * As a data class, two wrappers holding equal lists compare equal.
     */
    data class ReadingTimeHistoryData(val data: List<ReadingTimeHistory>)
}
