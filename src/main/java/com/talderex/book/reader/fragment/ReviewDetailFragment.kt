/*
 * Shows one book review as a header with its comments in an endlessly loading list, plus a reply
 * and like bar at the bottom. The ids come from the fragment arguments. prepareData loads the
 * review and its works, resolving a legacy id first when one is given, then adds the header and
 * sets the page title. The comment count title, the admin remark for a deleted review and the
 * one-time scroll to the first comment are added later by background loads that post back to the
 * UI thread. Event bus subscriptions keep the list, the count and the bottom bar in step with
 * edits made on other screens.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.Comment
import com.talderex.book.reader.entity.CommentEntity
import com.talderex.book.reader.entity.ListTitleEntity
import com.talderex.book.reader.entity.Review
import com.talderex.book.reader.event.CommentCreatedEvent
import com.talderex.book.reader.event.ReviewCommentReplyCreatedEvent
import com.talderex.book.reader.event.ReviewCommentUpdatedEvent
import com.talderex.book.reader.event.ReviewDeletedEvent
import com.talderex.book.reader.event.ReviewUpdatedEvent
import com.talderex.book.reader.extension.alertWithMessage
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.extension.scrollPositionToTop
import com.talderex.book.reader.extension.supportFragmentUiThread
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.fragment.interfaces.UgcManageable
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.reviewRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.ReplyBottomView
import com.talderex.book.reader.view.ReviewOperationView
import com.talderex.book.reader.view.decoration.ArkDividerDecoration
import com.talderex.book.reader.viewbinder.AdminOnlyHintViewBinder
import com.talderex.book.reader.viewbinder.ListCommentItemViewBinder
import com.talderex.book.reader.viewbinder.ListTitleViewBinder
import com.talderex.book.reader.viewbinder.ReviewDetailViewBinder
import com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel
import com.talderex.book.reader.viewmodel.profile.CommentItemLikeBarViewModel
import com.talderex.book.reader.viewmodel.profile.CommentItemViewModel
import com.talderex.book.reader.viewmodel.view.ListCommentItemViewModel
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.max

/**
 * Acts as the like-bar callback for each comment row, the operation listener for the review
 * header, and the manager for report, block and delete actions on comments.
 */
class ReviewDetailFragment : BaseEndlessRecyclerListFragment<ListCommentItemViewModel>(),
    BaseLikeBarViewModel.Callback<CommentEntity>,
    ReviewOperationView.OperationListener,
    TrackablePage,
    UgcManageable<CommentEntity> {
    /**
     * Set from the arguments in onCreate; when a legacy id is resolved in prepareData, all three
     * ids are overwritten with the resolved values.
     */
    private var worksId: Int = 0
    private var reviewId: Int = 0
    /**
     * Filled from the loaded review only when no works id was passed, so the header can still be
     * built.
     */
    private var worksIdForLegacyReview: Int = 0
    /**
     * -1 means no rating id was passed.
     */
    private var ratingId: Int = -1
    /**
     * Starts empty and is replaced in prepareData; the title and each comment row's data are built
     * from it.
     */
    private var works: BaseWorks = BaseWorks.emptyWorks()

    /**
     * Assigned in onCreateBottomView, and refreshBottomView reads it, so the review must not be
     * set before the bottom view exists.
     */
    private lateinit var bottomView: ReplyBottomView

    /**
     * One-shot guard that keeps focusCommentIfNeeded from scrolling more than once.
     */
    private var commentFocused = false

    /**
     * Bundle.getInt gives 0 for a missing key, so 0 means no comment to scroll to; null only
     * arises when there are no arguments.
     */
    private val commentIdArg: Int? by lazy {
        arguments?.getInt(KEY_COMMENT_ID)
    }

    private val legacyReviewIdArg: Int by lazy {
        arguments?.getInt(KEY_LEGACY_REVIEW_ID, -1) ?: -1
    }

    private val focusCommentArg: Boolean by lazy {
        arguments?.getBoolean(KEY_FOCUS_COMMENT, false) ?: false
    }

    /**
     * Placeholder title shown until prepareData knows the works title.
     */
    init {
        setTitle(str(R.string.title_review_detail))
        setBottomEmptyHint(R.string.hint_empty_comment)
    }

    /**
     * Every non-null assignment, including those from background threads, posts a bottom bar
     * refresh to the UI thread; assigning null leaves the bar unchanged.
     */
    private var review: Review? = null
        set(entity) {
            field = entity
            if (entity == null) {
                return
            }
            runOnUiThreadSafe {
                refreshBottomView(review!!)
            }
        }

    /**
     * The ids are read before super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        worksId = arguments?.getInt(KEY_WORKS_ID) ?: 0
        reviewId = arguments?.getInt(KEY_REVIEW_ID) ?: 0
        ratingId = arguments?.getInt(KEY_RATING_ID, -1) ?: -1

        super.onCreate(savedInstanceState)

        divider = (
            ArkDividerDecoration(context!!, 1)
                .setDrawable(R.drawable.bg_theme_horizontal_divider)
                .setStartPadding(Res.getDimensionPixelSize(R.dimen.page_horizontal_normal_padding))
                .setEndPadding(Res.getDimensionPixelSize(R.dimen.page_horizontal_normal_padding))
        )

        // Ids are matched as strings, so a comment id argument of 42 matches an item whose
        // comment.id is "42".
        commentIdArg?.let { commentId ->
            if (commentId != 0) {
                itemToScrollFinder = { item ->
                    item.comment.id == commentId.toString()
                }
            }
        }
    }

    /**
     * Runs off the UI thread. The first positive value wins: reviewId, then the legacy id, and
     * otherwise ratingId is used alone. For example, reviewId 0 and legacy id 7 take the
     * getByLegacyId path.
     */
    @Throws(DataLoadException::class)
    override fun prepareData() {
        super.prepareData()

        review = if (reviewId > 0) {
            reviewRepo.getReviewByReviewId(ratingId, reviewId)
        } else if (legacyReviewIdArg > 0) {
            // A legacy review id is resolved to the current ids before the comments are listed
            reviewRepo.getByLegacyId(legacyReviewIdArg).also {
                // The lister is rebuilt because onCreateLister captures ratingId and reviewId when
                // it is called, and the ones it captured earlier were the unresolved values.
                ratingId = it.id
                reviewId = it.reviewId
                worksId = it.worksId
                lister = onCreateLister()
            }
        } else {
            reviewRepo.get(ratingId)
        }
        works = worksRepo.getWorks(worksId)

        // Runs after works is loaded, and the header uses the ids as resolved above.
        prepareHeader()

        // The title ends in the long review form when the works has a non-empty review title, and
        // in the short form otherwise.
        runOnUiThreadSafe {
            setTitle(
                if (!TextUtils.isEmpty(works.review?.title)) {
                    "《${works.title}》的长评"
                } else {
                    "《${works.title}》的书评"
                }
            )
            dismissLoadingDialog()
        }
    }

    /**
     * Wraps the repository's comment lister so that each CommentEntity becomes a row model with
     * its own display model and like bar. The like bar's callback is this fragment.
     */
    override fun onCreateLister(): ILister<ListCommentItemViewModel> {
        val commentLister = reviewRepo.listComments(ratingId, reviewId)
        return ListCommentItemViewModelWrapper(commentLister) {
            val viewModel = CommentItemViewModel()
            viewModel.initListCommentData(it, works)

            val likeBar = CommentItemLikeBarViewModel(it, this)
            ListCommentItemViewModel(it, viewModel, likeBar)
        }
    }

    /**
     * With a known works id the header is added right away; otherwise addHeaderIfNeeded inserts it
     * at index 0 once the review is loaded.
     */
    private fun prepareHeader() {
        if (worksId > 0) {
            items.add(
                ReviewDetailViewBinder.ReviewDetailEntity(worksId, reviewId, ratingId)
            )
            // Posted so that it runs after layout, when the header's height is known; the loading
            // view is then pushed below the header.
            list.post {
                if (list.childCount > 0) {
                    val firstChild = list.getChildAt(0)
                    setLoadingViewTopMargin(firstChild.height)
                }
            }
        }

        addHeaderIfNeeded()
    }

    /**
     * Refreshes the comment count title and the optional scroll once the first page of comments
     * has arrived.
     */
    override fun onFirstDataLoadCompleted() {
        super.onFirstDataLoadCompleted()

        refreshCommentCount()
        focusCommentIfNeeded()
        dismissLoadingDialog()
    }


    /**
     * Reply opens a dialog for the review itself. Like and dislike run background tasks holding
     * the current review, and all three do nothing until the review is loaded.
     */
    override fun onCreateBottomView(): View {
        return ReplyBottomView(requireContext()).also { rev ->
            rev.onReply = {
                review?.let {
                    ReviewReplyDialogFragment(it.id)
                        .show(rev)
                }
            }

            rev.onLike = {
                review?.let {
                    rev.doAsync(task = ReviewDetailFragmentOnCreateBottomViewClosure1x2x1x1(it))
                }
            }

            rev.onDislike = {
                review?.let {
                    rev.doAsync(task = ReviewDetailFragmentOnCreateBottomViewClosure1x3x1x1(it))
                }
            }

            bottomView = rev
        }
    }

    /**
     * The item types match what the list holds: comment rows, the review header, a plain String
     * for the admin remark, and the count title.
     */
    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(ListCommentItemViewModel::class.java, ListCommentItemViewBinder())

        adapter.register(
            ReviewDetailViewBinder.ReviewDetailEntity::class.java,
            ReviewDetailViewBinder().setOperationListener(this)
        )
        adapter.register(String::class.java, AdminOnlyHintViewBinder())
        adapter.register(ListTitleEntity::class.java, ListTitleViewBinder())
    }

    override fun shouldShowBottomEmptyHint(): Boolean {
        return items?.none { it is Comment } ?: true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareOptionMenu()

        list.itemAnimator = null
    }

    /**
     * The share item's visibility is set later on the UI thread; it is hidden for a deleted review
     * and shown only when the review has content. If the review is not loaded yet, the item keeps
     * its current state.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val menuShare = menu.findItem(R.id.action_share)
        doAsync({ e ->
            ToastUtils.showToast(this@ReviewDetailFragment, e)
        }) {
            supportFragmentUiThread {
                review?.let {
                    if (it.isDeleted) {
                        menuShare?.isVisible = false
                    } else {
                        menuShare?.isVisible = it.hasContent()
                    }
                }
            }
        }
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * postValue lets the up-vote state be updated from any thread.
     */
    private fun refreshBottomView(review: Review) {
        bottomView.isUpVoted.postValue(review.isUpVoted)
    }

    /**
     * Fetches the review again to get a fresh count. With a count of 3 and the header at index 0,
     * the title "回复 (3)" goes to index 1. A count of 0, or a missing header, shows the empty hint
     * instead.
     */
    internal fun refreshCommentCount() {
        doAsync {
            val currentReview = reviewRepo.getReviewByReviewId(ratingId, reviewId)
            uiThread {
                // Any old count title is dropped on the UI thread right before the new one is
                // inserted, so overlapping refreshes never stack titles.
                items.removeAll {
                    it is ListTitleEntity
                }

                val indexOfReview = items.indexOfFirst {
                    it is ReviewDetailViewBinder.ReviewDetailEntity
                }
                if (currentReview.commentCount != 0 && indexOfReview != -1) {
                    items.add(indexOfReview + 1, ListTitleEntity("回复 (${currentReview.commentCount})"))
                } else {
                    showBottomEmptyHint()
                }
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Called both after the first page loads and after the review loads, and the 500 ms delay
     * gives the list time to lay out. It scrolls only when the focus argument is set, the list
     * holds more than the header, and no earlier call has scrolled.
     */
    private fun focusCommentIfNeeded() {
        list.postDelayed({
            synchronized(list) {
                if (commentFocused || !focusCommentArg) return@synchronized
                val itemsCount = adapter?.items?.size ?: 0
                // Returns without setting commentFocused, so a later call can still scroll once
                // more items exist.
                if (itemsCount <= 1) return@postDelayed
                list.scrollPositionToTop(1)
                commentFocused = true
            }
        }, 500)
    }

    /**
     * One handler for several event types; each branch first checks that the event belongs to this
     * review before acting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        if (event is ReviewDeletedEvent) {
            if (!event.isValidForReviewId(ratingId)) {
                return
            }
            // The review was deleted, so the page closes.
            finish()
        } else if (event is CommentCreatedEvent) {
            if (!event.isValidForReviewId(ratingId)) {
                return
            }

            // Sets the scroll target to the new comment, then reloads the list as if it were the
            // first load so that the list scrolls to it.
            itemToScrollFinder = {
                it.comment.id == event.commentId.toString()
            }
            setFirstDataLoad(true)
            refreshSilently()
            refreshCommentCount()
        } else if (event is ReviewCommentUpdatedEvent) {
            updateEntity(event.comment)
        } else if (event is ReviewCommentReplyCreatedEvent) {
            // Replies are matched on the review's id rather than ratingId, and nothing happens
            // before the review is loaded.
            review?.let { review ->
                if (event.ratingId == review.id) {
                    itemToScrollFinder = {
                        it.comment.id == event.createdComment.id
                    }
                    setFirstDataLoad(true)
                    refreshSilently()
                    refreshCommentCount()
                }
            }
        }
    }

    /**
     * Swaps in a freshly built row at the same index so that only that row is rebound; a comment
     * not in the list is ignored.
     */
    private fun updateEntity(comment: CommentEntity) {
        val indexOfComment = items.indexOfFirst {
            it is ListCommentItemViewModel && it.comment.id == comment.id
        }

        if (indexOfComment > -1) {
            items.removeAt(indexOfComment)
            val viewModel = CommentItemViewModel()
            viewModel.initListCommentData(comment, works)
            val likeBar = CommentItemLikeBarViewModel(comment, this)

            items.add(
                indexOfComment, ListCommentItemViewModel(
                    comment,
                    viewModel,
                    likeBar
                )
            )

            adapter?.notifyItemChanged(indexOfComment)
        }
    }

    /**
     * Loads the review again in the background and then, on the UI thread, copies the author's
     * agentId onto any Comment item by the same user.
     */
    private fun addHeaderIfNeeded() {
        doAsync {
            review = if (reviewId > 0) {
                reviewRepo.getReviewByReviewId(ratingId, reviewId)
            } else {
                reviewRepo.get(ratingId)
            }


            supportFragmentUiThread {
                review?.let { review ->
                    items.filterIsInstance<Comment>().forEach { comment ->
                        if (comment.user.id == review.author.id) {
                            comment.user.agentId = review.author.agentId
                        }
                    }

                    // This covers the legacy case, where no header was added in prepareHeader.
                    if (worksId <= 0) {
                        worksIdForLegacyReview = review.worksId
                        items?.add(
                            0,
                            ReviewDetailViewBinder.ReviewDetailEntity(worksIdForLegacyReview, reviewId, ratingId)
                        )
                        adapter?.notifyDataSetChanged()
                    }

                    // The check on existing String items keeps the admin remark from being
                    // inserted twice when this runs again.
                    if (review.isDeleted && items!!.count { it is String } <= 0) {
                        val index = items?.indexOfFirst {
                            it is ReviewDetailViewBinder.ReviewDetailEntity
                        } ?: -1
                        if (index >= 0) {
                            items?.add(index + 1, review.adminRemark)
                            adapter?.notifyDataSetChanged()
                        }
                    }
                    focusCommentIfNeeded()
                }
            }
        }
    }


    /**
     * Deletes the review only after the user confirms, using whatever review is loaded at that
     * moment.
     */
    override fun doDelete() {
        alertWithMessage(
            str(R.string.msg_confirm_to_delete_review),
            null,
            R.string.dialog_button_ok,
            R.string.dialog_button_cancel,
            {
                deleteReview(review)
            })
    }

    /**
     * The edit screen is given the works id, not a review id.
     */
    override fun doEdit() {
        review?.let {
            ReviewEditFragment().withArguments(
                "worksId" to it.worksId
            ).showAsActivity(this)
        }
    }

    /**
     * Errors show a delete-failed toast; the delete itself runs in a background task holding the
     * review and this fragment.
     */
    private fun deleteReview(review: Review?) {
        if (review == null) {
            return
        }

        doAsync({ e ->
            ToastUtils.showToast(
                this@ReviewDetailFragment,
                e,
                R.string.toast_general_delete_failed
            )
        }, ReviewDetailFragmentDeleteReviewClosure1x2(review, this))
    }

    /**
     * The row is removed only when found at a position above 0, so an item at index 0 is never
     * removed.
     */
    internal fun removeCommentInAdapter(comment: CommentEntity) {
        val indexOfFirst = items?.firstOrNull {
            it is ListCommentItemViewModel && it.comment.id == comment.id
        }

        val position = if (indexOfFirst != null) items.indexOf(indexOfFirst) else -1

        if (position > 0) {
            items?.removeAt(position)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Sharing passes ratingId as the share fragment's reviewId, and does nothing until the review
     * is loaded.
     */
    private fun prepareOptionMenu() {

        optionsMenu(R.menu.share) {
            review?.let {
                val shareFragment = ShareReviewEditDialogFragment()
                shareFragment.worksId = it.worksId
                shareFragment.reviewId = ratingId
                shareFragment.mReview = it
                shareFragment.show(PageOpenHelper.from(this))
            }
        }

    }

    /**
     * Replaces the review only when the ids match, and refreshes the bottom bar directly as well
     * as through the setter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReviewUpdatedEvent) {
        if (review != null && event.entity.id == review!!.id) {
            review = event.entity
            refreshBottomView(event.entity)
        }

    }

    /**
     * Both the error handling and the work run as separate task objects; the work is given the
     * comment.
     */
    override fun onClickLike(view: View, comment: CommentEntity) {
        doAsync(ReviewDetailFragmentOnClickLikeClosure(), ReviewDetailFragmentOnClickLikeClosure2(comment))
    }

    override fun onClickReply(view: View, comment: CommentEntity) {
        // Replies to a comment on its target; a comment id that is not numeric is sent as 0.
        ReviewReplyDialogFragment(comment.targetId, comment.id.toIntOrNull() ?: 0).show(this)
    }

    override fun onClickMore(view: View, comment: CommentEntity) {
        showManageFragment(comment, view)
    }

    override fun postByMe(comment: CommentEntity): Boolean {
        return comment.createdByMe()
    }

    override fun doReport(comment: CommentEntity, requestParam: JsonRequestParam) {
        reviewRepo.reportReviewComment(comment, requestParam)
    }

    override fun getTargetUserId(comment: CommentEntity): Int {
        return comment.user.id
    }

    override fun isTargetUserInBlackList(comment: CommentEntity): Boolean {
        return comment.user.is_blocked
    }

    override fun doDelete(comment: CommentEntity) {
        alertWithMessage(
            str(R.string.msg_confirm_to_delete_comment),
            null,
            R.string.dialog_button_ok,
            R.string.dialog_button_cancel,
            {
                deleteComment(comment)
            }
        )
    }

    /**
     * Comments cannot be edited here, so the empty doEdit below is never needed for an edit
     * action.
     */
    override fun canEdit(comment: CommentEntity): Boolean {
        return false
    }

    override fun doEdit(comment: CommentEntity) {

    }

    /**
     * Updates the in-memory flag only; the row is not rebound.
     */
    override fun blackListChanged(comment: CommentEntity, inBlackList: Boolean) {
        comment.user.is_blocked = inBlackList
    }

    /**
     * The larger of the two ids is used. For example, reviewId 0 with legacy id 7 gives 7, and
     * with no legacy argument max(12, -1) gives 12.
     */
    override fun getPageInfo(): PageInfo {
        return Page.Review(max(reviewId, legacyReviewIdArg))
    }

    /**
     * On failure the loading dialog is dismissed on the UI thread before the toast is shown.
     */
    private fun deleteComment(comment: CommentEntity) {
        doAsync({ e ->
            runOnUiThreadSafe {
                dismissLoadingDialog()
            }
            ToastUtils.showToast(
                this@ReviewDetailFragment,
                e,
                R.string.toast_general_delete_failed
            )

        }, ReviewDetailFragmentDeleteCommentClosure2(comment, this))
    }

    override fun resetFirstDataLoadedFlag(): Boolean = true
    override fun bottomViewFloatOnRecyclerview(): Boolean = true

    /**
     * Argument keys read in onCreate and by the lazy properties above.
     */
    companion object {
        const val KEY_WORKS_ID = "key_works_id"
        const val KEY_REVIEW_ID = "key_review_id"
        const val KEY_RATING_ID = "key_rating_id"
        const val KEY_COMMENT_ID = "key_comment_id"
        const val KEY_LEGACY_REVIEW_ID = "key_legacy_review_id"
        const val KEY_FOCUS_COMMENT = "key_focus_comment"
    }

}
