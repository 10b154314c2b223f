/*
 * Renders one vote-record row by inflating its data-binding layout once per holder. On each bind
 * it hands the layout the record and a click handler, so the layout's own expressions draw the row
 * and route taps.
 */
package com.talderex.book.reader.viewbinder.mine.vote

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.FragVoteRecordingItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.store.vote.VoteRecordingEntity
import com.drakeet.multitype.ItemViewBinder

class FragVoteRecordingViewBinder : ItemViewBinder<VoteRecordingEntity, FragVoteRecordingViewBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val binding = FragVoteRecordingItemBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, item: VoteRecordingEntity) {
        holder.bind(item)
    }

    inner class Holder(b: FragVoteRecordingItemBinding) : RecyclerView.ViewHolder(b.root) {
        var binding: FragVoteRecordingItemBinding = b

        fun bind(item: VoteRecordingEntity) {
            binding.recordingEntity = item
            // The handler is used as a value without being constructed, so every row receives the
            // same instance; only the record differs from row to row.
            binding.clickedHandler = WorksClickedHandler
        }
    }
}
