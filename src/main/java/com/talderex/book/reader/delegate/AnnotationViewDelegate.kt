/*
 * Keeps annotation rows in a RecyclerView, backed by a MultiTypeAdapter, in step with app events.
 * handleEvent dispatches on the event type. Comment created or deleted events change nComments on
 * the matching row in place and refresh its reply text. Favourite-toggle and modification events
 * fetch the annotation again in a doAsync block, then resolve the row's position on the UI thread
 * and swap in a new view model from createViewModel. Each path posts its adapter notification
 * through list.post.
 */
package com.talderex.book.reader.delegate

import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.event.AnnotationCommentCreatedEvent
import com.talderex.book.reader.event.AnnotationUpdatedEvent
import com.talderex.book.reader.event.CommentCreatedEvent
import com.talderex.book.reader.event.NoteCommentDeletedEvent
import com.talderex.book.reader.event.NoteFavStatusToggleEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.AnnotationManager
import com.talderex.book.reader.repo.getAnnotationRepo
import com.talderex.book.reader.viewmodel.profile.AnnotationItemLikeBarViewModel
import com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel
import com.talderex.book.reader.viewmodel.profile.CommentItemViewModel
import com.talderex.book.reader.viewmodel.view.AnnotationItemViewModel
import com.drakeet.multitype.MultiTypeAdapter

class AnnotationViewDelegate(
    val works: BaseWorks?,
    val list: RecyclerView,
    val callback: BaseLikeBarViewModel.Callback<Note>,
    val inReader: Boolean,
    val onItemClickCallback: ((annotation: Note) -> Unit)? = null,
) {

    /**
     * The repository is created on first use and serves only the remote fetches in the background
     * blocks.
     */
    internal val manager: AnnotationManager by lazy { getAnnotationRepo() }

    /**
     * The cast runs on first access, so the list must already hold a MultiTypeAdapter by then, or
     * the `as` throws.
     */
    internal val adapter by lazy { list.adapter as MultiTypeAdapter }

    fun handleEvent(event: Any) {
        if (event is CommentCreatedEvent) {
            // Rows here are matched by comment.uuid; the AnnotationCommentCreatedEvent branch
            // matches comment.id against targetId instead.
            val annotationUuid = event.noteUuid
            val annotationItemVM = adapter.items.filterIsInstance<AnnotationItemViewModel>()
                .firstOrNull { it.comment.uuid == annotationUuid } ?: return
            // For example, a count of 3 becomes 4 and the reply string shows "4".
            annotationItemVM.comment.nComments += 1
            annotationItemVM.commentItemLikeBarVM.replyString.set(annotationItemVM.comment.nComments.toString())
            // The position is looked up when the posted runnable runs, not when the event arrives.
            list.post {
                adapter.notifyItemChanged(adapter.items.indexOf(annotationItemVM))
            }
        } else if (event is AnnotationCommentCreatedEvent) {
            // 新增评论回复
            val annotationUuid = event.targetId
            val annotationItemVM = adapter.items.filterIsInstance<AnnotationItemViewModel>()
                .firstOrNull { it.comment.id == annotationUuid } ?: return
            annotationItemVM.comment.nComments += 1
            annotationItemVM.commentItemLikeBarVM.replyString.set(annotationItemVM.comment.nComments.toString())
            list.post {
                adapter?.notifyItemChanged(adapter.items.indexOf(annotationItemVM))
            }
        } else if (event is NoteCommentDeletedEvent) {
            // 删除评论回复
            val annotationUuid = event.annotationUuid
            val annotationItemVM = adapter.items.filterIsInstance<AnnotationItemViewModel>()
                .firstOrNull { it.comment.uuid == annotationUuid } ?: return
            // For example, a count of 4 becomes 3 and the reply text is set to "3".
            annotationItemVM.comment.nComments -= 1
            annotationItemVM.commentItemLikeBarVM.replyString.set(annotationItemVM.comment.nComments.toString())
            list.post {
                adapter?.notifyItemChanged(adapter.items.indexOf(annotationItemVM))
            }
        } else if (event is NoteFavStatusToggleEvent) {
            // Any exception from the background block is passed to Logger.e.
            doAsync({ Logger.e(it) }) {
                // This first check skips the network fetch when the annotation is not in this
                // list.
                val index = adapter.items.indexOfFirst {
                    it is AnnotationItemViewModel && it.comment.uuid == event.annotationUUID
                }

                if (index < 0) {
                    return@doAsync
                }

                val annotation = manager.getFromRemote(event.annotationUUID)
                if (inReader) {
                    // Inside the reader, the row shows markedContentSafe as its content.
                    annotation.content = annotation.markedContentSafe
                }

                uiThread {
                    // The position is resolved again because the list may have changed during the
                    // fetch; if the row is gone, the fetched data is dropped.
                    val currentIndex = adapter.items.indexOfFirst {
                        it is AnnotationItemViewModel && it.comment.uuid == event.annotationUUID
                    }
                    if (currentIndex < 0) {
                        return@uiThread
                    }

                    @Suppress("UNCHECKED_CAST")
                    val items = adapter?.items as MutableList<Any>
                    // The row is replaced in the backing list directly, not through a new list
                    // submission.
                    items[currentIndex] = createViewModel(annotation)
                    list.post {
                        adapter?.notifyItemChanged(
                            currentIndex,
                            BaseLikeBarViewModel.PayLoad
                        )
                    }
                }
            }
        } else if (event is AnnotationUpdatedEvent) {
            // 仅处理修改事件
            if (!event.isModification()) {
                return
            }
            doAsync {
                val annotationUuid = event.mUuid
                // The lookup runs off the UI thread and keeps the view-model instance. If another
                // event replaces that row first, indexOf later returns -1 and the update is
                // skipped.
                val annotationItemVM = adapter.items.filterIsInstance<AnnotationItemViewModel>()
                    .firstOrNull { it.comment.uuid == annotationUuid }
                if (annotationItemVM == null) {
                    return@doAsync
                } else {
                    val annotation = manager.getFromRemote(annotationUuid)
                    uiThread {
                        val index = adapter.items.indexOf(annotationItemVM)
                        if (index < 0) {
                            return@uiThread
                        }

                        @Suppress("UNCHECKED_CAST")
                        val items = adapter?.items as MutableList<Any>
                        items[index] = createViewModel(annotation)
                        list.post {
                            // This notification carries no payload, so the whole row rebinds,
                            // unlike the favourite-toggle path.
                            adapter?.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    fun createViewModel(annotation: Note): AnnotationItemViewModel {
        val commentItemVM = CommentItemViewModel()
        // Without delegate works, an empty works object gets its id and title from
        // annotation.works; if that is null, it stays empty.
        val worksInfo = works ?: BaseWorks.emptyWorks().also { works ->
            (annotation.works)?.let {
                works.id = it.worksId
                works.title = it.worksTitle
            }
        }
        // The click handler is wrapped as a no-argument block only when onItemClickCallback is
        // set; otherwise null is passed.
        commentItemVM.initData(annotation, worksInfo,
            onItemClickCallback?.let { callback ->
                {
                    callback(annotation)
                }
            })
        // Every row's like bar shares the delegate's single callback.
        val likeBarViewModel = AnnotationItemLikeBarViewModel(annotation, callback)
        return AnnotationItemViewModel(annotation, commentItemVM, likeBarViewModel)
    }
}
