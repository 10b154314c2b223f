/*
 * Handles taps on work-recommendation list items (like, reply, more menu, delete, edit) and keeps
 * a MultiTypeAdapter list in step with event-bus events. Likes and deletes call
 * WorksRecommendsRepo inside doAsync, then show a toast and refresh or remove rows in uiThread. A
 * confirmed delete posts a WorksRecommendRemovedEvent, and this delegate's own subscriber then
 * drops the matching row. Row removal needs attach to have been called, or list to be set, before
 * events arrive, and the @Subscribe handlers fire only while the delegate is registered on the
 * event bus.
 */
package com.talderex.book.reader.delegate

import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.WorksRecommendsEntity
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.WorksRecommendChangedEvent
import com.talderex.book.reader.event.WorksRecommendCreatedEvent
import com.talderex.book.reader.event.WorksRecommendRemovedEvent
import com.talderex.book.reader.event.WorksRecommendStateChangedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.fragment.WorksRecommendWebFragment
import com.talderex.book.reader.fragment.WorksRecommendsReplyEditFragment
import com.talderex.book.reader.fragment.interfaces.UgcManageable
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.repo.WorksRecommendsRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel
import com.talderex.book.reader.viewmodel.view.WorksRecommendItemViewModel
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorksRecommendCallbackDelegate(
        val fragment: BaseFragment
): BaseLikeBarViewModel.Callback<WorksRecommendsEntity>, UgcManageable<WorksRecommendsEntity> {
    internal var adapter: MultiTypeAdapter? = null
    var list: MutableList<Any>? = null

    /**
     * Hooks for the host, no-ops by default: onItemRemoved runs after a removal event is handled,
     * onItemCreated after a creation event.
     */
    var onItemRemoved = {}
    var onItemCreated = {}

    fun attach(adapter: MultiTypeAdapter) {
        this.adapter = adapter
    }

    override fun onClickLike(view: View, comment: WorksRecommendsEntity) {
        changeWorksRecommendVote(comment)
    }

    override fun onClickReply(view: View, comment: WorksRecommendsEntity) {
        // With no comments yet, a reply dialog opens in place; with any comments, for example
        // comment_count 3, the detail web page opens instead.
        if (comment.comment_count == 0) {
            replyWorksRecommend(comment)
        } else {
            val url = WorksRecommendWebFragment.URL_RECOMMEND_DETAIL(comment.id)
            val pageOpenHelper = PageOpenHelper.from(view)
            WorksRecommendWebFragment.open(url, true, comment, pageOpenHelper)
        }
    }

    override fun doDelete(comment: WorksRecommendsEntity) {
        // The removed event is posted only after the repo delete has succeeded, and
        // onCommentRemoved receives it through the subscriber below.
        deleteWorksRecommend(comment.id) {
            EventBusUtils.post(WorksRecommendRemovedEvent(comment.id))
        }
    }

    override fun doEdit(comment: WorksRecommendsEntity) {
        updateWorksRecommend(comment.id) {
            onCommentUpdated(comment.id)
        }
    }

    override fun onClickMore(view: View, comment: WorksRecommendsEntity) {
        showManageFragment(this, comment, view)
    }

    /**
     * Every item is treated as editable and as posted by the current user.
     */
    override fun canEdit(comment: WorksRecommendsEntity) = true

    override fun postByMe(comment: WorksRecommendsEntity) = true

    override fun doReport(comment: WorksRecommendsEntity, requestParam: JsonRequestParam) {}

    override fun getTargetUserId(comment: WorksRecommendsEntity) =
            comment.author.id

    override fun isTargetUserInBlackList(comment: WorksRecommendsEntity) =
            comment.author.is_blocked

    override fun blackListChanged(comment: WorksRecommendsEntity, inBlackList: Boolean) {
        // Only the in-memory author flag changes, so later isTargetUserInBlackList calls return
        // the new value.
        comment.author.is_blocked = inBlackList
    }

    private fun replyWorksRecommend(comment: WorksRecommendsEntity) {
        val replyEditDialog = WorksRecommendsReplyEditFragment()
        replyEditDialog.recommendId = comment.id
        replyEditDialog.titleStr = comment.author.name
        // The refresh and the toast run inside runOnUiThreadSafe once the dialog reports a posted
        // reply.
        replyEditDialog.onComment = {
            fragment.runOnUiThreadSafe {
                onCommentUpdated(comment.id)
                ToastUtils.showToast("回复成功")
            }
        }
        replyEditDialog.show(fragment)
    }

    private fun changeWorksRecommendVote(comment: WorksRecommendsEntity) {
        doAsync {
            // The old voted flag picks the call: false likes, true removes the like. The toast
            // then reads result.voted, the state the server returned.
            val result = if (!comment.voted) {
                WorksRecommendsRepo.like(comment.id)
            } else {
                WorksRecommendsRepo.deleteLike(comment.id)
            }

            uiThread {
                val title = if (result.voted) Res.getString(R.string.like_success) else Res.getString(R.string.unlike_success)
                ToastUtils.showToast(title)
                onCommentUpdated(comment.id)
            }
        }
    }

    private fun deleteWorksRecommend(id: Int, onFinish: () -> Unit) {
        AlertDialogFragment.Builder()
                .setMessage("确认删除该推文？")
                .setPositiveButton(R.string.dialog_button_ok) { _, _ ->
                    doAsync(exceptionHandler = { ToastUtils.showToast(it) }) {
                        WorksRecommendsRepo.delete(id)

                        uiThread {
                            // A state-changed event with null is posted before onFinish, so
                            // listeners hear it before the removed event.
                            EventBusUtils.post(WorksRecommendStateChangedEvent(null))
                            ToastUtils.showToast("删除成功")
                            onFinish()
                        }
                    }
                }
                .setNegativeButton(R.string.dialog_button_cancel, null)
                .setTheme(R.style.AppWidget_Alert_Light)
                .create()
                .show()
    }

    private fun updateWorksRecommend(id: Int?, onFinish: (recommendsEntity: WorksRecommendsEntity) -> Unit) {
        // The lookup runs in a closure object that holds the id, this delegate and onFinish.
        doAsync(WorksRecommendCallbackDelegateUpdateWorksRecommendClosure(id, this, onFinish))
    }

    /**
     * updateAll is false unless a WorksRecommendChangedEvent sets it.
     */
    private fun onCommentUpdated(id: Int, updateAll: Boolean = false) {
        doAsync(WorksRecommendCallbackDelegateOnCommentUpdatedClosure(id, this, updateAll))
    }

    private fun onCommentRemoved(id: Int) {
        // A set list takes priority; otherwise a copy of the adapter items is used. If neither
        // exists the method returns early and onItemRemoved is not invoked.
        val targetList = list ?: adapter?.items?.toMutableList() ?: return

        val index = targetList.indexOfFirst {
            // Every item must be a WorksRecommendItemViewModel, or the cast throws.
            val comment = (it as WorksRecommendItemViewModel).comment
            comment.id == id
        }
        // When no row matches, indexOfFirst gives -1 and nothing is removed, but onItemRemoved
        // still runs.
        if (index > -1) {
            targetList.removeAt(index)
            // The items are reassigned before notifyItemRemoved so the adapter already holds the
            // shorter list. Removing index 2 from five rows leaves four.
            adapter?.items = targetList
            adapter?.notifyItemRemoved(index)
        }

        onItemRemoved.invoke()
    }

    /**
     * ThreadMode.MAIN delivers these events on the main thread, so the adapter can be changed
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WorksRecommendCreatedEvent) {
        onItemCreated.invoke()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WorksRecommendChangedEvent) {
        onCommentUpdated(event.id, event.updateAll)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WorksRecommendRemovedEvent) {
        onCommentRemoved(event.id)
    }
}
