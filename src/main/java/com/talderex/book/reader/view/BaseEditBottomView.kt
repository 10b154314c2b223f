/*
 * Builds the bottom bar of a note editor: a privacy pill holding a lock toggle and a label, a
 * divider that starts gone, a share-target selector, a flexible spacer and a send button.
 * Assigning annotation drives the bar from a Note, while clicks on the lock write back into that
 * same Note and into the app preference that seeds the lock for notes whose privacy is not "X".
 * Unlocking is gated by canUnlock, which may route the user through login or phone binding, and
 * the READER_CHANGE_NOTE_PRIVACY event replays the lock click afterwards. Callers read the result
 * through privacy and shareTargetParam, and set onlySend, hideWeb, enableSend and onClickSend
 * after construction.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Color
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
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.lib.view.LockView
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.widget.ButtonBlue
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

open class BaseEditBottomView : LinearLayout, LockView.UnlockChecker, LockView.StatusChangeChecker {

    lateinit var button: ButtonBlue
    lateinit var lockBtn: LockView
    lateinit var privacyInfo: TextView
    var privacyContainer: View? = null
    var divider: View? = null

    /**
     * Backing store for annotation; the lock's click listener mutates isPrivate on this same
     * object, so the Note the caller assigned holds the change.
     */
    var annotationData: Note? = null

    lateinit var shareTargetSelector: ShareCopyToView

    /**
     * Invoked by the send button's click listener; the default does nothing.
     */
    var onClickSend: () -> Unit = {}

    /**
     * Only the setter pushes the value to the button: the field starts true while the button is
     * built disabled, so the button stays disabled until a caller assigns enableSend.
     */
    var enableSend: Boolean = true
        set(enable) {
            button.isEnabled = enable
            field = enable
        }

    /**
     * Setting refreshes the label, the selector visibility and the lock selection from the note;
     * the lock listener reassigns the same note to rerun this refresh.
     */
    var annotation: Note?
        get() = annotationData
        set(value) {
            annotationData = value

            // A null note and a null isPrivate both fall to true through the elvis, so the label
            // shows 公开; only isPrivate == true shows 私密.
            privacyInfo.text = if (annotationData?.isPrivate?.not() ?: true) "公开" else "私密"
            // Elvis binds tighter than ||, so this reads (isPrivate ?: false) || hideWeb ||
            // onlySend: a private note hides the selector even when both flags are false.
            shareTargetSelector.goneIf(annotationData?.isPrivate ?: false || hideWeb || onlySend)

            // Hidden on every assignment, whatever hideWeb currently holds.
            divider?.gone()
            // A note whose privacy is "X" forces the lock selected; any other value, or a null
            // note, falls back to the stored preference, which defaults to false.
            lockBtn.isSelected = if (annotationData?.privacy == "X")
                true
            else
                Pref.ofApp().getBoolean("app_create_note_as_private", false)
        }


    /**
     * Derived from the lock's isLocked rather than from the note: locked gives "X", otherwise "P".
     * Assigning is rejected with an exception.
     */
    var privacy: String
        get() = if (lockBtn.isLocked) "X" else "P"
        set(value) {
            throw UnsupportedOperationException("set method for privacy is not supported here")
        }

    /**
     * Read-through to the selector's current requestParam; assignment throws, so the selector
     * remains the only owner of this value.
     */
    var shareTargetParam: JsonRequestParam
        get() = shareTargetSelector.requestParam
        set(value) {
            throw UnsupportedOperationException("set method for shareTarget param is not supported here")
        }

    // Hide privacy set UI if true;
    var onlySend: Boolean = false
        set(flag) {
            // Stored before hiding, so a later annotation assignment sees the new value when it
            // recomputes the selector visibility.
            field = flag
            ViewUtils.goneIf(flag, privacyContainer, shareTargetSelector)
        }

    var hideWeb: Boolean = false
        set(flag) {
            field = flag

            // Deferred with post, so it runs after the caller's remaining work in the same
            // main-thread turn; an annotation assignment made right after hideWeb = true already
            // reads the new field, and this posted goneIf(true, divider, shareTargetSelector)
            // still runs after it.
            post {
                ViewUtils.goneIf(flag, divider, shareTargetSelector)
            }
        }

    /**
     * Each of the three constructors builds the same view tree. Property initializers have run by
     * the time the body executes, so the goneIf(onlySend) and goneIf(onlySend || hideWeb) calls
     * below see both flags as false, and only later setter calls change that.
     */
    constructor(context: Context): super(context) {
        backgroundColor = getThemedColor(R.attr.white_ffffff)

        eventAwareHere()

        linearLayout {
            lparams {
                width = matchParent
                height = wrapContent
            }
            gravity = Gravity.CENTER_VERTICAL

            // Rounded pill whose whole surface toggles the lock; privacyContainer keeps the
            // reference that onlySend hides.
            viewFactory({ RoundedLinearLayout(it) }) {
                privacyContainer = this

                backgroundColor = getThemedColor(R.attr.blue5_f8f9f9)

                cornerRadius = 100.dp
                gravity = Gravity.CENTER
                horizontalPadding = 12.dp
                verticalPadding = 8.dp

                params {
                    rightMargin(24.dp)
                }

                // Both checker callbacks point back at this view, wiring the lock to canUnlock and
                // canChangeStatus below.
                addView(LockView(context).apply {
                    lockBtn = this
                    lparams {
                        width = 14.dp
                        height = 14.dp

                        rightMargin = 4.dp
                    }

                    isClickable = true
                    unlockChecker = this@BaseEditBottomView
                    statusChangeChecker = this@BaseEditBottomView

                    // Reads isSelected as it stands when the listener runs, saves it as the
                    // default for new notes, copies it into the note's isPrivate, then reassigns
                    // annotation to refresh the bar. Example: with privacy "P" and isSelected
                    // true, the preference and isPrivate become true, the label turns 私密, the
                    // selector is hidden, and the setter reads true back from the preference,
                    // keeping the lock selected. With no note, only the preference changes.
                    setOnClickListener {
                        Pref.ofApp().set("app_create_note_as_private", isSelected)
                        annotationData?.isPrivate = isSelected
                        annotation = annotationData
                    }
                })

                addView(com.talderex.book.reader.widget.TextView(context).apply {
                    text = "私密"
                    privacyInfo = this
                    lparams {
                        width = wrapContent
                        height = wrapContent
                    }
                    textColor = getThemedColor(R.attr.gray_a6a6a6)

                    textSize = 12f
                })

                // Forwards clicks on the pill to the lock, so tapping the label goes through the
                // same unlock check and listener.
                setOnClickListener {
                    lockBtn.performClick()
                }

                goneIf(onlySend)
            }

            viewFactory({ View(context) }) {
                params {
                    // Half of one dp, giving a hairline separator 12dp tall.
                    width(1.dp / 2)
                    height(12.dp)
                    leftMargin(10.dp)
                }

                divider = this
                backgroundColor = getThemedColor(R.attr.gray50_dddddd)

                gone()
            }

            // Kept in shareTargetSelector; the visibility rules and shareTargetParam all go
            // through this reference.
            shareTargetSelector = viewFactory({ ShareCopyToView(context) }) {
                lparams {
                    width = wrapContent
                    height = wrapContent
                }
                goneIf(onlySend || hideWeb)
            }

            // Flexible spacer pushing the send button to the end
            viewFactory({
                View(it).lparams {
                    weight = 1f
                    width = wrapContent
                    height = 1
                }
            })

            viewFactory({
                RoundedLinearLayout(it).apply {
                    params { height(32.dp); width(60.dp) }

                    cornerRadius = 100.dp

                    addView(ButtonBlue(context).apply {
                        text = "发表"
                        textColor = Color.WHITE
                        background = Res.getDrawable(R.drawable.selector_blue_btn_bg_with_disable)

                        textSize = 13f

                        button = this
                        // Disabled from the start; only an assignment to enableSend turns it on.
                        isEnabled = false

                        // Calls whatever lambda onClickSend holds at click time, so reassigning it
                        // after construction takes effect.
                        setOnClickListener { onClickSend() }
                    })
                }
            })
        }

    }

    /**
     * Builds the same tree as the single-argument constructor; attrs is passed only to the
     * LinearLayout super constructor.
     */
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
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

                params {
                    rightMargin(24.dp)
                }

                addView(LockView(context).apply {
                    lockBtn = this
                    lparams {
                        width = 14.dp
                        height = 14.dp

                        rightMargin = 4.dp
                    }

                    isClickable = true
                    unlockChecker = this@BaseEditBottomView
                    statusChangeChecker = this@BaseEditBottomView

                    setOnClickListener {
                        Pref.ofApp().set("app_create_note_as_private", isSelected)
                        annotationData?.isPrivate = isSelected
                        annotation = annotationData
                    }
                })

                addView(com.talderex.book.reader.widget.TextView(context).apply {
                    text = "私密"
                    privacyInfo = this
                    lparams {
                        width = wrapContent
                        height = wrapContent
                    }
                    textColor = getThemedColor(R.attr.gray_a6a6a6)

                    textSize = 12f
                })

                setOnClickListener {
                    lockBtn.performClick()
                }

                goneIf(onlySend)
            }

            viewFactory({ View(context) }) {
                params {
                    width(1.dp / 2)
                    height(12.dp)
                    leftMargin(10.dp)
                }

                divider = this
                backgroundColor = getThemedColor(R.attr.gray50_dddddd)

                gone()
            }

            shareTargetSelector = viewFactory({ ShareCopyToView(context) }) {
                lparams {
                    width = wrapContent
                    height = wrapContent
                }
                goneIf(onlySend || hideWeb)
            }

            // Flexible spacer pushing the send button to the end
            viewFactory({
                View(it).lparams {
                    weight = 1f
                    width = wrapContent
                    height = 1
                }
            })

            viewFactory({
                RoundedLinearLayout(it).apply {
                    params { height(32.dp); width(60.dp) }

                    cornerRadius = 100.dp

                    addView(ButtonBlue(context).apply {
                        text = "发表"
                        textColor = Color.WHITE
                        background = Res.getDrawable(R.drawable.selector_blue_btn_bg_with_disable)

                        textSize = 13f

                        button = this
                        isEnabled = false

                        setOnClickListener { onClickSend() }
                    })
                }
            })
        }

    }

    /**
     * Builds the same tree once more; attrs and defStyle reach only the super constructor.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle) {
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

                params {
                    rightMargin(24.dp)
                }

                addView(LockView(context).apply {
                    lockBtn = this
                    lparams {
                        width = 14.dp
                        height = 14.dp

                        rightMargin = 4.dp
                    }

                    isClickable = true
                    unlockChecker = this@BaseEditBottomView
                    statusChangeChecker = this@BaseEditBottomView

                    setOnClickListener {
                        Pref.ofApp().set("app_create_note_as_private", isSelected)
                        annotationData?.isPrivate = isSelected
                        annotation = annotationData
                    }
                })

                addView(com.talderex.book.reader.widget.TextView(context).apply {
                    text = "私密"
                    privacyInfo = this
                    lparams {
                        width = wrapContent
                        height = wrapContent
                    }
                    textColor = getThemedColor(R.attr.gray_a6a6a6)
                    textSize = 12f
                })

                setOnClickListener {
                    lockBtn.performClick()
                }

                goneIf(onlySend)
            }

            viewFactory({ View(context) }) {
                params {
                    width(1.dp / 2)
                    height(12.dp)
                    leftMargin(10.dp)
                }

                divider = this
                backgroundColor = getThemedColor(R.attr.gray50_dddddd)

                gone()
            }

            shareTargetSelector = viewFactory({ ShareCopyToView(context) }) {
                lparams {
                    width = wrapContent
                    height = wrapContent
                }
                goneIf(onlySend || hideWeb)
            }

            // Flexible spacer pushing the send button to the end
            viewFactory({
                View(it).lparams {
                    weight = 1f
                    width = wrapContent
                    height = 1
                }
            })

            viewFactory({
                RoundedLinearLayout(it).apply {
                    params { height(32.dp); width(60.dp) }

                    cornerRadius = 100.dp

                    addView(ButtonBlue(context).apply {
                        text = "发表"
                        textColor = Color.WHITE
                        background = Res.getDrawable(R.drawable.selector_blue_btn_bg_with_disable)
                        textSize = 13f

                        button = this
                        isEnabled = false

                        setOnClickListener { onClickSend() }
                    })
                }
            })
        }

    }


    /**
     * Returns true only for a signed-in user with a bound phone. Each failing case shows a dialog
     * and returns false at once, without waiting for the user's choice in that dialog.
     */
    override fun canUnlock(): Boolean {
        // Anonymous users are offered login; the request carries READER_CHANGE_NOTE_PRIVACY, the
        // event that onEventMainThread answers with another lock click.
        if (userRepo.isAnonymousUser) {
            AlertDialogFragment.Builder()
                    .setMessage(R.string.dialog_message_login_required_to_make_note_public)
                    .setPositiveButton(R.string.dialog_button_login) { _, _ ->
                        LoginDelegate.builder()
                                .requestToSendAfterLogin(ArkRequestEvent.READER_CHANGE_NOTE_PRIVACY)
                                .forceBindPhone(true)
                                .build()
                                .performLogin(this@BaseEditBottomView)
                    }
                    .setNegativeButton(R.string.dialog_button_cancel, null)
                    .create()
                    .show()

            return false
        }

        // Signed-in users without a bound phone get a bind-phone dialog that carries the same
        // event.
        if (! userRepo.getUserInfo().hasPhoneNumBind()) {
            AlertDialogFragment.Builder()
                    .setMessage(R.string.error_bind_phone)
                    .setPositiveButton(R.string.dialog_button_bind_phone) { _, _ ->
                        BindPhoneDelegate.builder()
                                .requestToSendAfterLogin(ArkRequestEvent.READER_CHANGE_NOTE_PRIVACY)
                                .build()
                                .performBindPhone(this@BaseEditBottomView)
                    }
                    .setNegativeButton(R.string.dialog_button_cancel, null)
                    .create()
                    .show()

            return false
        }

        return true
    }


    /**
     * MAIN thread mode makes EventBus deliver on the main thread, which lockBtn.performClick needs
     * because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(request: ArkRequestEvent) {
        // Other ArkRequestEvent values are ignored. For this one the click is replayed, so
        // canUnlock runs again against the current user state.
        if (request == ArkRequestEvent.READER_CHANGE_NOTE_PRIVACY) {
            lockBtn.performClick()
        }
    }

    override fun canChangeStatus(): Boolean {
        // No stopping user to change the lock status in this layer of abstraction.
        return true
    }
}
