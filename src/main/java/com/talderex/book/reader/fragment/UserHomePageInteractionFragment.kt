/*
 * Shows a user's donation and recommendation-vote records in a filterable list. createLister wraps
 * the repository query for the current userId and filter, turning Donation and RecVote results
 * into UserInteractionViewModel rows and anything else into a DummyEntity placeholder, so
 * registerDataType must register a binder for each of those types. The tags feed the filter view,
 * onFilterChanged sets the end-of-list footer for the chosen filter, and updateFilterCount copies
 * profile counts into both filter views. onResume asks for a load, and loadListData stops early
 * when the privacy check fails.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.DummyEntity
import com.talderex.book.reader.entity.UserInteraction
import com.talderex.book.reader.entity.UserProfile
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.ListerWrapper
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.view.UserHomeFilterView
import com.talderex.book.reader.viewbinder.DummyViewBinder
import com.talderex.book.reader.viewbinder.UserHomeListFooterHintViewBinder
import com.talderex.book.reader.viewbinder.UserHomeListHeaderHintViewBinder
import com.talderex.book.reader.viewbinder.UserInteractionItemViewBinder
import com.talderex.book.reader.viewmodel.CommentWorksMetaViewModel
import com.talderex.book.reader.viewmodel.UserInteractionItemViewModel
import com.talderex.book.reader.viewmodel.view.UserInteractionViewModel

class UserHomePageInteractionFragment : BaseUserHomePageItemFragment() {
    /**
     * The second value of each pair is the filter key passed to createLister; initFilterViewData
     * hands the list over in this order.
     */
    private val tags: List<Pair<String, String?>> = listOf(
        Pair("全部", UserHomeFilterView.FILTER_ALL),
        Pair("送花", FILTER_DONATION),
        Pair("推荐票", FILTER_VOTE),
    )

    override fun registerDataType() {
        adapter.register(
            UserInteractionViewModel::class.java, UserInteractionItemViewBinder()
        )
        adapter.register(
            UserHomeListHeaderHintViewBinder.Entity::class.java,
            UserHomeListHeaderHintViewBinder()
        )
        adapter.register(
            UserHomeListFooterHintViewBinder.Entity::class.java,
            UserHomeListFooterHintViewBinder()
        )
        // Rows that createLister cannot map become DummyEntity, so this binder keeps unknown
        // interaction types renderable.
        adapter.register(DummyEntity::class.java, DummyViewBinder())
    }

    override fun onResume() {
        super.onResume()
        loadListDataIfNeeded()
    }

    override fun createLister(filter: String?): ILister<out Identifiable> {
        // Each mapping branch pairs an item view model with a works summary, taking the column's
        // base works when a column exists, else the works' own.
        return ListerWrapper(userRepo.getUserInteraction(userId, filter)) { entity ->
            if (entity.parseResult is UserInteraction.Donation) {
                val donation = entity.parseResult as UserInteraction.Donation

                UserInteractionViewModel(
                    UserInteractionItemViewModel().also { viewModel ->
                        viewModel.initData(donation)
                    },
                    CommentWorksMetaViewModel().also { viewModel ->
                        // Prefer the column's works, fall back to the works itself
                        viewModel.initData(
                            donation.works.column?.getBaseWorks()
                                ?: donation.works.baseWorks, 1
                        )
                    }
                )
            } else if (entity.parseResult is UserInteraction.RecVote) {
                val vote = entity.parseResult as UserInteraction.RecVote

                UserInteractionViewModel(
                    UserInteractionItemViewModel().also { viewModel ->
                        viewModel.initData(vote)
                    },
                    CommentWorksMetaViewModel().also { viewModel ->
                        viewModel.initData(
                            vote.works.column?.getBaseWorks() ?: vote.works.baseWorks, 1
                        )
                    }
                )
            } else {
                // Any parse result other than Donation or RecVote falls through to this
                // placeholder.
                DummyEntity()
            }
        }
    }

    override fun onFilterChanged(filter: String?) {
        super.onFilterChanged(filter)

        // Only the vote filter gets a footer hint, about keeping just recent vote records; every
        // other filter clears it, so the hint does not linger after switching.
        if (filter == FILTER_VOTE) {
            binding?.list?.noMoreDataHintEntity =
                UserHomeListFooterHintViewBinder.Entity("只保留近三个月推荐票记录")
        } else {
            binding?.list?.noMoreDataHintEntity = null
        }
    }

    override fun initFilterViewData(): List<Pair<String, String?>> {
        return tags
    }

    override fun updateFilterCount(userProfile: UserProfile?) {
        super.updateFilterCount(userProfile)

        // With no profile, counts stay as the base class left them.
        if (userProfile == null) return

        binding?.filterViewList?.updateCount(FILTER_DONATION, userProfile.donation_count)
        // The list's filter view and the container header's filter view are updated together so
        // both show the same counts.
        container?.filterViewHeader?.updateCount(
            FILTER_DONATION,
            userProfile.donation_count
        )

        binding?.filterViewList?.updateCount(FILTER_VOTE, userProfile.rec_vote_count)
        container?.filterViewHeader?.updateCount(
            FILTER_VOTE,
            userProfile.rec_vote_count
        )

        // The list's filter view is hidden when the profile has no interaction data, matching
        // shouldShowFilter.
        binding?.filterViewList?.showIf(userProfile.hasInteractionData())
    }

    override fun shouldShowFilter(userProfile: UserProfile?): Boolean {
        return userProfile?.hasInteractionData() == true
    }

    override fun getPageName(): String {
        return "interaction"
    }

    override fun loadListData() {
        if (!checkPrivacyBeforeLoad()) return

        // The load-more call runs through doAsync instead of directly in this method.
        doAsync {
            binding?.list?.onLoadMore()
        }
    }

    companion object {
        /**
         * These keys go to the repository as the filter and are compared against in
         * onFilterChanged and updateFilterCount.
         */
        const val FILTER_DONATION = "donation"
        const val FILTER_VOTE = "rec_vote"
    }
}
