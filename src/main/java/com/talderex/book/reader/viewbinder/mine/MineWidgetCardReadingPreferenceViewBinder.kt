/*
 * Shows a fixed reading-preference entry on the mine page. The ReadingPreference item is passed to
 * bindData, but bindData does not read it. Each bind sets the arrow, the title and a click handler
 * that opens the preference manager.
 */
package com.talderex.book.reader.viewbinder.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.CardMineWidgetHeaderBinding
import com.talderex.book.reader.entity.ReadingPreference
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.ReadPreferenceManageFragment
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.widget.TextView
import com.drakeet.multitype.ItemViewBinder

/**
 * Uses the card_mine_widget_header binding, the same layout the reading-time card inflates by
 * resource id.
 */
class MineWidgetCardReadingPreferenceViewBinder : ItemViewBinder<ReadingPreference, MineWidgetCardReadingPreferenceViewBinder.MineWidgetCardReadingPreferencViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MineWidgetCardReadingPreferencViewHolder {
        val binding = CardMineWidgetHeaderBinding.inflate(inflater, parent, false)
        return MineWidgetCardReadingPreferencViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MineWidgetCardReadingPreferencViewHolder, item: ReadingPreference) {
        holder.bindData(item)
    }

    inner class MineWidgetCardReadingPreferencViewHolder(val binding: CardMineWidgetHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(t: ReadingPreference) {
            // Same arrow as the icon card: a zero-width space, then the gray-tinted glyph at 0.8
            // scale.
            binding.cardArrowRight.text = RichText().append('\u200B').appendIcon(IconFontSpan(R.drawable.v_arrow_tiny_right).color(itemView.getThemedColor(R.attr.gray_a6a6a6)).ratio(0.8f).setDrawOnCenter(true))
            // The title is a string literal written in the code, not a string resource.
            binding.cardTitle.text = "阅读偏好"
            itemView.setOnClickListener {
                // Opens the preference manager as its own screen, with KEY_FROM_MINE set to true
                // so it knows it was opened from the mine page.
                ReadPreferenceManageFragment().withArguments(ReadPreferenceManageFragment.KEY_FROM_MINE to true).showAsActivity(it)
            }
        }
    }
}
