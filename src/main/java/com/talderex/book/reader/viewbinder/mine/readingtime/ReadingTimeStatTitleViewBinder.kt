/*
 * Sets a statistics title whose unit label depends on the largest reading duration in the history
 * list. The holder finds the maximum, multiplies it by 1000 and matches the result against
 * descending thresholds built from 1000*60*60. It picks the "小时" label at or above 1000*60*60*4/3
 * and the "分钟" label below that.
 */
package com.talderex.book.reader.viewbinder.mine.readingtime

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.ReadingTimeHistory
import com.talderex.book.reader.util.Res
import com.drakeet.multitype.ItemViewBinder

class ReadingTimeStatTitleViewBinder :
    ItemViewBinder<ReadingTimeStatTitleViewBinder.ReadingTimeStatTitle, ReadingTimeStatTitleViewBinder.ReadingTimeStatTitleViewHolder>() {

    inner class ReadingTimeStatTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val title: TextView = view.findViewById(R.id.title)

        fun bindDurationData(t: ReadingTimeStatTitle) {
            // Null durations count as 0 when picking the maximum. An empty list yields null, which
            // the next line turns into 0, giving the "分钟" label.
            val t1 = t.data.maxByOrNull { it.duration ?: 0 }

            // Branches are tried in order and neighbouring ranges share endpoints, so a value
            // exactly on a boundary takes the earlier, larger range; for example, 4,800,000 gets
            // "小时". A duration of 3000 gives 3,000,000, which lies inside 2,400,000..4,800,000, so
            // it gets "分钟". Values above 1000*60*60*24 or below 0 match no branch and leave the
            // title text as it was.
            when ((t1?.duration?.times(1000) ?: 0)) {
                in (1000 * 60 * 60 * 16..1000 * 60 * 60 * 24) -> {
                    title.text = Res.getString(R.string.text_reading_time_stat_title, "小时")
                }
                in (1000 * 60 * 60 * 8..1000 * 60 * 60 * 16) -> {
                    title.text = Res.getString(R.string.text_reading_time_stat_title, "小时")
                }
                in (1000 * 60 * 60 * 4..1000 * 60 * 60 * 8) -> {
                    title.text = Res.getString(R.string.text_reading_time_stat_title, "小时")
                }
                in (1000 * 60 * 60 * 2..1000 * 60 * 60 * 4) -> {
                    title.text = Res.getString(R.string.text_reading_time_stat_title, "小时")
                }
                in (1000 * 60 * 60 * 4 / 3..1000 * 60 * 60 * 2) -> {
                    title.text = Res.getString(R.string.text_reading_time_stat_title, "小时")
                }
                in (1000 * 60 * 60 * 4 / 6..1000 * 60 * 60 * 4 / 3) -> {
                    title.text = Res.getString(R.string.text_reading_time_stat_title, "分钟")
                }
                in (1000 * 60 * 60 * 4 / 12..1000 * 60 * 60 * 4 / 6) -> {
                    title.text = Res.getString(R.string.text_reading_time_stat_title, "分钟")
                }
                in (0..1000 * 60 * 60 * 4 / 12) -> {
                    title.text = Res.getString(R.string.text_reading_time_stat_title, "分钟")
                }
            }
        }
    }

    class ReadingTimeStatTitle(val data: List<ReadingTimeHistory>)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ReadingTimeStatTitleViewHolder {
        val view = inflater.inflate(R.layout.view_reading_time_stat_title, parent, false)
        return ReadingTimeStatTitleViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ReadingTimeStatTitleViewHolder,
        item: ReadingTimeStatTitle,
    ) {
        holder.bindDurationData(item)
    }
}
