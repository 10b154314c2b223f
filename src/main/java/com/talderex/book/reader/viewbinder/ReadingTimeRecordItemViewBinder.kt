/*
 * Shows one ReadingSession: onCreateViewHolder inflates ViewReadingRecordBinding without attaching
 * it (the list adds the view itself), and each bind sets the session variable and runs the
 * bindings at once.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewReadingRecordBinding
import com.talderex.book.reader.entity.ReadingSession
import com.drakeet.multitype.ItemViewBinder

/**
 * One reading session of the reading-time records, as its layout binds it.
 */
class ReadingTimeRecordItemViewBinder : ItemViewBinder<ReadingSession, ReadingTimeRecordItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(ViewReadingRecordBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: ReadingSession) {
        holder.binding.session = item
        // Running them now keeps a recycled row from briefly showing the session it held before.
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ViewReadingRecordBinding) : RecyclerView.ViewHolder(binding.root)
}
