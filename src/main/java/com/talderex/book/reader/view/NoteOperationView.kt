/*
 * Shows the action row under a reader note: favorite count, reply count, a privacy lock and a
 * "more" menu. Data comes in through either `annotation` (a Note) or `noteInfo` (a notification
 * payload), and both setters fill `noteUuid`, which the privacy update and reporting rely on. Lock
 * taps go through `canUnlock` for login and phone-binding checks, then through `canChangeStatus`,
 * which writes privacy to `annotationRepo` off the main thread and flips the lock back on failure.
 * Login and phone-binding flows post READER_CHANGE_NOTE_PRIVACY, which this view replays as a lock
 * click. Delete and edit from the manage menu are forwarded to `OperationListener`.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.BindPhoneDelegate
import com.talderex.book.reader.delegate.LoginDelegate
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.entity.NoteNotifiContent
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.event.ArkRequestEvent
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.invisibleIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.fragment.NoteFavUserListFragment
import com.talderex.book.reader.fragment.ReportDialogFragment
import com.talderex.book.reader.fragment.interfaces.UgcManageable
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.lib.view.LockView
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.repo.annotationRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import java.util.UUID
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NoteOperationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), LockView.UnlockChecker, LockView.StatusChangeChecker,
    ReportDialogFragment.Listener, UgcManageable<Note?> {
    private val likeCount: TextView by lazy {
        findViewById(R.id.fav_count)
    }
    private val lockBtn: LockView by lazy {
        findViewById(R.id.lock_btn)
    }
    private val moreBtn: ImageView by lazy {
        findViewById(R.id.more_btn)
    }
    private val replyCount: TextView by lazy {
        findViewById(R.id.reply_count)
    }
    /**
     * Only assigned by `setOperationBtn` or a "more" click, so `getOperationBtn` throws if neither
     * has happened yet.
     */
    private lateinit var operationBtn: CommentOperationView

    /**
     * Holds the Note when the view is bound through `annotation`; `noteInfo` binding leaves it
     * unchanged.
     */
    private var annotationData: Note? = null
    private var noteInfoData: NoteNotifiContent? = null
    private var operationListener: OperationListener? = null

    init {
        // Registers this view for event bus delivery so `onEventMainThread` can resume a privacy
        // change after login or phone binding.
        eventAwareHere(this)
        orientation = VERTICAL
        inflate(context, R.layout.view_note_operation, this)
        // The favorite-user list opens only for a Note-bound view with at least one favorite; a
        // view bound only through `noteInfo` ignores the tap.
        likeCount.setOnClickListener {
            if (annotationData != null && annotation!!.nFavorites > 0) {
                NoteFavUserListFragment().apply {
                    withArguments(
                        NoteFavUserListFragment.KEY_ANNOTATION_UUID to annotation?.uuid.toString()
                    )
                }.showAsActivity(this)
            }
        }
        lockBtn.isClickable = true
        lockBtn.unlockChecker = this
        lockBtn.statusChangeChecker = this
        lockBtn.post {
            lockBtn.enlargeTouchArea(10, 10.dp, 0.dp, 10.dp)
        }
        moreBtn.post {
            moreBtn.enlargeTouchArea(0, 10.dp, 5.dp, 10.dp)
        }
        // Opens the manage menu for the current Note, with this view as the `UgcManageable`
        // handling delete, edit, report and block choices.
        moreBtn.setOnClickListener {
            val operationView = CommentOperationView(context)
            showManageFragment(annotationData, it)
            operationBtn = operationView
        }
    }

    fun getOperationBtn(): CommentOperationView {
        return operationBtn
    }

    fun setOperationBtn(operationBtn: CommentOperationView) {
        this.operationBtn = operationBtn
    }

    fun getAnnotationData(): Note? {
        return annotationData
    }

    fun setAnnotationData(annotationData: Note?) {
        this.annotationData = annotationData
    }

    fun getNoteInfoData(): NoteNotifiContent? {
        return noteInfoData
    }

    fun setNoteInfoData(noteInfoData: NoteNotifiContent?) {
        this.noteInfoData = noteInfoData
    }

    fun getOperationListener(): OperationListener? {
        return operationListener
    }

    fun setOperationListener(operationListener: OperationListener?) {
        this.operationListener = operationListener
    }

    var annotation: Note?
        get() = annotationData
        set(value) {
            annotationData = value
            // A null note stores a null value here.
            noteUuid = value?.uuid?.toString()

            // The lock is hidden only for a note someone else wrote; a null note or one of the
            // user's own keeps it visible.
            if (value != null && !value.wasCreatedByMe()) {
                lockBtn.gone()
            } else {
                lockBtn.visible()
            }
            // A null note shows as unlocked (public).
            lockBtn.isLocked = annotationData?.isPrivate() ?: false
            setFavBtnText(annotationData?.nFavorites)
            annotation?.nComments.apply {
                setReplyCountText(this)
            }
        }

    /**
     * Write-only: reading throws. The setter needs a non-null value with a uuid, otherwise the
     * `!!` throws NullPointerException.
     */
    var noteInfo: NoteNotifiContent?
        get() = throw UnsupportedOperationException("get method for noteInfo is not supported here")
        set(value) {
            noteInfoData = value
            noteUuid = value?.uuid!!
            setFavBtnText(value.nFavorites)
            setReplyCountText(value.nComments)
            if (value.wasCreatedByMe()) {
                lockBtn.visible()
            } else {
                lockBtn.gone()
            }
            lockBtn.isLocked = value.isPrivate
            // Unlike `annotation`, this binding also hides the favorite text, but only for a
            // private note with zero favorites; a private note with 2 favorites still shows it.
            val shouldHideLike = (value.isPrivate && value.nFavorites == 0)
            likeCount.invisibleIf(shouldHideLike)
        }

    /**
     * Lets callers refresh the reply text without rebinding the whole note, for example after a
     * comment is posted.
     */
    var commentCount: Int = 0
        set(value) {
            field = value
            setReplyCountText(value)
        }

    /**
     * The key used by `updatePrivacyToRemote` and `doReport`; it is set by either binding setter.
     */
    private var noteUuid: String? = null

    /**
     * Sends whatever `lockBtn.isLocked` holds when the background task runs. The button stays
     * disabled until the `finally` block re-enables it on the UI thread, which blocks overlapping
     * requests.
     */
    private fun updatePrivacyToRemote() {
        if (annotationData != null || !noteUuid.isNullOrEmpty()) {
            lockBtn.isEnabled = false
            doAsync {
                try {
                    // The outer check also passes when only `annotationData` is set, so this guard
                    // keeps `UUID.fromString` from receiving a null or empty key.
                    if (noteUuid != null && noteUuid!!.isNotEmpty()) {
                        annotationRepo.setNotePrivate(
                            UUID.fromString(noteUuid), lockBtn.isLocked
                        )
                    }
                } catch (e: DataLoadException) {
                    Logger.e(e)
                    uiThread {
                        ToastUtils.showToast(e, R.string.toast_general_op_failed)

                        // Inverting the lock undoes the local state so the UI matches the server
                        // after a failed write.
                        lockBtn.isLocked = !lockBtn.isLocked
                    }
                } finally {
                    uiThread {
                        lockBtn.isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * Returns true only for a logged-in user with a bound phone. Otherwise it shows a dialog whose
     * action starts login or binding and queues READER_CHANGE_NOTE_PRIVACY to be sent afterwards.
     */
    override fun canUnlock(): Boolean {
        if (userRepo.isAnonymousUser()) {
            AlertDialogFragment.Builder().setMessage(R.string.dialog_message_login_required_to_make_note_public)
                .setPositiveButton(R.string.dialog_button_login) { _, _ ->
                    LoginDelegate.builder()
                        .requestToSendAfterLogin(ArkRequestEvent.READER_CHANGE_NOTE_PRIVACY)
                        .forceBindPhone(true).build().performLogin(this)
                }.setNegativeButton(R.string.dialog_button_cancel, null).create().show(this)
            return false
        }
        val userInfo: UserInfo = userRepo.getUserInfo()
        if (!userInfo.hasPhoneNumBind()) {
            AlertDialogFragment.Builder().setMessage(R.string.error_bind_phone)
                .setPositiveButton(R.string.dialog_button_bind_phone) { _, _ ->
                    BindPhoneDelegate.builder()
                        .requestToSendAfterLogin(ArkRequestEvent.READER_CHANGE_NOTE_PRIVACY)
                        .build().performBindPhone(this)
                }.setNegativeButton(R.string.dialog_button_cancel, null).create().show()
            return false
        }
        return true
    }

    /**
     * Starts the remote privacy write and always returns false.
     */
    override fun canChangeStatus(): Boolean {
        updatePrivacyToRemote()
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(request: ArkRequestEvent) {
        // Replays the lock tap, so it passes through `canUnlock` again with the now logged-in or
        // phone-bound user.
        if (request == ArkRequestEvent.READER_CHANGE_NOTE_PRIVACY) {
            lockBtn.performClick()
        }
    }

    /**
     * Checks ownership on the bound Note, not on the argument; a view bound only through
     * `noteInfo` reports false.
     */
    override fun postByMe(comment: Note?): Boolean {
        return annotationData != null && annotationData!!.wasCreatedByMe()
    }

    override fun doDelete(comment: Note?) {
        operationListener?.doDelete()
    }

    override fun doReport(comment: Note?, requestParam: JsonRequestParam) {
        doReport(requestParam)
    }

    override fun doEdit(comment: Note?) {
        operationListener?.doEdit()
    }

    /**
     * A null comment yields user id 0.
     */
    override fun getTargetUserId(comment: Note?): Int {
        return if (comment != null) comment.userId else 0
    }

    override fun isTargetUserInBlackList(comment: Note?): Boolean {
        return comment?.user?.is_blocked ?: false
    }

    /**
     * Reports the note identified by `noteUuid`, whichever binding set it.
     */
    override fun doReport(requestParam: JsonRequestParam) {
        annotationRepo.getNoteReportManager(UUID.fromString(noteUuid)).post(requestParam)
    }

    /**
     * Updates the block flag in memory only, on the note's user object.
     */
    override fun blackListChanged(comment: Note?, inBlackList: Boolean) {
        if (comment != null) {
            comment.user?.is_blocked = inBlackList
        }
    }

    /**
     * Implemented by the host screen, which carries out delete and edit, since this view only
     * raises them.
     */
    interface OperationListener {
        fun doDelete()

        fun doEdit()
    }

    /**
     * Example: 3 produces "3 " followed by the favorite label; null and 0 both show the
     * no-favorite-yet string.
     */
    private fun setFavBtnText(num: Int?) {
        if (num == null || num == 0) {
            likeCount.text = str(R.string.text_no_favorite_yet)
        } else {
            likeCount.text =
                RichText().append(num.toString()).append(' ').append(R.string.text_favorite)
        }
    }

    private fun setReplyCountText(num: Int?) {
        replyCount?.visible()
        // A null count is shown as 0 with the same suffix.
        replyCount?.text = if (num == null) "0 回复" else "$num 回复"
    }

    /**
     * Editing is offered for every note, regardless of ownership.
     */
    override fun canEdit(comment: Note?): Boolean {
        return true
    }
}
