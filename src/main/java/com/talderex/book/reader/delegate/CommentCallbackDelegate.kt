/*
 * Connects the comment list items to the like bar and the manage menu. Likes, replies, reports and
 * deletes go straight to worksRepo or to dialogs, but the list itself changes only when a
 * DiscussionChangedEvent or DiscussionUpdatedEvent arrives on the main thread. attach must hand
 * over the adapter first; until then, removals and updates are skipped. When the host fragment is
 * an endless list fragment, it is given the same new item list as the adapter.
 */
package com.talderex.book.reader.delegate

import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.CommentEntity
import com.talderex.book.reader.event.DiscussionChangedEvent
import com.talderex.book.reader.event.DiscussionUpdatedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.fragment.CommentEditDialogFragment
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.fragment.interfaces.UgcManageable
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel
import com.talderex.book.reader.viewmodel.profile.CommentItemLikeBarViewModel
import com.talderex.book.reader.viewmodel.profile.CommentItemViewModel
import com.talderex.book.reader.viewmodel.view.ListCommentItemViewModel
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 处理评论列表项的点赞、回复、删除、举报等回调，并根据讨论事件更新列表

 */
class CommentCallbackDelegate(val fragment: BaseFragment) : BaseLikeBarViewModel.Callback<CommentEntity>, UgcManageable<CommentEntity> {
    /**
     * Stays null until attach is called, and every list change below goes through it with ?.
     */
    private var adapter: MultiTypeAdapter? = null

    /**
     * Used as the works of a rebuilt item on update; when null, one is built from the comment's
     * own works data.
     */
    var works: BaseWorks? = null

    /**
     * Runs only after an item has really been removed from the adapter.
     */
    var onItemRemoved: () -> Unit = {}
    /**
     * Runs for any creation event; this class inserts nothing, so the host must add the new item
     * itself.
     */
    var onItemCreated: () -> Unit = {}


    /**
     * A second call replaces the earlier adapter.
     */
    fun attach(adapter: MultiTypeAdapter) {
        this.adapter = adapter
    }

    override fun onClickMore(view: View, comment: CommentEntity) {
        // Passes this delegate as the UgcManageable, so the menu's report, delete and block
        // actions call back into the methods below.
        showManageFragment(this, comment, view)
    }

    override fun postByMe(comment: CommentEntity): Boolean = comment.createdByMe()

    override fun doReport(comment: CommentEntity, requestParam: JsonRequestParam) {
        // The string id is turned into a number with toInt, so it must hold a whole number.
        worksRepo.reportDiscussion(comment.targetId, comment.id.toInt(), requestParam)
    }

    override fun getTargetUserId(comment: CommentEntity): Int {
        return comment.user.id
    }

    override fun isTargetUserInBlackList(comment: CommentEntity): Boolean {
        return comment.user.is_blocked
    }

    /**
     * Writes the flag on the shared user object, so anything holding this same entity sees the
     * change.
     */
    override fun blackListChanged(comment: CommentEntity, inBlackList: Boolean) {
        comment.user.is_blocked = inBlackList
    }

    /**
     * The list is not touched here; the item is removed later, in onEventMainThread, when a
     * non-creation DiscussionChangedEvent arrives. The dialog theme follows the reader's night
     * mode.
     */
    override fun doDelete(comment: CommentEntity) {
        AlertDialogFragment.Builder()
                .setMessage("确认删除该讨论？")
                .setPositiveButton(R.string.dialog_button_ok) { _, _ ->
                    doAsync({ ToastUtils.showToast(it) }) { worksRepo.deleteDiscussion(comment.targetId, comment.id.toInt()) }
                }
                .setNegativeButton(R.string.dialog_button_cancel, null)
                .setTheme(if (Theme.isReaderNight()) R.style.AppWidget_Alert else R.style.AppWidget_Alert_Light)
                .create()
                .show()
    }

    override fun onClickLike(view: View, comment: CommentEntity) {
        doAsync({ ToastUtils.showToast(it) }) {
            // Chooses the call from the current hasLiked value; this method sets no local flag
            // itself.
            if (comment.hasLiked) {
                worksRepo.dislikeDiscussionWithRef(comment)

            } else {
                worksRepo.likeDiscussionWithRef(comment)

            }
        }
    }

    override fun onClickReply(view: View, comment: CommentEntity) {
        // A non-numeric id becomes reply target 0.
        val fragment = CommentEditDialogFragment(comment.targetId, comment.id.toIntOrNull() ?: 0, comment.user.name)
        fragment.show(view)
    }

    /**
     * Takes Any and picks by type; events of other types do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        when (event) {
            is DiscussionChangedEvent -> {

                if (event.isCreated) {
                    onItemCreated()
                } else {
                    // Works on a copy of the adapter's items, then assigns the copy back, so the
                    // adapter's list is replaced rather than edited in place; a list page takes the
                    // copy as its own list too, so its later loads and inserts reach the adapter.
                    adapter?.items?.toMutableList()?.also { items ->
                        val discussionIndex = items.indexOfFirst {
                            // Only ListCommentItemViewModel items can match, and the string ids
                            // are compared, so discussionId 42 matches "42" but not "042"; only
                            // the first match is used.
                            if (it is ListCommentItemViewModel) {
                                it.comment.id == event.discussionId.toString()
                            } else {
                                false
                            }
                        }
                        // -1 means no match: nothing changes and onItemRemoved does not run.
                        if (discussionIndex > -1) {
                            items.removeAt(discussionIndex)
                            adapter?.items = items
                            (fragment as? BaseEndlessRecyclerListFragment<*>)?.items = items

                            // The index found in the copy is also the adapter position, since the
                            // copy keeps the old order up to the removed item.
                            adapter?.notifyItemRemoved(discussionIndex)
                            onItemRemoved()
                        }
                    }


                }

            }

            is DiscussionUpdatedEvent -> {
                // Same lookup as for removal; the match is replaced at the same index.
                adapter?.items?.toMutableList()?.also { items ->
                    val discussionIndex = items.indexOfFirst {
                        if (it is ListCommentItemViewModel) {
                            it.comment.id == event.discussionId.toString()
                        } else {
                            false
                        }
                    }
                    if (discussionIndex > -1) {
                        items.removeAt(discussionIndex)

                        val comment = event.entity
                        // The like bar gets this delegate as its callback, so clicks on the new
                        // item come back here.
                        CommentItemViewModel().let { contentViewModel ->
                            // 未设置作品时，用评论自带的作品信息构造一个
                            val works = this.works ?: BaseWorks.emptyWorks().apply {
                                // This return leaves the whole handler; only the copy had lost the
                                // item, so the adapter list stays as it was.
                                val ugcWorks = comment.works ?: return
                                id = ugcWorks.worksId
                                title = ugcWorks.worksTitle
                            }
                            contentViewModel.initListCommentData(comment, works)
                            items.add(
                                    discussionIndex,
                                    ListCommentItemViewModel(
                                            comment,
                                            contentViewModel,
                                            CommentItemLikeBarViewModel(comment, this)
                                    )
                            )
                            adapter?.items = items
                            (fragment as? BaseEndlessRecyclerListFragment<*>)?.items = items

                            // Passing the PayLoad payload lets the bound view update in part
                            // instead of a full rebind.
                            adapter?.notifyItemChanged(discussionIndex, BaseLikeBarViewModel.PayLoad)
                        }
                    }
                }
            }
        }
    }

    /**
     * Editing is off: canEdit always returns false and doEdit does nothing.
     */
    override fun canEdit(comment: CommentEntity): Boolean {
        return false
    }

    override fun doEdit(comment: CommentEntity) {

    }

}
