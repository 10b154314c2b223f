/*
 * A MultiType item binder that shows a date separator row for an IndexTimestampEntity.
 * onCreateViewHolder inflates view_index_timestamp, and onBindViewHolder hands the item to
 * bindTimeStampData, which shows or hides the whole container based on showTimeStamp.
 */
package com.talderex.book.reader.viewbinder.store

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.store.IndexTimestampEntity
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder

class TimestampViewBinder : ItemViewBinder<IndexTimestampEntity, TimestampViewBinder.TimeStampViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TimeStampViewHolder {
        val view = inflater.inflate(R.layout.view_index_timestamp, parent, false)
        return TimeStampViewHolder(view).apply {
            // delegate is created but never read
            bindView<View>(R.layout.view_index_timestamp)
        }
    }

    override fun onBindViewHolder(holder: TimeStampViewHolder, item: IndexTimestampEntity) {
        holder.bindTimeStampData(item)
    }

    inner class TimeStampViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val timestampContainer by bindView<LinearLayout>(R.id.timestamp_container)
        val timestamp by bindView<TextView>(R.id.timestamp)
        fun bindTimeStampData(timestampData: IndexTimestampEntity) {
            // When showTimeStamp is false the container is hidden and the text is not updated, so
            // a recycled holder may keep an earlier date while hidden.
            timestampContainer.showIf(timestampData.showTimeStamp)
            if (timestampData.showTimeStamp) {
                // The text is built as "- ", then the month and day from DateUtils.formatMonthDay,
                // then " -", with only the two dashes colored blue_20 through ForegroundColorSpan.
                timestamp.text = RichText()
                    .appendWithSpans("- ", ForegroundColorSpan(Res.getColor(R.color.blue_20)))
                    .append(DateUtils.formatMonthDay(timestampData.timeStamp))
                    .appendWithSpans(" -", ForegroundColorSpan(Res.getColor(R.color.blue_20)))
                timestamp.showIf(timestampData.showTimeStamp)
            }
        }
    }
}
