/*
 * Shows a fixed empty-state row for the vote screen: the String item only makes a MultiTypeAdapter
 * pick this binder, and its value is never read, so everything the row shows comes from the
 * inflated layout.
 */
package com.talderex.book.reader.viewbinder.mine.vote

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.FragVoteNoRecordingBinding
import com.drakeet.multitype.ItemViewBinder

class FragVoteNoRecordingViewBinder : ItemViewBinder<String, FragVoteNoRecordingViewBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val binding = FragVoteNoRecordingBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, item: String) = Unit

    inner class Holder(b: FragVoteNoRecordingBinding) : RecyclerView.ViewHolder(b.root)


}
