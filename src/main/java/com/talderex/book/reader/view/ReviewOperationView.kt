/*
 * Shows a review's favorite and reply counts with a more-menu button, and handles managing and
 * reporting that review. The host assigns review, and its setter refreshes both count labels. The
 * click listeners installed during construction read the stored review only when tapped, so they
 * act on whichever review was set last. Edit and delete go to the host's OperationListener, while
 * reporting and block-state changes are handled here using the review's id and author.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewReviewOperationBinding
import com.talderex.book.reader.entity.Review
import com.talderex.book.reader.event.ReviewChangedEvent
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.ReportDialogFragment
import com.talderex.book.reader.fragment.ReviewFavUserListFragment
import com.talderex.book.reader.fragment.interfaces.UgcManageable
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.repo.reviewRepo
import com.talderex.book.reader.util.RichText

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReviewOperationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), ReportDialogFragment.Listener, UgcManageable<Review?> {

    private val binding = ViewReviewOperationBinding.inflate(inflator, this, true)

    /**
     * This runs before reviewData's own initializer below, so updateView may only install
     * listeners; a review assigned here would be reset to null.
     */
    init {
        updateView()
    }

    private var reviewData: Review? = null

    var review: Review?
        get() = reviewData
        set(v) {
            // Setting a review only relabels the counts; the listeners read it at tap time and
            // need no rebinding.
            reviewData = v
            setFavCountText(v?.usefulCount)
            setReplyCountText(v?.commentCount)
        }


    var mOperationListener: OperationListener? = null
    var mVoteListener: VoteListener? = null

    override fun postByMe(comment: Review?): Boolean {
        return comment != null && comment.isPostedByMe
    }

    override fun canEdit(comment: Review?): Boolean {
        return true
    }

    /**
     * The argument is ignored; delete and edit are forwarded to the host listener, and nothing
     * happens when no listener is set.
     */
    override fun doDelete(comment: Review?) {
        mOperationListener?.doDelete()
    }

    override fun doEdit(comment: Review?) {
        mOperationListener?.doEdit()
    }

    /**
     * Reports the review currently shown, using id 0 when no review is set; the two-argument
     * overload below ignores its comment and ends up here too.
     */
    override fun doReport(requestParam: JsonRequestParam) {
        reviewRepo.reportReview(review?.id ?: 0, requestParam)
    }

    override fun doReport(comment: Review?, requestParam: JsonRequestParam) {
        doReport(requestParam)
    }

    override fun blackListChanged(comment: Review?, inBlackList: Boolean) {
        comment?.author?.is_blocked = inBlackList
    }

    override fun getTargetUserId(comment: Review?): Int {
        return comment?.author?.id ?: 0
    }

    override fun isTargetUserInBlackList(comment: Review?): Boolean {
        return comment?.author?.is_blocked == true
    }

    private fun updateView() {
        binding.moreBtn.setOnClickListener {
            showManageFragment(review, it)
        }

        binding.favCount.setOnClickListener {
            // The list of users who favorited opens only when the count is above 0; with no review
            // or a zero count the tap does nothing.
            if (reviewData?.let { it.usefulCount > 0 } == true) {
                ReviewFavUserListFragment().also { it.withArguments(ReviewFavUserListFragment.KEY_REVIEW_ID to review?.id) }.showAsActivity(this)
            }
        }
    }

    private fun setFavCountText(num: Int?) {
        // Zero and null both show the placeholder string; for example, 12 gives "12", a space,
        // then the favorite label.
        if (num != null && num != 0) {
            binding.favCount.text = RichText()
                    .append(num.toString())
                    .append(' ')
                    .append(R.string.text_favorite)
        } else binding.favCount.text = str(R.string.text_no_favorite_yet)
    }

    private fun setReplyCountText(replyCount: Int?) {
        // A null count is shown as 0, so 5 gives "5 回复" and null gives "0 回复".
        val replyCountText = replyCount?.let {
            "$it 回复"
        } ?: "0 回复"
        binding.replyCount.text = replyCountText
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        if (event is ReviewChangedEvent) {
        }
    }

    interface OperationListener {
        fun doEdit()
        fun doDelete()
    }

    interface VoteListener {
        fun performVote(isVoteUp: Boolean)
    }
}
