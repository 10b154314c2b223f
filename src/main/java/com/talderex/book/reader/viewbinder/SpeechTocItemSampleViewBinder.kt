/*
 * Renders table-of-contents rows for the speech panel from SpeechTocItemWrapper, which pairs a
 * TocItem with a checked flag. Each bind first colors the title by withdrawn state, then wires
 * taps to the optional TocItemCallback, hands the TocItem to the data binding, recolors by checked
 * state and picks a lock icon from lockStatus. Because the title color is written more than once,
 * the last write decides what is shown. Rows never draw a divider.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewSpeechSampleTocItemBinding
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.SpeechBottomTocFragment.SpeechTocItemWrapper
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.setTextColor

class SpeechTocItemSampleViewBinder(
    val tocItemCallback: TocItemCallback? = null
) : ItemViewBinder<SpeechTocItemWrapper, SpeechTocItemSampleViewBinder.SpeechTocItemViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): SpeechTocItemViewHolder {
        val binding = ViewSpeechSampleTocItemBinding.inflate(inflater, parent, false)
        return SpeechTocItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SpeechTocItemViewHolder, item: SpeechTocItemWrapper) {
        holder.bindTocItem(item)
    }

    inner class SpeechTocItemViewHolder(private val tocItemBinding: ViewSpeechSampleTocItemBinding) :
        RecyclerView.ViewHolder(tocItemBinding.root), Dividerable {

        fun bindTocItem(t: SpeechTocItemWrapper) {
            // Withdrawn items get a gray title that is not clickable, and others get the dark text
            // color; only the title view's clickability changes, not the row's.
            if (!t.tocItem.withDrawnToUser()) {
                tocItemBinding.title.setTextColor(tocItemBinding.title.getThemedColor(R.attr.gray_black_333333))
            } else {
                tocItemBinding.title.isClickable = false
                tocItemBinding.title.setTextColor(tocItemBinding.title.getThemedColor(R.attr.gray_a6a6a6))
            }

            // The listener goes on the row's root view and calls back for withdrawn items too; a null
            // tocItemCallback makes taps do nothing.
            tocItemBinding.root.setOnClickListener {
                tocItemCallback?.onTocItemClick(t.tocItem)
            }

            tocItemBinding.toc = t.tocItem
            // Both branches below set the title color again, so the color chosen above for
            // withdrawn items is replaced: a checked row shows the link color, and an unchecked
            // one shows the dark color.
            if (t.checked) {
                tocItemBinding.title.setTextColor(tocItemBinding.title.getThemedColor(R.attr.text_text_link))
                tocItemBinding.ivSelected.visible()
                ImageLoaderUtils.displayImage(R.drawable.ic_speech_toc_select, tocItemBinding.ivSelected)
            } else {
                tocItemBinding.title.setTextColor(tocItemBinding.title.getThemedColor(R.attr.gray_black_333333))
                tocItemBinding.ivSelected.gone()

                // The selector background is set only on unchecked rows; the checked branch leaves
                // the background as it is.
                tocItemBinding.root.setBackgroundResource(R.drawable.selector_theme_transparent_blue10)
            }

            // lock status 1 shows the locked icon, 2 the unlocked one
            if (t.tocItem.lockStatus == 1) {
                tocItemBinding.ivLock.setImageResource(R.drawable.ic_locking)
                tocItemBinding.ivLock.visible()
            } else if (t.tocItem.lockStatus == 2) {
                // Clearing the tint lets the unlock drawable show its own colors; the locked
                // branch leaves whatever tint the view already has.
                tocItemBinding.ivLock.imageTintList = null
                tocItemBinding.ivLock.setImageResource(R.drawable.ic_unlock)
                tocItemBinding.ivLock.visible()
            } else {
                tocItemBinding.ivLock.gone()
            }
        }

        override fun shouldAddDivider(): Boolean = false
    }

    /**
     * Receives only the bare TocItem, so the checked flag from the wrapper is not passed to the
     * host.
     */
    interface TocItemCallback {
        fun onTocItemClick(t: TocItem)
    }
}
