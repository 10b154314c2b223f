/*
 * Shows one note's details in a header above an endless, paged list of its comments.
 * onCreateLister reads the id-or-uuid argument, records either uuid or id, and builds the comment
 * lister. The header is attached and note data fetched when the list view is created, and the note
 * is fetched again each time the lister is replaced. Fetched data fills noteInfoData, which
 * onPrepareOptionsMenu uses to show or hide share, edit and delete, while menu actions, deletes
 * and event filtering all key on uuid.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.Menu
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.adapter.BaseArrayAdapter
import com.talderex.book.reader.adapter.ViewBinderAdapter
import com.talderex.book.reader.entity.NoteComment
import com.talderex.book.reader.entity.NoteNotifiContent
import com.talderex.book.reader.event.AnnotationUpdatedEvent
import com.talderex.book.reader.event.CommentCreatedEvent
import com.talderex.book.reader.event.NoteCommentDeletedEvent
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.fragment.share.ShareNoteEditFragment_
import com.talderex.book.reader.lib.view.ArkSwipeRefreshLayout
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.repo.annotationRepo
import com.talderex.book.reader.util.ExceptionUtils
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.LoadErrorPageView
import com.talderex.book.reader.view.NoteNotifiDetailHeaderView
import com.talderex.book.reader.view.item.NoteCommentItemView
import com.mcxiaoke.next.ui.endless.EndlessListView
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.find
import org.jetbrains.anko.support.v4.withArguments
import org.jetbrains.anko.uiThread
import java.util.UUID

class NoteNotifiDetailFragment : BaseEndlessListFragment<NoteComment>(), NoteCommentItemView.Listener {
    init {
        setTitle(str(R.string.title_note_detail))
    }

    /**
     * Read once on first access; null when the fragment has no arguments or the key is absent.
     */
    val idOrUuid: String? by lazy { arguments?.getString(KEY_ID_OR_UUID) }
    internal var noteInfoData: NoteNotifiContent? = null
    /**
     * Only the latest comment is tracked here; each deletion also removes its own row once it
     * succeeds.
     */
    private lateinit var commentToBeDeleted: NoteComment
    internal var id: Int? = null
    /**
     * Set only in onCreateLister for dashed arguments; it stays null for a numeric argument.
     */
    internal var uuid: UUID? = null

    internal val headerView: NoteNotifiDetailHeaderView by lazy(NoteNotifiDetailFragmentHeaderViewClosure2)

    override fun onCreateLister(): Lister<NoteComment> {
        // A dash marks the argument as a UUID, otherwise it is a numeric id
        return if (idOrUuid?.contains("-") == true) {
            // UUID.fromString throws IllegalArgumentException if the dashed text is not a valid
            // UUID, for example "12-3".
            uuid = UUID.fromString(idOrUuid)
            annotationRepo.listComments(uuid)
        } else {
            // Integer.valueOf parses decimal text, so "42" gives 42; non-numeric text throws
            // NumberFormatException.
            id = Integer.valueOf(idOrUuid)
            annotationRepo.listComments(id!!)
        }
    }

    override fun onCreateAdapter(): BaseArrayAdapter<NoteComment> {
        return object : ViewBinderAdapter<NoteComment>(activity, NoteCommentItemView::class.java) {
            override fun bindView(itemView: View, data: NoteComment) {
                // Each bound row gets this fragment as its listener, so a row's delete action
                // arrives at onDeleteComment.
                super.bindView(itemView, data)
                (itemView as NoteCommentItemView).setListener(this@NoteNotifiDetailFragment)
            }
        }
    }

    override fun onListViewCreated(listView: EndlessListView?) {
        mListView.addHeaderView(headerView)
        fetchNoteData()
        super.onListViewCreated(listView)
    }

    override fun replaceLister(lister: Lister<NoteComment>?) {
        super.replaceLister(lister)
        // Reloading the note alongside the new lister keeps the header, title and menu in step
        // with the refreshed comments.
        fetchNoteData()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        optionsMenu(this, R.menu.reply) {
            NoteReplyEditFragment().withArguments(NoteReplyEditFragment.KEY_ANNOTATION_UUID to "$uuid").showAsActivity(this)
        }

        optionsMenu(this, R.menu.share) {
            ShareNoteEditFragment_.builder().noteUuid(uuid).build().showAsActivity(this)
        }

        optionsMenu(this, R.menu.edit) {
            NoteEditFragment_.builder().uuid(uuid).build().showAsActivity(this)
        }

        optionsMenu(this, R.menu.delete, NoteNotifiDetailFragmentOnViewCreatedClosure4(this))

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onPrepareOptionsMenu(menu: Menu?) {
        val menuShare = menu?.findItem(R.id.action_share)
        val menuDelete = menu?.findItem(R.id.action_delete)
        val menuEdit = menu?.findItem(R.id.action_edit)

        // Until note data has loaded, the three items keep whatever visibility they already had.
        noteInfoData?.let {
            val isPublic = it.isPublic
            menuShare?.isVisible = isPublic
            // Delete and edit share one ownership test; share depends only on whether the note is
            // public.
            val canModify = it.wasCreatedByMe()
            menuDelete?.isVisible = canModify
            menuEdit?.isVisible = canModify
        }

        super.onPrepareOptionsMenu(menu)
    }

    override fun onDeleteComment(comment: NoteComment) {
        // Kept so a matching NoteCommentDeletedEvent can remove the row too.
        commentToBeDeleted = comment
        deleteComment(comment)
    }

    override fun onLoadCompleted(data: MutableList<NoteComment>?) {
        super.onLoadCompleted(data)
        // Stops the pull-to-refresh spinner after each load; does nothing when the fragment has no
        // view.
        view?.find<ArkSwipeRefreshLayout>(R.id.swipe_refresh_layout_base)?.let { it.isRefreshing = false }
    }

    /**
     * Dispatches by event type; each branch ignores events whose validity check against uuid
     * fails.
     */
    fun onEventMainThread(event: Any) {
        when (event) {
            is CommentCreatedEvent -> if (event.isValidForAnnotationUuid(uuid)) {
                refreshSilently()
            }

            is NoteCommentDeletedEvent -> if (event.isValidFor(uuid) == true && ::commentToBeDeleted.isInitialized) {
                // The isInitialized check prevents an UninitializedPropertyAccessException when no
                // delete was started from this screen.
                mAdapter.remove(commentToBeDeleted)
            }

            is AnnotationUpdatedEvent -> if (event.isValidFor(uuid)) {
                refreshSilently()
                invalidateOptionsMenu()
            }
        }
    }

    internal fun fetchNoteData() {
        // The first lambda handles failures: it logs the error and shows an error page whose
        // refresh retries this fetch.
        doAsync({
            Logger.ec(TAG, it)
            showLoadErrorPage(it, LoadErrorPageView.RefreshListener { fetchNoteData() })
        }, NoteNotifiDetailFragmentFetchNoteDataClosure2(this))
    }

    internal fun deleteNote() {
        // Runs the delete off the main thread; the screen closes only after asyncDelete returns
        // without throwing.
        doAsync {
            try {
                uiThread { showBlockingLoadingDialog() }
                annotationRepo.asyncDelete(uuid)
                uiThread { finish() }
            } catch (e: DataLoadException) {
                ToastUtils.showToast(ExceptionUtils.getHumanReadableMessage(e, R.string.toast_general_op_failed))
            } finally {
                // The dialog is dismissed on the UI thread after success or failure.
                uiThread { dismissLoadingDialog() }
            }
        }
    }

    private fun deleteComment(comment: NoteComment) {
        doAsync({
            // On any failure, shows the delete-failed toast; the row is not removed.
            ToastUtils.showToast(this, it, R.string.toast_general_delete_failed)
        }) {
            // The row is removed here once the delete succeeds, as well as on NoteCommentDeletedEvent.
            annotationRepo.deleteNoteComment(uuid, comment.id)
            uiThread { mAdapter.remove(comment) }
        }
    }

    companion object {
        const val KEY_ID_OR_UUID = "id_or_uuid"
    }
}
