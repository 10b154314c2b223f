package com.talderex.book.reader.view.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewProfileWorksHonorItemBinding
import com.talderex.book.reader.entity.WorksHonorItemViewModel
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.fragment.WorksHonorsListFragment
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.InfiniteVerticalScrolledViewPager
import com.talderex.book.reader.widget.TextView

/**
 * Shows a work's honors as pages in a vertically auto-flipping pager, with user input turned off.
 * The base class builds the pages from getPageCount and getPageView after items is set. The count
 * setter updates the summary label and turns auto-flip on or off. A click opens the full honors
 * list for worksId.
 */
class ProfileWorksHonorsView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0): InfiniteVerticalScrolledViewPager(context, attributeSet, defStyle){

    var agent_id: Int = 0
    var count = 0
        set(value) {
            field = value
            // Auto-flip only runs with two or more honors; for example, a count of 1 shows a
            // single static page.
            mEnableAutoFlip = count > 1
            findViewById<TextView>(R.id.more_honor).apply {
                val text = RichText()
                    .append("$count 荣誉 ")
                val span = IconFontSpan(R.drawable.ic_goto_more_arrow)
                span.setDrawOnCenter(true)
                span.colorInt(this@ProfileWorksHonorsView.getThemedColor(R.attr.blue_black_3e4347))
                    .ratio(.9f)
                span.paddingLeft(5.dp)
                setText(text.appendIcon(span))
            }
            }
    var items: List<WorksHonorItemViewModel>? = null
        set(value) {
            // A null assignment leaves the previous items and pages in place.
            value ?: return
            field = value
            // Rebuilds the pages from the new list.
            super.populateData()
        }

    override var mEnableAutoFlip: Boolean = true
    override val pageFlipDelay: Int = 2500
    override var disableUserInput: Boolean = true

    var worksId: Int = 1

    override fun userClick() {
        WorksHonorsListFragment()
            .bindArgument(WorksHonorsListFragment.KEY_WORKS_ID, worksId)
            .showAsActivity(this)
    }

    override fun getPageCount() = items?.size?: 0

    override fun getPageView(page: Int): View {
        // Page must be below items.size, which getPageCount reports; with items null this yields a
        // null honor binding.
        val viewModel = items?.get(page)
        return ViewProfileWorksHonorItemBinding
            .inflate(LayoutInflater.from(context), this, false).apply {
                honor = viewModel
            }.root
    }

    override val layoutResId: Int
        get() = R.layout.view_profile_works_honors
}
