/*
 * Binds BottomTocFragment.TocItemWraper entries as rows of a table of contents and reports taps
 * through an optional TocItemCallback. Each bind sets the row's data-bound toc, a click listener
 * and a background chosen by the wrapper's checked flag.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewSampleTocItemBinding
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.fragment.BottomTocFragment
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.backgroundColor

/**
 * With the default null callback, rows still get a click listener, but taps do nothing.
 */
class TocItemSampleViewBinder(
    val tocItemCallback: TocItemCallback? = null
) : ItemViewBinder<BottomTocFragment.TocItemWraper, TocItemSampleViewBinder.TocItemViewHolder>() {

    interface TocItemCallback {
        fun onTocItemClick(t: TocItem)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TocItemViewHolder {
        val binding = ViewSampleTocItemBinding.inflate(inflater, parent, false)
        return TocItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TocItemViewHolder, item: BottomTocFragment.TocItemWraper) {
        holder.bindTocItem(item)
    }

    inner class TocItemViewHolder(private val tocItemBinding: ViewSampleTocItemBinding) : RecyclerView.ViewHolder(tocItemBinding.root), Dividerable {

        fun bindTocItem(t: BottomTocFragment.TocItemWraper) {
            tocItemBinding.root.setOnClickListener {
                tocItemCallback?.onTocItemClick(t.tocItem)
            }
            tocItemBinding.toc = t.tocItem

            // Both branches must set the background, or a recycled row would keep the checked
            // color from its previous item. Checked rows get a flat themed color, and all others
            // get a selector drawable.
            if (t.checked) {
                tocItemBinding.root.backgroundColor = tocItemBinding.root.getThemedColor(R.attr.blue10_EFF2F3)
            } else {
                tocItemBinding.root.setBackgroundResource(R.drawable.selector_theme_transparent_blue10)
            }
        }

        /**
         * Returns false for every row of this type, so none of them asks for a divider.
         */
        override fun shouldAddDivider(): Boolean {
            return false
        }
    }
}
