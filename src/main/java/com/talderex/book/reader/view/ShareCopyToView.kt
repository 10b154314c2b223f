/*
 * Builds a row holding a label and a Weibo toggle, and turns the toggle's state into share request
 * parameters. Each constructor subscribes to events first and then builds the same row. The toggle
 * starts from a stored app preference, and changes to it are written back, so the choice carries
 * over between instances. A Weibo authentication event checks the toggle. Clicking the toggle
 * while Weibo is unbound can instead open a dialog that offers binding. requestParam reads the
 * toggle at the moment it is accessed.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.WeiboAuthActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.ShareTo
import com.talderex.book.reader.constant.centerVertical
import com.talderex.book.reader.event.ArkEvent
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.extension.secondaryText
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.lib.view.IconCheckButton
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.repo.getUserRepo
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.wrapContent

class ShareCopyToView : LinearLayout {

    /**
     * Thirty density-independent pixels converted to pixels for this view's display density.
     */
    val iconSize = context.dip(30)
    /**
     * Label at the start of the row. It is assigned while the constructor builds the row, so
     * reading it before then throws.
     */
    lateinit var shareText: TextView
    /**
     * Weibo toggle, assigned in the constructor. Both event handling and requestParam read it, so
     * neither may run before construction has assigned it.
     */
    lateinit var shareToWeibo: IconCheckButton

    /**
     * Runs on the main thread because it changes the toggle. On WEIBO_AUTHENTICATED it shows a
     * confirmation toast and checks the toggle. No other event changes anything here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ArkEvent) {
        if (event == ArkEvent.WEIBO_AUTHENTICATED) {
            ToastUtils.showToast(this, Res.getString(R.string.toast_share_bind_sina_success))
            shareToWeibo.isChecked = true
        } else if (event == ArkEvent.LOGIN_COMPLETED) {
        }
    }

    /**
     * Read-only view of the user repository's normal-user flag, computed on each read. Assigning
     * to it throws UnsupportedOperationException.
     */
    var isLoggedInWithDoubanAccount: Boolean
        get() = getUserRepo().isNormalUser
        set(value) = throw UnsupportedOperationException("set method for isLoggedInWithDoubanAccount is not supported")

    /**
     * Reads WeiboAuthActivity's authentication flag on each access, and the click handler uses it
     * to decide whether to offer binding. Assigning to it throws.
     */
    var hasBoundedWeibo: Boolean
        get() = WeiboAuthActivity.isAuthenticated
        set(value) = throw UnsupportedOperationException("set method for hasBoundedWeibo is not supported")

    /**
     * Built anew on every read: a JSON parameter that carries ShareTo.WEIBO only when the toggle
     * is checked, and the bare parameter otherwise. The result is cast to JsonRequestParam, so any
     * other return type from appendShareToIf raises ClassCastException. Assigning to it throws.
     */
    var requestParam: JsonRequestParam
        get() = RequestParam.json().appendShareToIf(
            shareToWeibo.isChecked, ShareTo.WEIBO
        ) as JsonRequestParam
        set(value) = throw UnsupportedOperationException("set method for requestParam is not supported")



    /**
     * Constructor for creation from code. It subscribes to events, then adds an inner wrap-content
     * row, centered vertically, that holds the label and the toggle.
     */
    constructor(context: Context) : super(context) {
        eventAwareHere()
        linearLayout {
            layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
            gravity = centerVertical

            secondaryText("分享到") {
                shareText = this
                layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
            }

            shareToWeibo = viewFactory({ IconCheckButton(context) }) {
                customSize = true
                setDrawStroke(false)
                horizontalPadding = 0
                disableCheck = true
                buttonDrawable = getThemedDrawable(R.drawable.weibo_checked)
                uncheckDrawable = getThemedDrawable(R.drawable.weibo)
                // Restores the last stored choice, or false when the key has never been written.
                isChecked = Pref.ofApp().getBoolean("app_share_to_weibo_selected", false)
                // Each change reported to this listener is persisted, so the next instance starts
                // in the same state.
                setOnCheckedChangeListener { _, isChecked ->
                    Pref.ofApp().set("app_share_to_weibo_selected", isChecked)
                }
                // Snapshot of the checked state right after it is restored. The click handler
                // compares against this captured value, not against the toggle's state at click
                // time.
                val selected = isChecked
                // Ask to bind Weibo first when it isn't bound yet
                setOnClickListener {
                    // Example: if the preference was false and Weibo is unbound, every click shows
                    // the dialog. If the preference was true at construction, no dialog appears
                    // even while Weibo is unbound.
                    if (!hasBoundedWeibo && !selected) {
                        // The positive button starts Weibo authorization through a page opener
                        // built from this view. Cancel only dismisses the dialog.
                        AlertDialogFragment.Builder()
                                .setMessage(R.string.dialog_message_bind_weibo_confirm)
                                .setPositiveButton(R.string.dialog_button_bind, { _, _ -> WeiboAuthActivity.startAuth(PageOpenHelper.from(this@ShareCopyToView)) })
                                .setNegativeButton(R.string.dialog_button_cancel, null)
                                .create().show()
                        // Keeps the toggle unchecked while binding is pending or cancelled.
                        shareToWeibo.isChecked = false
                    }
                }
            }
        }
    }

    /**
     * Builds the same row as the one-argument constructor. The layout inflater calls this
     * signature for views declared in XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        eventAwareHere()
        linearLayout {
            layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
            gravity = centerVertical

            secondaryText("分享到") {
                shareText = this
                layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
            }

            shareToWeibo = viewFactory({ IconCheckButton(context) }) {
                customSize = true
                setDrawStroke(false)
                horizontalPadding = 0
                disableCheck = true
                buttonDrawable = getThemedDrawable(R.drawable.weibo_checked)
                uncheckDrawable = getThemedDrawable(R.drawable.weibo)
                isChecked = Pref.ofApp().getBoolean("app_share_to_weibo_selected", false)
                setOnCheckedChangeListener { _, isChecked ->
                    Pref.ofApp().set("app_share_to_weibo_selected", isChecked)
                }
                val selected = isChecked
                // Ask to bind Weibo first when it isn't bound yet
                setOnClickListener {
                    if (!hasBoundedWeibo && !selected) {
                        AlertDialogFragment.Builder()
                                .setMessage(R.string.dialog_message_bind_weibo_confirm)
                                .setPositiveButton(R.string.dialog_button_bind, { _, _ -> WeiboAuthActivity.startAuth(PageOpenHelper.from(this@ShareCopyToView)) })
                                .setNegativeButton(R.string.dialog_button_cancel, null)
                                .create().show()
                        shareToWeibo.isChecked = false
                    }
                }
            }
        }
    }

    /**
     * Builds the same row again and passes a default style attribute to the superclass. Any change
     * to the row must be made in all three constructors.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        eventAwareHere()
        linearLayout {
            layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
            gravity = centerVertical

            secondaryText("分享到") {
                shareText = this
                layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
            }

            shareToWeibo = viewFactory({ IconCheckButton(context) }) {
                customSize = true
                setDrawStroke(false)
                horizontalPadding = 0
                disableCheck = true
                buttonDrawable = getThemedDrawable(R.drawable.weibo_checked)
                uncheckDrawable = getThemedDrawable(R.drawable.weibo)
                isChecked = Pref.ofApp().getBoolean("app_share_to_weibo_selected", false)
                setOnCheckedChangeListener { _, isChecked ->
                    Pref.ofApp().set("app_share_to_weibo_selected", isChecked)
                }
                val selected = isChecked
                // Ask to bind Weibo first when it isn't bound yet
                setOnClickListener {
                    if (!hasBoundedWeibo && !selected) {
                        AlertDialogFragment.Builder()
                                .setMessage(R.string.dialog_message_bind_weibo_confirm)
                                .setPositiveButton(R.string.dialog_button_bind, { _, _ -> WeiboAuthActivity.startAuth(PageOpenHelper.from(this@ShareCopyToView)) })
                                .setNegativeButton(R.string.dialog_button_cancel, null)
                                .create().show()
                        shareToWeibo.isChecked = false
                    }
                }
            }
        }
    }
}
