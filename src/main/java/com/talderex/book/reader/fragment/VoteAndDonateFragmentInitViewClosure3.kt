/*
 * Handles tab switches between the vote page and the flower page. Each selection hides the donor
 * text and avatar strip, then records the chosen page and restyles the background. It then loads
 * that page's data off the main thread and updates the views on the UI thread. Results cached on
 * the fragment are fetched only while still null, so a revisited tab reuses them. Loads finish
 * later, so the UI callbacks check pageSelected again and leave a tab the user has since left
 * alone.
 */
package com.talderex.book.reader.fragment

import androidx.appcompat.widget.AppCompatDrawableManager
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.DonateRepo
import com.talderex.book.reader.repo.VoteRepo
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.DefaultTabTitleItemView
import com.google.android.material.tabs.TabLayout
import org.jetbrains.anko.backgroundDrawable

class VoteAndDonateFragmentInitViewClosure3 internal constructor(private val fragment: VoteAndDonateFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * The views are hidden and their animations cleared before the null check, so a null tab still
     * leaves both hidden.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        fragment.activityText.showIf(false)
        fragment.avatarsView.showIf(false)
        fragment.activityText.clearAnimation()
        fragment.avatarsView.clearAnimation()
        tab ?: return

        val blist = fragment.pages
        // The tab position indexes pages directly, so the tab order must match the order of pages.
        fragment.pageSelected = blist[tab.position]

        (tab.customView as? DefaultTabTitleItemView)?.bold = true

        when (fragment.pageSelected) {
            "推荐票" -> {
                // With no context, the background drawable is set to null.
                fragment.bg.backgroundDrawable = fragment.context?.let { AppCompatDrawableManager.get().getDrawable(it, R.drawable.bg_green_gradient) }
                fragment.voteInfo?.vote_header?.let {
                    fragment.voteHeaderAdView.setData(it)
                }
                // Errors while loading votes are ignored
                doAsync({ }) {
                    if (fragment.votes == null)
                        fragment.votes = VoteRepo.getRecentVote(fragment.worksId, 20)

                    if (fragment.voteInfo == null)
                        fragment.voteInfo = VoteRepo.getVotes(fragment.worksId)

                    uiThread {
                        // On the first result with a non-empty list, only the top vote's user and
                        // vote are cached. The pager is shown only when voteUser is already set or
                        // there are no votes, and only while the vote page is still selected.
                        if (fragment.voteUser == null && fragment.votes != null && fragment.votes!!.isNotEmpty()) {
                            // If the first vote or its user is null, the whole UI block exits here
                            // and skips the pager and header updates.
                            fragment.voteUser = fragment.votes?.get(0)?.user ?: return@uiThread
                            fragment.recVote = fragment.votes?.get(0) ?: return@uiThread
                        } else if (fragment.pageSelected == "推荐票") {
                            fragment.binding.voteActivePager.showIf(true)
                        }
                        // Items are set once and are never replaced by later loads.
                        if (fragment.binding.voteActivePager.items == null) {
                            fragment.binding.voteActivePager.items = fragment.votes
                        }
                        // The header is applied again because voteInfo may only now have been
                        // loaded.
                        if (fragment.pageSelected == "推荐票") {
                            fragment.voteInfo?.vote_header?.let {
                                fragment.voteHeaderAdView.setData(it)
                            }
                        }
                    }
                }
            }
            "送花" -> {
                fragment.voteHeaderAdView.gone()
                fragment.bg.backgroundDrawable = fragment.context?.let { AppCompatDrawableManager.get().getDrawable(it, R.drawable.bg_pink_gradient) }
                doAsync {
                    if (fragment.lister == null) {
                        // On the first visit the lister is created and loadMore is called on it
                        // once.
                        fragment.lister = DonateRepo.getDonorsForWorks(fragment.worksId, 20).apply { loadMore() }
                    }
                    if (fragment.donateChart == null) {
                        fragment.donateChart = DonateRepo.getChart(fragment.worksId, 3)
                    }
                    // The avatars are gathered on the background thread and stay empty when no
                    // chart was loaded.
                    val donors = ArrayList<String>()
                    fragment.donateChart?.rankings?.forEach {
                        donors.add(it.donator.avatar)
                    }
                    uiThread {
                        if (fragment.pageSelected == "送花") {
                            fragment.lister?.let {
                                // A totalCount of 5 gives "等 5 人送花 " with a right-arrow icon and
                                // allows the chart to open. A totalCount of 0 shows the invite
                                // text and blocks the chart.
                                fragment.activityText.text = if (it.totalCount > 0) {
                                    fragment.canOpenChart = true
                                    RichText().append("等 ${it.totalCount} 人送花 ").appendIcon(R.drawable.ic_arrow_right)
                                } else {
                                    fragment.canOpenChart = false
                                    "来第一个送花吧"
                                }
                            }
                            fragment.avatarsView.dataList = donors
                            // Both views stay hidden unless showDonateChart is set.
                            fragment.activityText.showIf(fragment.showDonateChart && fragment.pageSelected == "送花")
                            fragment.avatarsView.showIf(fragment.showDonateChart && fragment.pageSelected == "送花")
                            fragment.binding.voteActivePager.showIf(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Undoes the bolding applied in onTabSelected.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        (tab?.customView as? DefaultTabTitleItemView)?.bold = false
    }

}
