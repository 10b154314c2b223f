/*
 * Routes the actions a user takes on note items in a list to the annotation repository or to
 * dialogs and detail screens. These actions are like, reply, manage, edit, delete, report and
 * block. It also keeps the attached list in step with EventBus note events. attach must receive a
 * RecyclerView whose adapter is a MultiTypeAdapter before viewDelegate is first touched, because
 * the lazy AnnotationViewDelegate reads list and works when it is built. Main-thread events either
 * trigger callRefresh, remove one item in place, or are handed on to viewDelegate.
 */
package com.talderex.book.reader.delegate

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.event.CommentCreatedEvent
import com.talderex.book.reader.event.NoteListUpdateEvent
import com.talderex.book.reader.event.ParaNoteAddedOrDeletedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.fragment.AnnotationDetailFragment
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.fragment.NoteEditDialogFragment
import com.talderex.book.reader.fragment.NoteReplyDialogFragment
import com.talderex.book.reader.fragment.interfaces.UgcManageable
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.repo.getAnnotationRepo
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.util.ExceptionUtils
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel
import com.talderex.book.reader.viewmodel.view.AnnotationItemViewModel
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NoteCallbackDelegate(
    val fragment: BaseFragment,
    val paragraphId: Long,
    val inReader: Boolean,
    val callRefresh: () -> Unit,
    val onItemClickCallback: (Note) -> Unit
) : BaseLikeBarViewModel.Callback<Note>, UgcManageable<Note> {

    /**
     * Set only by attach; reading viewDelegate before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var list: RecyclerView
    private var adapter: MultiTypeAdapter? = null
    var ignoreParagraphId = false
    /**
     * Starts at the constructor paragraph and is moved by NoteListUpdateEvent, so later events are
     * compared against the paragraph most recently refreshed.
     */
    private var lastParagraphId = paragraphId
    var works: BaseWorks? = null
    var onItemRemoved: () -> Unit = {}
    var onItemCreated: () -> Unit = {}

    /**
     * Built on first access with the works value of that moment; reassigning works afterwards does
     * not reach the delegate.
     */
    internal val viewDelegate by lazy {
        AnnotationViewDelegate(
            works = works,
            list = list,
            callback = this,
            inReader = inReader,
            onItemClickCallback = onItemClickCallback
        )
    }

    fun attach(list: RecyclerView) {
        // The cast fails if the list has no adapter or one of another type, so attach must come
        // after the adapter is set.
        adapter = list.adapter as MultiTypeAdapter
        this.list = list
    }

    override fun onClickLike(view: View, comment: Note) {
        // The favourite toggle runs off the main thread, and any failure is shown as a toast.
        doAsync(exceptionHandler = { ToastUtils.showToast(it) }) {
            getAnnotationRepo().toggleFavStatus(comment)
        }
    }

    override fun onClickReply(view: View, comment: Note) {
        // A note that already has comments opens the detail screen focused on its comments; a note
        // without comments gets a reply dialog directly.
        if (comment.nComments > 0) {
            AnnotationDetailFragment()
                .withArguments(
                    AnnotationDetailFragment.KEY_ANNOTATION_ID_OR_UUID to comment.uuid.toString(),
                    AnnotationDetailFragment.KEY_WORKS_ID to comment.worksId,
                    AnnotationDetailFragment.KEY_SHOW_NAVIGATOR to false,
                    AnnotationDetailFragment.KEY_FOCUS_COMMENT to true
                )
                .showAsActivity(fragment)
        } else {
            NoteReplyDialogFragment(comment.uuid).show(fragment)
        }
    }

    override fun onClickMore(view: View, comment: Note) {
        showManageFragment(delegate = this, target = comment, anchorView = view)
    }

    /**
     * Returns true for every note, whoever wrote it.
     */
    override fun canEdit(comment: Note): Boolean = true

    override fun doDelete(comment: Note) {
        // Deletion runs only after the positive button is pressed, and the dialog style follows
        // the reader's night mode.
        AlertDialogFragment.Builder()
            .setMessage(R.string.dialog_message_confirm_to_delete_note)
            .setPositiveButton(R.string.dialog_button_ok) { _, _ ->
                deleteNote(comment)
            }
            .setNegativeButton(R.string.dialog_button_cancel, null)
            .setTheme(if (Theme.isReaderNight()) R.style.AppWidget_Alert else R.style.AppWidget_Alert_Light)
            .create()
            .show()
    }

    private fun deleteNote(comment: Note) {
        // Failures are turned into a readable message, with toast_general_op_failed as the
        // fallback text.
        doAsync(exceptionHandler = {
            ToastUtils.showToast(
                fragment,
                ExceptionUtils.getHumanReadableMessage(it, R.string.toast_general_op_failed)
            )
        }) {
            getAnnotationRepo().deleteNote(comment)
        }
    }

    override fun postByMe(comment: Note): Boolean {
        return comment.wasCreatedByMe()
    }

    override fun doReport(comment: Note, requestParam: JsonRequestParam) {
        getAnnotationRepo().getNoteReportManager(comment.uuid).post(requestParam)
    }

    override fun doEdit(comment: Note) {
        NoteEditDialogFragment(uuid = comment.uuid, note = comment).show(fragment)
    }

    override fun getTargetUserId(comment: Note): Int {
        return comment.userId
    }

    override fun isTargetUserInBlackList(comment: Note): Boolean {
        // A note with a null user counts as not blocked, and blackListChanged does nothing for
        // such a note.
        return comment.user?.is_blocked == true
    }

    override fun blackListChanged(comment: Note, inBlackList: Boolean) {
        comment.user?.is_blocked = inBlackList
    }

    fun createViewModel(annotation: Note): AnnotationItemViewModel {
        return viewDelegate.createViewModel(annotation)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        when (event) {
            is NoteListUpdateEvent -> {
                lastParagraphId.let {
                    // Example: lastParagraphId is 5 and an event carries pid 7, so it refreshes
                    // and stores 7. A second pid 7 event is then skipped unless ignoreParagraphId
                    // is set, which refreshes on every event.
                    if (it != event.pid || ignoreParagraphId) {
                        lastParagraphId = event.pid
                        callRefresh()
                    }
                }
            }

            is ParaNoteAddedOrDeletedEvent -> {
                lastParagraphId.let {
                    // This matches when lastParagraphId equals either the start or the end id.
                    if (it == event.startParaId || it == event.endParaId) {
                        callRefresh()
                    }
                }

                // With ignoreParagraphId set, a deleted note is also removed from the adapter
                // directly, besides any refresh triggered above.
                if (ignoreParagraphId &&
                    event.action == ParaNoteAddedOrDeletedEvent.Action.DELETE
                ) {
                    doAsync {
                        val currAdapter = adapter ?: return@doAsync
                        val targetId = event.uuid
                        // The index is computed on the main thread against the current items,
                        // right before the removal.
                        uiThread {
                            // Assumes every adapter item is an AnnotationItemViewModel, or the
                            // cast throws; an index of -1 means the note is not shown and nothing
                            // changes.
                            val position = currAdapter.items.indexOfFirst {
                                (it as AnnotationItemViewModel).comment.uuid == targetId
                            }
                            if (position >= 0) {
                                val newItems = currAdapter.items.toMutableList().apply {
                                    removeAt(position)
                                }
                                // The adapter gets a new list rather than an edited one, and the
                                // removal notice is then deferred through list.post instead of
                                // being sent inside this callback.
                                currAdapter.items = newItems
                                list.post { currAdapter.notifyItemRemoved(position) }
                            }
                        }
                    }
                }
            }

            is CommentCreatedEvent -> {
                // Handling of a newly created comment is passed to a separate task that receives
                // the note uuid, this delegate and the event.
                doAsync(task = NoteCallbackDelegateOnEventMainThreadClosure2(event.noteUuid, this, event))
            }

            else -> {
                // Any other event type goes to viewDelegate, which creates it if needed and so
                // also depends on attach having run.
                viewDelegate.handleEvent(event)
            }
        }
    }
}
