/*
 * Connects review list items to user actions and keeps a MultiTypeAdapter's review items in step
 * with EventBus events. Like, reply, more, report, edit and delete requests arrive through the
 * callback and manageable interfaces and go to reviewRepo, mostly inside doAsync, with result
 * toasts posted on the UI thread. Created, changed, reply and comment events reload the matching
 * review from the server and rebuild its item in place, while deletion events remove the item.
 * attach must run before a deletion or update event arrives, because those paths dereference the
 * adapter with !!.
 */
package com.talderex.book.reader.delegate

import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Review
import com.talderex.book.reader.event.CommentCreatedEvent
import com.talderex.book.reader.event.ReviewChangedEvent
import com.talderex.book.reader.event.ReviewCommentReplyCreatedEvent
import com.talderex.book.reader.event.ReviewCommentReplyDeletedEvent
import com.talderex.book.reader.event.ReviewCreatedEvent
import com.talderex.book.reader.event.ReviewDeletedEvent
import com.talderex.book.reader.event.ReviewEvent
import com.talderex.book.reader.event.ReviewUpdatedEvent
import com.talderex.book.reader.extension.alertWithMessage
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.fragment.ReviewDetailFragment
import com.talderex.book.reader.fragment.ReviewEditFragment
import com.talderex.book.reader.fragment.ReviewReplyDialogFragment
import com.talderex.book.reader.fragment.interfaces.UgcManageable
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.repo.reviewRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.viewmodel.CommentWorksMetaViewModel
import com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel
import com.talderex.book.reader.viewmodel.profile.CommentItemViewModel
import com.talderex.book.reader.viewmodel.profile.ReviewItemLikeBarViewModel
import com.talderex.book.reader.viewmodel.view.ReviewItemViewModel
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReviewCallbackDelegate(val fragment: BaseFragment) : BaseLikeBarViewModel.Callback<Review>, UgcManageable<Review> {
    private var adapter: MultiTypeAdapter? = null
    /**
     * Runs after every ReviewDeletedEvent, whether or not a matching item was found in the list.
     */
    var onItemRemoved: (() -> Unit) = {}
    /**
     * Runs on each ReviewCreatedEvent; the list itself is not changed here.
     */
    var onItemCreated: (() -> Unit) = {}

    fun attach(adapter: MultiTypeAdapter) {
        this.adapter = adapter
    }

    /**
     * The branch is chosen from isUpVoted before the repo call, but the toast reads isUpVoted
     * again afterwards, so its wording follows the flag's value at that later point. Failures go
     * to the first lambda, which shows a toast with the error.
     */
    override fun onClickLike(view: View, comment: Review) {
        doAsync({
            ToastUtils.showToast(it)
        }) {
            if (comment.isUpVoted) {
                reviewRepo.deleteUpVote(comment)
            } else {
                reviewRepo.addUpVote(comment)
            }

            uiThread {
                ToastUtils.showToast(if (comment.isUpVoted) {
                    Res.getString(R.string.unlike_success)
                } else {
                    Res.getString(R.string.like_success)
                })
            }
        }

    }

    override fun onClickReply(view: View, comment: Review) {
        // With no comments yet, the reply dialog opens directly; otherwise the detail screen opens
        // with key_focus_comment set to true.
        if (comment.commentCount == 0) {
            ReviewReplyDialogFragment(comment.id).show(view)
        } else {
            ReviewDetailFragment()
                    .bindArgument("key_rating_id", comment.id)
                    .bindArgument("key_works_id", comment.worksId)
                    .bindArgument("key_review_id", comment.reviewId)
                    .bindArgument("key_focus_comment", true)
                    .showAsActivity(view)
        }
    }

    override fun onClickMore(view: View, comment: Review) {
        // Hands this delegate to showManageFragment as the manageable handler for the review.
        showManageFragment(this, comment, view)
    }

    override fun postByMe(comment: Review): Boolean = comment.isPostedByMe


    override fun doReport(comment: Review, requestParam: JsonRequestParam) {
        // Unlike the like and delete paths, the report runs on the calling thread and not inside
        // doAsync.
        reviewRepo.reportReview(comment.id, requestParam)
    }

    override fun doEdit(comment: Review) {
        // The editor is opened with the works id only, not the review id.
        ReviewEditFragment()
                .withArguments("worksId" to comment.worksId)
                .showAsActivity(fragment)
    }

    override fun doDelete(review: Review) {

        // Deletion starts only when the user confirms with the dialog's positive button.
        alertWithMessage(str(R.string.msg_confirm_to_delete_review),
                positiveBtn = R.string.dialog_button_ok,
                negativeBtn = R.string.dialog_button_cancel,
                positiveAction = {
                    deleteReview(review)
                })
    }

    override fun getTargetUserId(comment: Review): Int {
        return comment.author.id
    }

    override fun isTargetUserInBlackList(comment: Review) = comment.author.is_blocked

    private fun deleteReview(review: Review?) {
        // A null review does nothing. Errors show a failure toast tied to the fragment. The list
        // item is removed only when a ReviewDeletedEvent arrives.
        review?. let {
            doAsync({ ToastUtils.showToast(fragment, it, R.string.toast_general_delete_failed) }) {
                reviewRepo.deleteReview(it)
                uiThread {
                    ToastUtils.showToast(R.string.toast_general_op_success)
                }
            }
        }
    }

    override fun blackListChanged(comment: Review, inBlackList: Boolean) {
        // Only the local author flag changes.
        comment.author.is_blocked = inBlackList
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        // ReviewUpdatedEvent and ReviewDeletedEvent also reach this catch-all subscriber, but no
        // branch matches them here; their own handlers below act on them.
        when (event) {
            is ReviewCreatedEvent -> {
                onItemCreated()
            }
            is ReviewChangedEvent,
            is ReviewCommentReplyCreatedEvent,
            is ReviewCommentReplyDeletedEvent -> {
                // The cast holds only because all three matched types are ReviewEvent.
                updateReview((event as ReviewEvent).reviewId)
            }
            is CommentCreatedEvent -> {
                // A comment event carries a rating id (none for a note's comment), which is matched
                // against the review item ids.
                if (adapter?.items?.any { it is ReviewItemViewModel && event.isValidForReviewId(it.comment.id) } == true) {
                    updateReview(event.reviewId)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReviewUpdatedEvent) {
        updateReview(event.entity.id)
    }

    // Reloads the review from the server and replaces its item in the list
    private fun updateReview(id: Int) {
        doAsync {
            val fromRemote = reviewRepo.getFromRemote(id)

            // The item snapshot is taken on the background thread after the fetch, and the index
            // is looked up on the UI thread. For example, with items [header, review 5, review 9]
            // and id 9, the index is 2 and that slot is replaced. If the id is absent, nothing
            // changes.
            val list = adapter!!.items.toMutableList()

            uiThread {
                val index = list.indexOfFirst {
                    it is ReviewItemViewModel && it.comment.id == id
                }

                if (index > -1) {
                    val review = fromRemote!!
                    list[index] = ReviewItemViewModel(
                            review,
                            CommentItemViewModel().apply {
                                // The review's works and the fragment's context are asserted
                                // non-null here.
                                initData(review, review.works!!.baseWorks, fragment.context!!)
                            },
                            ReviewItemLikeBarViewModel(review, this@ReviewCallbackDelegate),
                            CommentWorksMetaViewModel().apply {
                                initData(review.works!!.baseWorks, CommentWorksMetaViewModel.InfoStyle.Tags)
                            }
                    )

                    adapter?.items = list
                    // Passing a payload lets RecyclerView rebind the item partially instead of
                    // fully.
                    adapter?.notifyItemChanged(index, BaseLikeBarViewModel.PayLoad)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReviewDeletedEvent) {
        val list = adapter!!.items.toMutableList()

        // For example, with items [review 3, review 7] and ratingId 7, the index is 1, so the list
        // becomes [review 3] and notifyItemRemoved(1) is sent.
        val index = list.indexOfFirst {
            it is ReviewItemViewModel && it.comment.id == event.ratingId
        }

        if (index > -1) {
            list.removeAt(index)
            adapter?.items = list
            adapter?.notifyItemRemoved(index)
        }

        onItemRemoved()
    }

    override fun canEdit(comment: Review): Boolean {
        // Every review is reported as editable, whoever posted it.
        return true
    }
}
