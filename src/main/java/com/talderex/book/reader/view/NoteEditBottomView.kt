/*
 * Builds the bottom bar of a note editor. In init it lays out, in a horizontal row, a rounded
 * privacy pill holding a lock toggle and a label, then a divider, a share-target selector and
 * further views. The annotation setter keeps the label, the lock and the share controls in step
 * with the note's privacy. A lock click writes the choice to the note and to an app preference,
 * then reapplies the note. canUnlock, registered as the lock's unlock checker, stops anonymous
 * users and users without a bound phone, offering login or phone binding instead. A
 * READER_CHANGE_NOTE_PRIVACY event replays the lock click.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.BindPhoneDelegate
import com.talderex.book.reader.delegate.LoginDelegate
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.event.ArkRequestEvent
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.lib.view.LockView
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ViewUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

/**
 * 文本编辑器底部的视图，用于备注编辑器
 */
class NoteEditBottomView : LinearLayout, LockView.UnlockChecker, LockView.StatusChangeChecker {

    /**
     * 是否只显示发送按钮, 隐藏分享选择和隐私控制器
     */
    var onlySend = false
        set(value) {
            field = value
            // True hides all three views, but a later annotation assignment sets the selector and
            // divider again from the note's privacy.
            ViewUtils.goneIf(value, privacyContainer, divider, shareTargetSelector)
        }

    var divider: View? = null

    /**
     * Backing store; the lock click changes isPrivate here directly before reassigning annotation.
     */
    var annotationData: Note? = null

    var annotation: Note?
        get() = annotationData
        set(v) {
            annotationData = v
            // A null note or any isPrivate other than true gets the first label; only an explicit
            // true gets the second.
            privacyInfo.text = if (annotationData?.isPrivate != true) "\u516c\u5f00" else "\u79c1\u5bc6"
            // A null note counts as not private here, so the selector and divider stay shown,
            // while the lock below falls back to the preference instead.
            shareTargetSelector.goneIf(annotationData?.isPrivate ?: false)
            divider?.goneIf(annotationData?.isPrivate ?: false)
            // The lock follows the note's own privacy, and the app-wide preference to create
            // notes as private only when no note is set.
            lockBtn.isSelected =
                annotation?.isPrivate ?: Pref.ofApp().getBoolean("app_create_note_as_private", false)
        }

    var onClickSend: () -> Unit = NoteEditBottomViewOnClickSendClosure

    var privacy: String
        get() {
            // Derived from the lock each time it is read rather than stored, so it always matches
            // what the user sees.
            return if (lockBtn.isLocked) "X" else "P"
        }

        set(privacy) {
            throw UnsupportedOperationException("set method for privacy is not supported here")
        }

    var shareTargetParam: JsonRequestParam
        get() = shareTargetSelector.requestParam
        set(shareTarget) {
            throw UnsupportedOperationException("set method for shareTarget param is not supported here")
        }

    /**
     * Assigned in init, so the annotation setter only works on a fully constructed view.
     */
    lateinit var privacyInfo: TextView

    lateinit var lockBtn: LockView

    lateinit var shareTargetSelector: ShareCopyToView

    var privacyContainer: View? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    init {
        backgroundColor = getThemedColor(R.attr.white_ffffff)

        eventAwareHere()

        linearLayout {
            lparams {
                width = matchParent
                height = wrapContent
            }
            gravity = Gravity.CENTER_VERTICAL

            viewFactory({ RoundedLinearLayout(it) }) {
                privacyContainer = this
                backgroundColor = getThemedColor(R.attr.blue5_f8f9f9)
                cornerRadius = 100.dp
                gravity = Gravity.CENTER
                horizontalPadding = 12.dp
                verticalPadding = 8.dp

                lockBtn = LockView(context)
                lockBtn.lparams {
                    width = 14.dp
                    height = 14.dp
                }.apply {
                    isClickable = true
                    // Both checkers point back to this view, so canUnlock and canChangeStatus
                    // below decide whether the lock may change.
                    unlockChecker = this@NoteEditBottomView
                    statusChangeChecker = this@NoteEditBottomView
                    setOnClickListener {
                        // The new state becomes the default for future notes, and reassigning
                        // annotation reruns its setter to refresh the label, selector, divider and
                        // lock. With a null note, the lock then rereads the preference just
                        // written.
                        Pref.ofApp().set("app_create_note_as_private", isSelected)
                        annotationData?.isPrivate = isSelected
                        annotation = annotationData
                    }
                }
                addView(lockBtn)

                privacyInfo = com.talderex.book.reader.widget.TextView(context).apply {
                    text = "\u79c1\u5bc6"
                }
                privacyInfo.lparams {
                    width = wrapContent
                    height = wrapContent
                }.apply {
                    textColor = getThemedColor(R.attr.gray_a6a6a6)
                    textSize = 12.0f
                }
                addView(privacyInfo)

                // Tapping anywhere on the pill goes through the lock's own click handler, so both
                // paths save the same state.
                setOnClickListener {
                    lockBtn.performClick()
                }

                // Sets the first visibility at build time. Here onlySend still holds its initial
                // false, and later changes go through its setter.
                goneIf(onlySend)

            }

            viewFactory({ View(this@linearLayout.context) }, NoteEditBottomViewClosure1x5(this@NoteEditBottomView))

            // Keeps the view returned by viewFactory, which shareTargetParam and the privacy logic
            // later read.
            shareTargetSelector = viewFactory(
                NoteEditBottomViewClosure1x6(this),
                NoteEditBottomViewClosure1x7(this, this@NoteEditBottomView)
            )

            viewFactory(NoteEditBottomViewClosure1x8(this))

            viewFactory(NoteEditBottomViewClosure1x9(this@NoteEditBottomView))

        }
    }

    /**
     * Returns true only for a signed-in user with a bound phone. Otherwise it shows a dialog
     * offering login or phone binding and returns false.
     */
    override fun canUnlock(): Boolean {
        if (userRepo.isAnonymousUser) {
            AlertDialogFragment.Builder()
                .setMessage(R.string.dialog_message_login_required_to_make_note_public)
                .setPositiveButton(R.string.dialog_button_login) { _, _ ->
                    LoginDelegate.builder()
                        .requestToSendAfterLogin(ArkRequestEvent.READER_CHANGE_NOTE_PRIVACY)
                        .forceBindPhone(true)
                        .build()
                        .performLogin(this)
                }
                .setNegativeButton(R.string.dialog_button_cancel, null)
                .create()
                .show()

            return false
        } else if (!userRepo.getUserInfo().hasPhoneNumBind()) {
            AlertDialogFragment.Builder()
                .setMessage(R.string.error_bind_phone)
                .setPositiveButton(R.string.dialog_button_bind_phone) { _, _ ->
                    BindPhoneDelegate.builder()
                        .requestToSendAfterLogin(ArkRequestEvent.READER_CHANGE_NOTE_PRIVACY)
                        .build()
                        .performBindPhone(this)
                }
                .setNegativeButton(R.string.dialog_button_cancel, null)
                .create()
                .show()

            return false
        }

        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(request: ArkRequestEvent) {
        // This is the same request handed to both delegates in canUnlock, so a finished login or
        // binding can retry the privacy toggle.
        if (request == ArkRequestEvent.READER_CHANGE_NOTE_PRIVACY) {
            lockBtn.performClick()
        }
    }

    /**
     * Lock status changes are allowed without any check.
     */
    override fun canChangeStatus() = true
}
