/*
 * Lists the long reviews under a floating filter bar with scope options (all, mine) and sort
 * options (score, time). Each filter change replaces the list's lister with one built from
 * LongReviewRepo for the new filter. Each Review is mapped to a ReviewItemViewModel, which
 * ReviewItemViewBinder2 renders. After the first load, the title shows the total count.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View

import com.talderex.book.reader.R
import com.talderex.book.reader.constant.FilterItem
import com.talderex.book.reader.entity.Review
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.helper.CommentFilter
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.ListerWrapper
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.LongReviewRepo
import com.talderex.book.reader.view.CommentFilterView
import com.talderex.book.reader.viewbinder.ReviewItemViewBinder2
import com.talderex.book.reader.viewmodel.CommentWorksMetaViewModel
import com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel
import com.talderex.book.reader.viewmodel.profile.CommentItemViewModel
import com.talderex.book.reader.viewmodel.profile.ReviewItemLikeBarViewModel
import com.talderex.book.reader.viewmodel.view.ReviewItemViewModel
import com.drakeet.multitype.MultiTypeAdapter

import org.jetbrains.anko.topPadding

open class LongReviewListFragment : ReviewListFragment(), TrackablePage {
    /**
     * Held so that onViewCreated can measure the bar's check-group height; it stays null until
     * onCreateTopView runs.
     */
    private var filerView: CommentFilterView? = null

    /**
     * The title starts without a count; onFirstDataLoadCompleted adds the total.
     */
    init {
        title = "全部长评"
        setPageEmptyHint(R.string.hint_no_long_review)
        disableForceDark()
    }

    /**
     * The returned bar is also stored in filerView for the padding step in onViewCreated.
     */
    override fun onCreateTopView(): View? {
        return CommentFilterView(requireContext()).apply {
            filterContainer(this@LongReviewListFragment)
            setNeedFilter(true)
            initFilter(CommentFilterView.ViewType.LONG_REVIEW, listOf(FilterItem.ALL.item, FilterItem.MINE.item),
                listOf(FilterItem.SCORE.item, FilterItem.TIME.item))
        }.also {
            filerView = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(false)

        // The work is posted so the height is read after layout. The list's top padding then
        // matches the floating bar, and the first row is not drawn under it. If the bar is gone by
        // then, the padding is 0.
        filerView?.post {
            list.topPadding = filerView?.getCheckGroupHeight() ?: 0
        }

    }

    /**
     * Wraps the repo lister for the current filter, so filter must be set before this runs. The
     * comment and works-meta child models are filled only when the review has works; otherwise
     * they stay uninitialised.
     */
    override fun onCreateLister(): ILister<ReviewItemViewModel> {
        return ListerWrapper(LongReviewRepo.filterLister(filter!!)) {
            ReviewItemViewModel(
                it,
                CommentItemViewModel().apply {
                    it.works?.let { works -> initData(it, works.baseWorks, list.context) }
                },
                ReviewItemLikeBarViewModel(it, callback as BaseLikeBarViewModel.Callback<Review>),
                CommentWorksMetaViewModel().apply {
                    it.works?.let { works -> initData(works.baseWorks, CommentWorksMetaViewModel.InfoStyle.Tags) }
                }
            )
        }
    }

    /**
     * Uses the same repo source as onCreateLister, but without the view-model mapping.
     */
    override fun onCreateFilterLister(): Lister<Review> {
        return LongReviewRepo.filterLister(filter!!)
    }

    /**
     * The filter is stored first because onCreateFilterLister reads it. Then the bottom extra is
     * cleared and a new wrapped lister, mapped as in onCreateLister, replaces the old one.
     */
    override fun onFilterChanged(newFilter: CommentFilter) {
        this.filter = newFilter
        resetBottomExtra()
        replaceLister(ListerWrapper(onCreateFilterLister()) {
            ReviewItemViewModel(
                it,
                CommentItemViewModel().apply {
                    it.works?.let { works -> initData(it, works.baseWorks, context) }
                },
                ReviewItemLikeBarViewModel(it, callback as BaseLikeBarViewModel.Callback<Review>),
                CommentWorksMetaViewModel().apply {
                    it.works?.let { works -> initData(works.baseWorks, CommentWorksMetaViewModel.InfoStyle.Tags) }
                }
            )
        })
    }

    override fun getLayoutRes() = R.layout.frag_base_recycler_page_themed

    override fun prepareData() {}

    override fun resetFirstDataLoadedFlag(): Boolean {
        return true
    }

    override fun getPageInfo(): PageInfo {
        return Page.LongReviews()
    }

    /**
     * For example, with 42 reviews the title becomes the base text followed by (42).
     */
    override fun onFirstDataLoadCompleted() {
        super.onFirstDataLoadCompleted()
        title = "全部长评(${lister?.totalCount})"
    }

    /**
     * Returning true makes the top view overlay the list, which is why onViewCreated pads the
     * list's top.
     */
    override fun topViewFloatOnRecyclerview(): Boolean {
        return true
    }

    override fun onCreateBottomView(): Nothing? {
        return null
    }

    /**
     * Calling super first keeps the base registrations, then ReviewItemViewModel items get their
     * binder.
     */
    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        super.onItemsRegister(adapter)
        adapter.register(ReviewItemViewModel::class.java, ReviewItemViewBinder2())
    }
}
