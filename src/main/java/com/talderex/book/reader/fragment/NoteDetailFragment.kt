/*
 * Shows one annotation as a list header with its comments below, offers reply, share, edit and
 * delete actions from the options menu, and reacts to bus events to switch notes or patch the list
 * in place. lastUuid is the shared state: it is seeded from the arguments in onCreate, read by
 * onCreateLister and refreshHeaderData, and replaced when a NoteDetailUpdateEvent switches notes.
 * noteToShow holds the loaded annotation and drives menu visibility, deletion and the cache
 * lookups. Repository calls run in doAsync blocks, and their failures are turned into toasts or an
 * analytics event.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Annotation
import com.talderex.book.reader.entity.NoteComment
import com.talderex.book.reader.event.AnnotationUpdatedEvent
import com.talderex.book.reader.event.CommentCreatedEvent
import com.talderex.book.reader.event.NoteCommentDeletedEvent
import com.talderex.book.reader.event.NoteDetailUpdateEvent
import com.talderex.book.reader.event.ParaNoteAddedOrDeletedEvent
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.fragment.base.BaseHeaderListFragment
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import com.talderex.book.reader.fragment.loader.HeaderDataLoader
import com.talderex.book.reader.fragment.share.ShareNoteEditFragment_
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.AnnotationManager
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.repo.getAnnotationRepo
import com.talderex.book.reader.util.ExceptionUtils
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.NoteNavigationView
import com.talderex.book.reader.view.item.NoteCommentItemView
import com.talderex.book.reader.viewbinder.NoteCommentItemViewBinder
import com.talderex.book.reader.viewbinder.NoteDetailHeaderViewBinder
import me.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.support.v4.withArguments
import java.util.UUID

class NoteDetailFragment : BaseHeaderListFragment<NoteComment>(), HeaderDataLoader<Annotation>, NoteCommentItemView.Listener {

    val annotationUuid: UUID by lazy {
        // Parsed lazily from the argument string on first access, so the arguments must be set
        // before anything reads it.
        UUID.fromString(arguments?.getString(KEY_ANNOTATION_UUID, "0"))
    }

    val worksId by lazy {
        // Falls back to 0 when no works id was passed.
        arguments.getInt(KEY_WORKS_ID, 0)
    }
    /**
     * Read only by onCreateBottomView, so hideNavigation has effect only if it is called before
     * the bottom view is created.
     */
    var shouldShowNavigation = true

    val manager: AnnotationManager by lazy {
        AnnotationManager.noteDetailManager(worksId)
    }

    /**
     * Uuid of the note whose comments and header are loaded; it starts as annotationUuid and moves
     * when the user switches notes.
     */
    var lastUuid: UUID? = null
    var noteToShow: Annotation? = null

    /**
     * Remembered by onDeleteComment so the NoteCommentDeletedEvent branch can drop that row
     * without reloading.
     */
    lateinit var commentToBeDeleted: NoteComment

    /**
     * Assigned only in onCreateBottomView when navigation is shown.
     */
    lateinit var bottomView: NoteNavigationView

    init {
        title = str(R.string.title_note_detail)
        emptyHint = R.string.empty_hint_not_comment_yet
    }

    fun hideNavigation() {
        shouldShowNavigation = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so lastUuid already holds the argument uuid when the base
        // class runs.
        lastUuid = annotationUuid
        super.onCreate(savedInstanceState)
    }

    override fun onCreateLister(): Lister<NoteComment>? {
        return getAnnotationRepo().listComments(lastUuid)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.frag_note_detail_with_toolbar, container, false)
    }

    override fun onCreateBottomView(): View? {
        // Returns null when navigation is hidden, and bottomView stays unassigned.
        return if (shouldShowNavigation) {
            bottomView = NoteNavigationView(requireContext()).apply {
                bindNoteInfo(worksId, annotationUuid)
            }
            bottomView
        } else {
            null
        }
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter?) {
        // The Annotation binder draws the header row; the comment binder reports deletes back to
        // onDeleteComment.
        adapter?.register(Annotation::class.java, NoteDetailHeaderViewBinder())
        adapter?.register(NoteComment::class.java, NoteCommentItemViewBinder().setDeleteListener(this))
    }

    @Throws(DataLoadException::class)
    override fun refreshHeaderData(): Annotation {
        // Kept in noteToShow so the menu, delete and cache lookups use the same loaded note.
        noteToShow = manager.getByIdOrUuid(lastUuid)
        return noteToShow!!
    }

    override fun onPrepareOptionsMenu(menu: Menu?) {
        val menuReply = menu?.findItem(R.id.action_reply)
        val menuShare = menu?.findItem(R.id.action_share)
        val menuEdit = menu?.findItem(R.id.action_edit)
        val menuDelete = menu?.findItem(R.id.action_delete)
        // While no note is loaded, the items keep their default visibility.
        noteToShow?.let {
            menuDelete?.isVisible = it.wasCreatedByMe()
            menuEdit?.isVisible = it.wasCreatedByMe()
            menuReply?.isVisible = !it.isPrivate()
            menuShare?.isVisible = !it.isPrivate()
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        // Reply, share and edit all open with annotationUuid, the uuid from the arguments; reply
        // first goes through ForcedLoginInterceptor.
        optionsMenu(R.menu.reply) {
            NoteReplyEditFragment().withArguments(
                    NoteReplyEditFragment.KEY_ANNOTATION_UUID to annotationUuid.toString()
            )
                    .setShowInterceptor(ForcedLoginInterceptor())
                    .showAsActivity(this@NoteDetailFragment)
        }
        optionsMenu(R.menu.share) {
            ShareNoteEditFragment_.builder()
                    .noteUuid(annotationUuid)
                    .build()
                    .setShowInReader(true)
                    .showAsActivity(this@NoteDetailFragment)
        }
        optionsMenu(R.menu.edit) {
            NoteEditFragment_.builder().uuid(annotationUuid).build().showAsActivity(this@NoteDetailFragment)
        }
        optionsMenu(R.menu.delete) {
            deleteNote()
        }

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDeleteComment(comment: NoteComment) {
        commentToBeDeleted = comment
        deleteComment(commentToBeDeleted)
    }

    private fun deleteComment(comment: NoteComment) {
        // The first lambda receives any exception from the background block and shows a
        // delete-failed toast.
        doAsync({
            ToastUtils.showToast(this@NoteDetailFragment, it, R.string.toast_general_delete_failed)
        }) {
            getAnnotationRepo().deleteNoteComment(annotationUuid, comment.id)
        }
    }

    fun deleteNote() {
        doAsync({
            ToastUtils.showToast(this@NoteDetailFragment,
                    ExceptionUtils.getHumanReadableMessage(it, R.string.toast_general_op_failed))
        }) {
            // After the repository delete succeeds, the manager's active note is cleared.
            getAnnotationRepo().deleteNote(noteToShow)
            manager.activeNote = null
        }
    }

    fun bindNote(note: Annotation) {
        noteToShow = note
        // Returns early when the bound note is the one already loaded; a note whose uuid is null
        // always goes on to the local-only check.
        if (note.uuid != null && note.uuid == lastUuid) return

        // Re-upload a note that only exists locally; report the failure if that does not work
        doAsync({
            // Runs only when the retry throws, logging a custom event tagged retry=failed with the
            // note's uuid.
            CustomEvent("AnnotationGhost")
                    .putCustomAttribute("retry", "failed")
                    .putCustomAttribute("uuid", noteToShow?.uuid.toString()).let {
                Answers.getInstance().logCustom(it)
            }
        }) {
            getAnnotationRepo().apply {
                if (isAnnotationLocalOnly(noteToShow)) retryNewNote(noteToShow)
            }
        }
    }

    @Throws(DataLoadException::class)
    fun onEventMainThread(event: Any) {
        when (event) {
            is NoteDetailUpdateEvent -> {
                val noteUuid = event.activatedNoteUuid
                // switched is false only for a non-null uuid equal to lastUuid; with lastUuid A,
                // an event for A gives false, and one for B or null gives true.
                val switched = !(noteUuid != null && noteUuid == lastUuid)
                doAsync {
                    // The cached note is read off the main thread and taken on the main thread:
                    // when found it refreshes the menu and, for a switch to a note of the user's
                    // own, binds the bottom view.
                    val note = manager.getFromCache(event.activatedNoteUuid) // 有这个应该刷新出来
                    runOnUiThreadSafe {
                        noteToShow = note
                        noteToShow?.let {
                            invalidateOptionsMenu()
                            if (switched && it.wasCreatedByMe()) {
                                bottomView.bindNoteInfo(worksId, noteUuid!!)
                            }
                        }
                    }
                }

                // The cache lookup above runs for every event, but only a switch moves lastUuid
                // and reloads the list.
                if (!switched) return

                lastUuid = noteUuid
                refreshSilently()
            }
            is CommentCreatedEvent -> {
                // Reloads only when the new comment belongs to the note being shown.
                if (event.isValidForAnnotationUuid(lastUuid)) {
                    refreshSilently()
                }
            }
            is NoteCommentDeletedEvent -> {
                val valid = event.isValidFor(lastUuid)
                // Compared with true, so only an explicit true removes the row.
                if (valid == true) {
                    // 避免刷新带来的数据拉取缓慢，直接从list中删除item
                    listData.remove(commentToBeDeleted)
                    // listData also holds the header Annotation, so emptiness is judged by the
                    // NoteComment rows alone.
                    if (!listData.filterIsInstance<NoteComment>().isNotEmpty()) {
                        onBottomLoadEmpty()
                    }
                    adapter?.notifyDataSetChanged()
                }
            }
            is ParaNoteAddedOrDeletedEvent -> {
                // Closes the screen when the note being shown is added or deleted as a paragraph
                // note.
                if (event.uuid == noteToShow?.uuid) finish()
            }
            is AnnotationUpdatedEvent -> {
                // The note is reread from the repository cache; item 0 is the header row, so only
                // that row is redrawn.
                noteToShow = getAnnotationRepo().getFromCache(noteToShow?.uuid)
                noteToShow?.let {
                    adapter?.notifyItemChanged(0)
                    invalidateOptionsMenu()
                }
            }
        }
    }

    companion object {
        @JvmField
        var KEY_ANNOTATION_UUID = "annotation_uuid"
        @JvmField
        var KEY_WORKS_ID = "works_id"
    }
}
