/*
 * Displays one annotation's comment thread and lets the user reply, share, edit, delete, or act on
 * single comments. The comments come from a lister built from the id or UUID in the fragment
 * arguments. Once the items exist, a background fetch runs, and the annotation field drives the
 * menu and the note actions. commentToBeOperated is shared: a delete or report click stores a
 * comment, and the report callback or a later deletion event reads it. Events posted elsewhere
 * either refresh the list quietly or remove one comment row.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.Menu
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.AnnotationComment
import com.talderex.book.reader.entity.DummyTransparentEntity
import com.talderex.book.reader.entity.NoteNotifiContent
import com.talderex.book.reader.event.AnnotationUpdatedEvent
import com.talderex.book.reader.event.CommentCreatedEvent
import com.talderex.book.reader.event.NoteCommentDeletedEvent
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.fragment.share.ShareNoteEditFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.repo.annotationRepo
import com.talderex.book.reader.util.ExceptionUtils
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.NoteOperationView
import com.talderex.book.reader.viewbinder.AnnotationCommentItemViewBinder
import com.talderex.book.reader.viewbinder.AnnotationNotificationDetailHeaderViewBinder
import com.talderex.book.reader.viewbinder.DummyTransparentViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import java.util.UUID
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.support.v4.supportFragmentUiThread
import org.jetbrains.anko.support.v4.withArguments

class AnnotationNotificationDetailFragment : BaseEndlessRecyclerListFragment<AnnotationComment>(),
        AnnotationCommentItemViewBinder.AnnotationCommentCallback, ReportDialogFragment.Listener, NoteOperationView.OperationListener {

    companion object {
        @JvmField
        var KEY_ID_OR_UUID = "id_or_uuid"

        @JvmField
        var KEY_COMMENT_ID = "key_comment_id"
    }

    val idOrUuid: String? by lazy {
        arguments?.getString(KEY_ID_OR_UUID)
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so 0 stands for "no comment given" rather than a
     * real id.
     */
    private val commentId: Int? by lazy {
        arguments?.getInt(KEY_COMMENT_ID)
    }

    @JvmField
    var annotation: NoteNotifiContent? = null

    init {
        title = str(R.string.title_note_detail)
    }

    private var commentToBeOperated: AnnotationComment? = null

    override fun onCreateLister(): Lister<AnnotationComment>? {
        commentId?.let {
            if (it != 0) {
                // The scroll target is set only for a real comment id, so the list can jump to
                // that comment once it appears.
                itemToScrollFinder = AnnotationNotificationDetailFragmentOnCreateListerClosure1x1(it)
            }
        }
        // With no id argument this returns null and no lister is created. A value like "42" goes
        // to the numeric overload. A value without a dash that isn't a number makes toInt throw.
        return idOrUuid?.let {
            // a UUID contains dashes, a numeric id does not
            if (it.contains("-")) {
                annotationRepo.listComments(UUID.fromString(it))
            } else {
                annotationRepo.listComments(it.toInt())
            }
        }
    }

    override fun onItemsCreated(items: MutableList<Any>) {
        fetchAnnotationData()
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(NoteNotifiContent::class.java, AnnotationNotificationDetailHeaderViewBinder().setOperationListener_2(this))
        adapter.register(AnnotationComment::class.java, AnnotationCommentItemViewBinder().registerCommentCallback(this))
        adapter.register(DummyTransparentEntity::class.java, DummyTransparentViewBinder())
    }

    /**
     * After the last page, a large transparent spacer is appended and the whole list is redrawn.
     */
    override fun onAllItemsLoaded(items: MutableList<Any>) {
        items.add(DummyTransparentEntity(DummyTransparentEntity.Type.HUGE))
        adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both handlers read annotation?.uuid when tapped, so before the annotation is known they
        // pass a null uuid.
        optionsMenu(R.menu.reply) {
            NoteReplyEditFragment()
                    .withArguments(NoteReplyEditFragment.KEY_ANNOTATION_UUID to annotation?.uuid)
                    .showAsActivity(this)
        }
        optionsMenu(R.menu.share) {
            ShareNoteEditFragment()
                    .withArguments(ShareNoteEditFragment.KEY_UUID to annotation?.uuid)
                    .showAsActivity(this)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val share = menu?.findItem(R.id.action_share)
        val delete = menu?.findItem(R.id.action_delete)
        val editNote = menu?.findItem(R.id.action_edit)
        // The items keep their menu defaults until the annotation is known. After that, share
        // follows isPublic, while delete and edit appear only for the creator.
        annotation?.let {
            share?.isVisible = it.isPublic
            val createdByMe = it.wasCreatedByMe()
            delete?.isVisible = createdByMe
            editNote?.isVisible = createdByMe
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onCommentDeleteBtnClicked(comment: AnnotationComment) {
        // The row isn't removed here. It goes only when a matching NoteCommentDeletedEvent
        // arrives, which looks up this stored comment.
        commentToBeOperated = comment
        doAsync(exceptionHandler = {
            ToastUtils.showToast(this, it, R.string.toast_general_delete_failed)
        }) {
            // If the annotation isn't loaded yet, UUID.fromString(null) throws, and the exception
            // handler shows the delete-failed toast.
            annotationRepo.deleteNoteComment(UUID.fromString(annotation?.uuid), comment.id)
        }
    }

    override fun onCommentReportBtnClicked(comment: AnnotationComment) {
        commentToBeOperated = comment
        // The dialog calls doReport on this fragment with the request it builds.
        ReportDialogFragment().bindListener(this).show(PageOpenHelper.from(this))
    }

    override fun doReport(requestParam: JsonRequestParam) {
        // This depends on a report click having stored the comment first; without one the !!
        // throws.
        commentToBeOperated!!.let {
            annotationRepo.getNoteCommentReportClient(it.annotationId, it.id).post(requestParam)
        }
    }

    override fun doDelete() {
        // Nothing is deleted unless the user confirms; cancel only closes the dialog.
        AlertDialogFragment.Builder()
                .setMessage(R.string.dialog_message_confirm_to_delete_note)
                .setPositiveButton(R.string.dialog_button_ok) { _, _ ->
                    deleteNote()
                }
                .setNegativeButton(R.string.dialog_button_cancel, null)
                .create()
                .show()
    }

    private fun deleteNote() {
        showBlockingLoadingDialog()
        // The blocking dialog is dismissed on both paths. Only success closes the screen through
        // finish, on the UI thread.
        doAsync(
                exceptionHandler = {
                    dismissLoadingDialog()
                    ToastUtils.showToast(this, ExceptionUtils.getHumanReadableMessage(it, R.string.toast_general_delete_failed))
                },
                task = {
                    annotationRepo.asyncDelete(annotation?.uuid)
                    supportFragmentUiThread {
                        dismissLoadingDialog()
                        finish()
                    }
                }
        )
    }

    override fun doEdit() {
        NoteEditFragment_.builder()
                .uuid(UUID.fromString(annotation?.uuid))
                .build()
                .showAsActivity(this)
    }

    fun fetchAnnotationData() {
        // On failure, the error page's retry calls this method again, so retries have no limit.
        doAsync(exceptionHandler = {
            showLoadErrorPage(it) {
                fetchAnnotationData()
            }
        }, task = AnnotationNotificationDetailFragmentFetchAnnotationDataClosure2(this))
    }

    fun onEventMainThread(event: Any) {
        // Every event is ignored until the annotation's uuid is known.
        if (annotation?.uuid == null) return
        when (event) {
            is CommentCreatedEvent -> {
                if ( event.isValidForAnnotationUuid(UUID.fromString(annotation?.uuid)) ){
                    // A new comment on this annotation reloads the list without a visible loading
                    // state.
                    refreshSilently()
                }
            }

            is NoteCommentDeletedEvent -> {
                if (event.isValidFor(UUID.fromString(annotation?.uuid)) == true) {
                    // indexOf returns -1 when the stored comment is no longer listed. The check
                    // below skips that case and also position 0, so only rows after the first are
                    // removed and animated.
                    val index = items.indexOf(commentToBeOperated!!)
                    if (index > 0) {
                        items.remove(commentToBeOperated!!)
                        adapter?.notifyItemRemoved(index)
                    }
                }
            }

            is AnnotationUpdatedEvent -> {
                if ( event.isValidFor(UUID.fromString(annotation?.uuid)) ){
                    // An edit to this annotation reloads the list in the same quiet way as a new
                    // comment.
                    refreshSilently()
                }
            }
            else -> return
        }
    }
}
