/*
 * Displays a reading-time bonus entry, choosing its background color from the entry's type before
 * handing the entry to the data-binding layout. The color is written onto the entity itself, so
 * the layout reads it through the item variable.
 */
package com.talderex.book.reader.viewbinder.mine.readingtime

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewReadingTimeBonusItemBinding
import com.talderex.book.reader.extension.getThemedColor
import com.drakeet.multitype.ItemViewBinder

class ViewReadingTimeBonusItemViewBinder :
    ItemViewBinder<ReadingTimeBonusListItemEntity, ViewReadingTimeBonusItemViewBinder.Holder>() {

    inner class Holder(private val viewBinding: ViewReadingTimeBonusItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: ReadingTimeBonusListItemEntity) {

            // Type 0 maps to the sky-blue attribute, 1 maps to yellow, and any other value maps to
            // white, each resolved against the current theme.
            item.bgColor = when (item.type) {
                0 -> getThemedColor(viewBinding.root, R.attr.sky_blue_5_2C2F40)
                1 -> getThemedColor(viewBinding.root, R.attr.yellow_5)
                else -> getThemedColor(viewBinding.root, R.attr.white_ffffff)
            }

            // Assigned after bgColor so that the binding picks up the updated color.
            viewBinding.item = item
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val viewBinding = ViewReadingTimeBonusItemBinding.inflate(inflater, parent, false)
        return Holder(viewBinding)
    }

    override fun onBindViewHolder(holder: Holder, item: ReadingTimeBonusListItemEntity) {
        holder.bind(item)
    }
}
