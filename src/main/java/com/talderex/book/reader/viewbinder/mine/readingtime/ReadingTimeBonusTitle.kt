/*
 * Binds each module heading, a plain String, into a view-binding layout for a MultiType list.
 * onCreateViewHolder inflates the layout without attaching it, because the RecyclerView adds the
 * view itself. onBindViewHolder forwards the string to the holder, which writes it into the title
 * text view.
 */
package com.talderex.book.reader.viewbinder.mine.readingtime

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.databinding.ViewReadingTimeBonusTitleBinding
import com.drakeet.multitype.ItemViewBinder

/**
 *  render 每个模块的title
 */
class ReadingTimeBonusTitle :
    ItemViewBinder<String, ReadingTimeBonusTitle.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(
            ViewReadingTimeBonusTitleBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: Holder, item: String) = holder.bind(item)

    inner class Holder internal constructor(
        private val viewBinding: ViewReadingTimeBonusTitleBinding
    ) :
        RecyclerView.ViewHolder(viewBinding.root) {
            fun bind(item: String) {
                viewBinding.readingTimeBonusModuleTitle.text = item
            }
        }
}
