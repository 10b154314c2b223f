/*
 * Shows a paged, filterable list of reviews for one works, followed by a collapsible section of
 * hidden reviews. The main lister and the hidden-review lister both go through ListerWrapper,
 * which turns each Review into a ReviewItemViewModel with comment and like-bar view models. When
 * the main list finishes loading, checkBottomExtra fetches the first hidden page and, if any,
 * appends an Int header whose binder toggles expansion. Expanding adds the stored hidden items to
 * items, and later pages come through BottomExtraLoadMoreDelegate. Filter changes and refreshes
 * clear the hidden-section state so it is fetched again from its first page.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.constant.FilterItem
import com.talderex.book.reader.delegate.BottomExtraLoadMoreDelegate
import com.talderex.book.reader.delegate.ReviewCallbackDelegate
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.Review
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ReviewCreatedEvent
import com.talderex.book.reader.event.ReviewDeletedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.supportFragmentUiThread
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.fragment.share.ShareWorksEditFragment
import com.talderex.book.reader.helper.CommentFilter
import com.talderex.book.reader.helper.FilterContainer
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.ListerWrapper
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.reviewRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.MyReviewView
import com.talderex.book.reader.view.bottom.ReviewListBottomView
import com.talderex.book.reader.view.decoration.ArkDividerDecoration
import com.talderex.book.reader.viewbinder.BottomHiddenItemHeaderViewBinder
import com.talderex.book.reader.viewbinder.ReviewItemViewBinder
import com.talderex.book.reader.viewmodel.profile.CommentItemViewModel
import com.talderex.book.reader.viewmodel.profile.ReviewItemLikeBarViewModel
import com.talderex.book.reader.viewmodel.view.ReviewItemViewModel
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class ReviewListFragment : BaseEndlessRecyclerListFragment<ReviewItemViewModel>(),
    BottomHiddenItemHeaderViewBinder.ReviewHiddenCommentCallback, FilterContainer<CommentFilter>, BottomExtraLoadMoreDelegate.BottomExtraLoadSubject, TrackablePage {

    /**
     * Read once from the arguments; it is 0 when the arguments or the key are missing.
     */
    val worksId by lazy { arguments?.getInt(CommentTabFragment.KEY_WORKS_ID) ?: 0 }
    private var commentFilter: CommentFilter? = null

    /**
     * The getter builds a default filter for worksId sorted by score on first read, so it returns
     * null only if null is later assigned; getCurrentFilter would then throw on the !!.
     */
    var filter: CommentFilter?
        get() {
            if (commentFilter == null) {
                commentFilter = CommentFilter.createDefault().edit()
                    .id(worksId)
                    .sort(FilterItem.SCORE.item)
                    .build()
            }

            return commentFilter
        }
        set(filter) {
            commentFilter = filter
        }

    private var titleStr = ""
    /**
     * Holds an empty placeholder until prepareData loads the real works, so view models built
     * before then get the placeholder.
     */
    private var works: BaseWorks = BaseWorks.emptyWorks()

    /**
     * A single lister shared by checkBottomExtra and onBottomExtraLoadMore, so each loadMore
     * continues the same paging until resetBottomExtra resets it.
     */
    private val bottomExtraLister by lazy {
        reviewRepo.hiddenListForWorks(worksId)
    }
    /**
     * Hidden-review view models loaded so far, kept apart from items so that collapsing can remove
     * exactly these entries.
     */
    private var bottomExtraItems: MutableList<Any> = ArrayList()
    private var bottomExtraExpanded = false
    private var bottomExtraLoading = false
    /**
     * Starts true and becomes false once the first hidden fetch comes back empty; resetBottomExtra
     * does not restore it, so the section is not checked again for this fragment instance.
     */
    private var hasBottomExtra = true
    /**
     * Stops checkBottomExtra from fetching and adding a second header when onAllItemsLoaded fires
     * again.
     */
    private var bottomExtraHeaderAdded = false
    private var bottomView: MyReviewView? = null
    private lateinit var bottomExtraLoadMoreDelegate: BottomExtraLoadMoreDelegate

    init {
        setPageEmptyHint(R.string.hint_empty_review, false, R.drawable.empty_comment)
        setTitleUpdatedToActivity(true)
        enableFooter = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        // A created review is wrapped the same way the listers wrap theirs and inserted at the top
        // of the list.
        if (event is ReviewCreatedEvent) {
            event.review?.let { review ->
                val commentVM = CommentItemViewModel()
                commentVM.initData(review, works, context)
                val likeBarVM = ReviewItemLikeBarViewModel(review, callback)
                val commentItem = ReviewItemViewModel(review, commentVM, likeBarVM)
                items.add(0, commentItem)
                adapter?.items = items
                adapter?.notifyItemInserted(0)
            }
        } else if (event is ReviewDeletedEvent) {
            // A linear search removes only the first item whose comment id matches ratingId; if
            // nothing matches, items is left unchanged.
            var index = -1
            for ((i, item) in items.withIndex()) {
                if (item is ReviewItemViewModel && item.comment.id == event.ratingId) {
                    index = i
                    break
                }
            }
            if (index != -1) {
                items.removeAt(index)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first means only the works_discussion entries are shown.
        menu.clear()
        inflater.inflate(R.menu.works_discussion, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_works_info -> {
                ProfileActivity().from(this).open(works.id)
                return true
            }
            R.id.action_share -> {
                ShareWorksEditFragment(worksId).show(this)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Built here and attached in onViewCreated; it is lateinit, so touching it before onCreate
        // throws.
        bottomExtraLoadMoreDelegate = BottomExtraLoadMoreDelegate(this)

        val divider = ArkDividerDecoration(context, 1)
            .setDrawable(R.drawable.bg_theme_horizontal_divider)
            .setStartPadding(Res.getDimensionPixelSize(R.dimen.page_horizontal_normal_padding))
            .setEndPadding(Res.getDimensionPixelSize(R.dimen.page_horizontal_normal_padding))
        this.divider = divider
    }

    @Throws(DataLoadException::class)
    override fun prepareData() {
        // Loads the works before the first page; because is_fanfiction decides which bottom view
        // is used, the bottom view is rebuilt on the UI thread afterwards.
        works = worksRepo.getWorks(worksId) as BaseWorks

        runOnUiThreadSafe {
            updateBottomView(onCreateBottomView())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomExtraLoadMoreDelegate.attach(this)

        bottomView?.worksId(worksId)

        setHasOptionsMenu(true)
        list.itemAnimator = null
        // The callback is attached to the adapter and registered on the event bus here, and
        // unregistered only in onDestroy.
        adapter!!.let { callback.attach(it) }
        EventBusUtils.register(callback)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(callback)
    }

    protected val callback by lazy {
        ReviewCallbackDelegate(this).apply {
            // Creating or removing an item rebuilds the bottom view.
            onItemCreated = {
                updateBottomView(onCreateBottomView())
            }
            onItemRemoved = {
                updateBottomView(onCreateBottomView())
            }
        }
    }

    override fun getCurrentFilter(): CommentFilter = filter!!

    override fun onFilterChanged(newFilter: CommentFilter) {
        filter = newFilter
        // The hidden section is reset before the lister is swapped, so hidden items loaded under
        // the previous filter are dropped. The new filter is passed unchanged, unlike in
        // onCreateInnerLister.
        resetBottomExtra()

        val model = onCreateFilterLister()
        val wrapper = ListerWrapper(model) {
            val commentVM = CommentItemViewModel()
            commentVM.initData(it, works, context)
            val likeBarVM = ReviewItemLikeBarViewModel(it, callback)
            ReviewItemViewModel(it, commentVM, likeBarVM)
        }
        replaceLister(wrapper)
    }

    override fun onCreateLister(): ILister<ReviewItemViewModel> {
        val model = onCreateInnerLister()
        return ListerWrapper(model) {
            val commentVM = CommentItemViewModel()
            commentVM.initData(it, works, context)
            val likeBarVM = ReviewItemLikeBarViewModel(it, callback)
            ReviewItemViewModel(it, commentVM, likeBarVM)
        }
    }

    open fun onCreateInnerLister(): Lister<Review> {
        var workFilter = this.filter
        // A sort of ALL is swapped for SCORE while the filter value is kept; for example, sort ALL
        // with filter MINE becomes sort SCORE with filter MINE. Any other sort passes through as
        // it is.
        if (filter?.sort == FilterItem.ALL.item) {
            workFilter = CommentFilter.Builder(filter?.toUri()).
                sort(FilterItem.SCORE.item).
                filter(filter?.filter).
                build()
        }

        return reviewRepo.listForWorks(workFilter!!)
    }

    open fun onCreateFilterLister(): Lister<Review> {
        return reviewRepo.listForWorks(filter!!)
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(ReviewItemViewModel::class.java, ReviewItemViewBinder())
        val headerBinder = BottomHiddenItemHeaderViewBinder().registerCallback(this)
        // The hidden-section header is a plain Int (the hidden total) in items, so it is
        // registered under the boxed Integer type.
        adapter.register(Int::class.javaObjectType, headerBinder)
    }

    override fun onCreateBottomView(): View? {

        // A MyReviewView is always created and stored in bottomView, but when is_fanfiction is
        // true a ReviewListBottomView is returned instead.
        bottomView = MyReviewView(requireContext()).also {
            it.worksId(worksId)
        }
        return when (works.is_fanfiction) {
            true -> ReviewListBottomView(requireContext()).also {
                it.worksId = worksId
            }
            else -> bottomView!!
        }
    }

    override fun onFirstDataLoadCompleted() {
        super.onFirstDataLoadCompleted()
        // For example, with a total count of 12 the result is the formatted title_review text
        // followed by "（12）"; a null lister prints "null" inside the brackets.
        titleStr = Res.getString(R.string.title_review, works.title) + "（" + lister?.totalCount + "）"
    }

    override fun onAllItemsLoaded(items: MutableList<Any>) {
        super.onAllItemsLoaded(items)
        // Hidden reviews are not looked up while the MINE filter is active.
        if (filter?.filter != FilterItem.MINE.item) {
            checkBottomExtra()
        }
    }

    override fun getPageInfo(): PageInfo
        = Page.Reviews(worksId)

    override fun bottomViewFloatOnRecyclerview(): Boolean {
        return true
    }

    override fun resetFirstDataLoadedFlag(): Boolean {
        return true
    }

    override fun shouldShowBottomEmptyHint(): Boolean {
        // Only review rows count, so a list that holds nothing but the Int header still shows the
        // empty hint; a null items gives false.
        return items?.filterIsInstance(ReviewItemViewModel::class.java)?.isEmpty() ?: false
    }

    override fun useLoadingView(): Boolean {
        return false
    }

    override fun onRefresh() {
        // Reset before the refresh, so the hidden lister starts again from its first page.
        resetBottomExtra()
        super.onRefresh()
    }

    fun resetBottomExtra() {
        bottomExtraHeaderAdded = false
        bottomExtraLoading = false
        bottomExtraItems = ArrayList()
        bottomExtraExpanded = false
        bottomExtraLister.reset()
    }

    override fun onBottomHintClicked() {
        // While the hidden section is expanded, tapping the bottom hint loads the next hidden page
        // instead of the default action.
        if (bottomExtraExpanded && hasBottomExtra) {
            onBottomExtraLoadMore()
        } else {
            super.onBottomHintClicked()
        }
    }

    override fun onHiddenReviewCommentExpandHandlerClicked(): Boolean {
        bottomExtraExpanded = !bottomExtraExpanded

        if (bottomExtraExpanded) {
            // Hidden items are appended after the current end, and the list scrolls to the first
            // of them; with 10 items (header included), they start at position 10.
            val position = items?.size ?: 0
            items?.addAll(bottomExtraItems)
            adapter?.notifyDataSetChanged()
            list.smoothScrollToPosition(position)
        } else {
            // removeAll removes the entries equal to those in bottomExtraItems, leaving the header
            // and the main reviews.
            items?.removeAll(bottomExtraItems)
            adapter?.notifyDataSetChanged()
        }

        return bottomExtraExpanded
    }

    override fun canBottomExtraLoadMore(): Boolean {
        // Loading more requires that hidden reviews exist, no load is running, the section is
        // expanded and the lister reports more pages.
        return hasBottomExtra && !bottomExtraLoading && bottomExtraExpanded && bottomExtraLister.hasMore()
    }

    override fun onBottomExtraLoadMore() {
        bottomExtraLoading = true
        doAsync({
            // This first lambda handles failure: it shows the load error and clears the flag so a
            // later attempt can run.
            showBottomLoadError()
            bottomExtraLoading = false
        }) {
            showBottomRefresh()

            // loadMore fetches the next page from the shared bottomExtraLister and maps it like
            // the main list.
            val data = ListerWrapper(bottomExtraLister) {
                val commentVM = CommentItemViewModel()
                commentVM.initData(it, works, context)
                val likeBarVM = ReviewItemLikeBarViewModel(it, callback)
                ReviewItemViewModel(it, commentVM, likeBarVM)
            } . loadMore()

            supportFragmentUiThread {
                // The refresh indicator is dismissed and the loading flag cleared even on an empty
                // page.
                dismissBottomRefresh()
                if (data.isNotEmpty()) {
                    // A new page goes into both bottomExtraItems and items, so a later collapse
                    // also removes it.
                    bottomExtraItems.addAll(data)
                    items?.addAll(data)
                    adapter?.notifyDataSetChanged()
                }
                bottomExtraLoading = false
            }
        }
    }

    private fun checkBottomExtra() {
        // Fetches the first hidden page and stores it in bottomExtraItems; those rows enter items
        // only once the header is expanded.
        if (hasBottomExtra && !bottomExtraHeaderAdded) {
            doAsync({
                bottomExtraLoading = false
            }) {
                val data = ListerWrapper(bottomExtraLister) {
                    val commentVM = CommentItemViewModel()
                    commentVM.initData(it, works, context)
                    val likeBarVM = ReviewItemLikeBarViewModel(it, callback)
                    ReviewItemViewModel(it, commentVM, likeBarVM)
                }.loadMore()

                supportFragmentUiThread {
                    bottomExtraItems.addAll(data)
                    if (data.isNotEmpty()) {
                        // header item carrying the number of hidden reviews
                        items?.add(bottomExtraLister.totalCount)
                        bottomExtraHeaderAdded = true

                        adapter?.notifyItemInserted(items!!.size - 1)
                    } else {
                        // An empty first page turns the hidden section off, which blocks both
                        // further checks and load-more.
                        hasBottomExtra = false
                    }
                    bottomExtraLoading = false
                }
            }
        }
    }
}
