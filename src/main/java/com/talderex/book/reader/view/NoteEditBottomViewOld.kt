/*
 * A single-row bottom bar for note editing, holding a privacy info text, a share-target selector
 * and a lock button. Assigning annotation syncs which of the first two is visible, and whether the
 * lock is selected, from the note's isPrivate, or from the stored default when there is no note. A
 * lock click stores its state as that default, copies it into the note and reassigns annotation to
 * refresh the row. The view serves as the lock's unlock and status checker: canUnlock sends
 * anonymous users or users without a bound phone through login or phone binding, and the returned
 * READER_CHANGE_NOTE_PRIVACY event replays the click.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.BindPhoneDelegate
import com.talderex.book.reader.delegate.LoginDelegate
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.event.ArkRequestEvent
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.secondaryText
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.lib.view.LockView
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Res
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.padding
import org.jetbrains.anko.wrapContent

class NoteEditBottomViewOld : LinearLayout, LockView.UnlockChecker, LockView.StatusChangeChecker {

    /**
     * These three children are assigned in init, so the annotation setter and the privacy and
     * shareTargetParam getters depend on init having run.
     */
    lateinit var lockBtn: LockView
    lateinit var shareTargetSelector: ShareCopyToViewOld
    lateinit var privacyInfo: TextView

    var annotation: Note?
        get() = annotationData
        set(annotation) {
            this.annotationData = annotation

            // Visibility and the lock follow isPrivate, the lock using the stored default without a note;
            // a null note counts as not private, showing the share selector and hiding the info
            // text.
            goneIf(privacyInfo, !(this.annotationData?.isPrivate ?: false))
            goneIf(shareTargetSelector, this.annotationData?.isPrivate ?: false)

            val isPrivateToSet: Boolean
            isPrivateToSet = this.annotationData?.isPrivate ?: Pref.ofApp().getBoolean("app_create_note_as_private", false)
            // The lock is preselected from the note's own privacy, and from the app-wide default
            // only when no note is set.
            lockBtn.isSelected = isPrivateToSet
        }

    /**
     * Public backing field; writing it directly skips the visibility and lock refresh that the
     * annotation setter performs.
     */
    var annotationData: Note? = null

    /**
     * Read-only: yields "X" when lockBtn.isLocked and "P" otherwise; assigning throws
     * UnsupportedOperationException.
     */
    var privacy: String
        get() = if (lockBtn.isLocked) "X" else "P"
        set(value) = throw UnsupportedOperationException("set method for privacy is not supported here")

    /**
     * Delegates to the selector's requestParam; assigning throws UnsupportedOperationException.
     */
    var shareTargetParam: JsonRequestParam
        get() = shareTargetSelector.requestParam
        set(value) = throw UnsupportedOperationException("set method for shareTarget param is not supported here")

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    init {
        eventAwareHere(this)

        linearLayout {
            lparams {
                width = matchParent
                height = wrapContent
            }

            gravity = Gravity.CENTER_VERTICAL

            // Before any note is set, visibility comes only from the stored default, so both this
            // text and the selector can show at once; the annotation setter later leaves exactly
            // one visible.
            privacyInfo = secondaryText(str(R.string.text_note_privacy_info_private)) {
                lparams {
                    width = wrapContent
                    height = wrapContent
                    weight = 1f
                }

                showIf(Pref.ofApp().getBoolean("app_create_note_as_private", false))
            }

            // This selector and the info text each take weight 1 and split the width left beside
            // the fixed 30dp lock.
            shareTargetSelector = viewFactory({ ShareCopyToViewOld(context) }) {
                lparams {
                    width = wrapContent
                    height = wrapContent
                    weight = 1f
                }
            }

            lockBtn = viewFactory({ LockView(context) }) {
                lparams {
                    width = 30.dp
                    height = 30.dp
                }
                padding = dip(5f)
                isClickable = true

                // Routes the lock's unlock decisions to canUnlock and its status changes to
                // canChangeStatus.
                unlockChecker = this@NoteEditBottomViewOld
                statusChangeChecker = this@NoteEditBottomViewOld

                backgroundDrawable = Res.getThemeDrawable(context, R.drawable.selector_theme_blue5_round_corner_4)

                // Remember the choice as the default for new notes and refresh the bottom bar
                onClick {
                    Pref.ofApp().set("app_create_note_as_private", isSelected)
                    // With no note, the safe call skips this, and the reassignment below reads the
                    // preference just written. For example, with a null note and isSelected true,
                    // the stored default becomes true and the setter selects the lock again.
                    annotationData?.isPrivate = isSelected
                    annotation = annotationData
                }

            }
        }
    }

    override fun canUnlock(): Boolean {
        if (userRepo.isAnonymousUser) {
            AlertDialogFragment.Builder().setMessage(R.string.dialog_message_login_required_to_make_note_public)
                    .setPositiveButton(R.string.dialog_button_login) { dialog, which ->
                        LoginDelegate.builder()
                                .requestToSendAfterLogin(ArkRequestEvent.READER_CHANGE_NOTE_PRIVACY)
                                .forceBindPhone(true)
                                .build().performLogin(this)
                    }.setNegativeButton(R.string.dialog_button_cancel, null)
                    .create().show()

            // The lock stays locked here; the dialog's login carries READER_CHANGE_NOTE_PRIVACY,
            // so the attempt can be replayed afterwards.
            return false
        } else if (!userRepo.getUserInfo().hasPhoneNumBind()) {
            // A logged-in user also needs a bound phone before a note can be made public.
            AlertDialogFragment.Builder().setMessage(R.string.error_bind_phone)
                    .setPositiveButton(R.string.dialog_button_bind_phone) { dialog, which ->
                        BindPhoneDelegate.builder().requestToSendAfterLogin(ArkRequestEvent.READER_CHANGE_NOTE_PRIVACY)
                                .build().performBindPhone(this@NoteEditBottomViewOld)
                    }.setNegativeButton(R.string.dialog_button_cancel, null)
                    .create().show()

            return false
        }

        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(request: ArkRequestEvent) {
        // Identity check, so every other ArkRequestEvent is ignored.
        if (request === ArkRequestEvent.READER_CHANGE_NOTE_PRIVACY) {
            // Runs the lock's click listener as if tapped, which stores the new state and
            // refreshes the bar.
            lockBtn.performClick()
        }
    }

    override fun canChangeStatus(): Boolean {
        // Status changes are never blocked; only unlocking is gated.
        return true
    }
}
