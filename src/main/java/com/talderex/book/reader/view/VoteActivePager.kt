/*
 * Shows recent votes in an auto-flipping vertical pager, one page per vote. Assigning items
 * repopulates the pages. Flipping uses a 1500 delay, and user input is disabled. Each page
 * inflates a new binding holding the vote text and an avatar list.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.databinding.ItemVoteActiveBinding
import com.talderex.book.reader.repo.RecentVote

class VoteActivePager @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null,
                                                defStyle: Int = 0) : InfiniteVerticalScrolledViewPager(context, attributeSet, defStyle) {
    var items: List<RecentVote>? = null
        set(value) {
            // A null assignment is ignored, so the previous list and its pages stay.
            if (value == null) return
            field = value
            super.populateData()
        }
    override var mEnableAutoFlip: Boolean = true
    override val pageFlipDelay: Int = 1500
    override var disableUserInput: Boolean = true

    override fun getPageCount(): Int = items?.size ?: 0

    override fun forceUpdate(): Boolean = true

    override fun getPageView(page: Int): View {
        val recentVote = items?.get(page)

        val binding = ItemVoteActiveBinding.inflate(LayoutInflater.from(context), this, false)
        binding.voteAndDonateActive.text = "${recentVote?.user?.name} 投了 ${recentVote?.count} 张推荐票"
        // The avatar list holds at most one entry and is empty when the user or avatar is null.
        binding.avatarList.dataList = (ArrayList<String>().also { avatarList ->
            recentVote?.user?.avatar?.let { avatarList.add(it) }
        })
        return binding.root
    }
}
