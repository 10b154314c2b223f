/*
 * Collects a message, an icon, an action button and callbacks through chained setters, then show
 * places one ToastView at the bottom of the page's content frame. The builder keeps the view it
 * last added in shown. Every removal goes through dismissStickyToast: a repeated show, the close
 * button, a tap and the delayed timer. The setters' values are handed to the view only inside
 * show, so setter calls made afterwards reach only the next show.
 */
package com.talderex.book.reader.util

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.view.ToastView

/**
 * A toast drawn inside a page (a ToastView at the bottom of the activity's content), which can
 * carry an icon and an action button. It closes itself after a while unless autoClose(false) or
 * showStickyToast is used; then dismissStickyToast (or its close button) removes it. Without a
 * page to show in, the message goes to a system toast.
 */
class ToastBuilder {
    /**
     * The drawable is looked up through Res on each read, so it follows the theme in use at that
     * moment.
     */
    enum class Icon(@DrawableRes private val iconRes: Int) {
        SUCCESS(R.drawable.v_tick);

        val icon: Drawable
            get() = Res.getDrawable(iconRes)
    }

    /**
     * An entry with a drawable gives a single icon scaled by its ratio, one without gives its
     * label, and NONE gives empty text.
     */
    enum class ActionButton(@DrawableRes private val iconRes: Int, private val label: String, private val ratio: Float) {
        NONE(0, "", 1f),
        CLOSE(R.drawable.ic_close, "", 1f),
        CLOSE_LARGE(R.drawable.ic_close, "", 1.5f),
        GO(0, "去看看", 1f),
        NAVIGATE_TO(R.drawable.v_arrow_right, "", 1f);

        val text: CharSequence
            get() = if (iconRes != 0) RichText.singleIconText(iconRes, ratio) else label
    }

    private var activity: Activity? = null
    private var message: CharSequence = ""
    private var icon: Icon? = null
    private var actionButton: ActionButton? = null
    private var autoClose = true
    private var onClick: (() -> Unit)? = null
    private var onClose: () -> Unit = {}
    /**
     * The view this builder added and has not yet removed, or null when none is showing.
     */
    private var shown: ToastView? = null

    /**
     * With null, show falls back to the app's top activity.
     */
    fun attachTo(activity: Activity?): ToastBuilder = apply { this.activity = activity }

    fun message(message: CharSequence?): ToastBuilder = apply { this.message = message ?: "" }

    fun message(@StringRes resId: Int): ToastBuilder = message(Res.getString(resId))

    fun setIcon(icon: Icon?): ToastBuilder = apply { this.icon = icon }

    fun setActionButton(button: ActionButton?): ToastBuilder = apply { actionButton = button }

    fun autoClose(autoClose: Boolean): ToastBuilder = apply { this.autoClose = autoClose }

    /**
     * Tapping the toast or its button runs [action].
     */
    fun click(action: () -> Unit): ToastBuilder = apply { onClick = action }

    fun onClose(action: () -> Unit): ToastBuilder = apply { onClose = action }

    fun show() = show(autoClose)

    fun showStickyToast() = show(false)

    fun dismissStickyToast() {
        // Does nothing when no view is shown, so repeated calls are fine.
        val view = shown ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        shown = null
    }

    private fun show(closeByItself: Boolean) {
        // A finishing page is skipped, so the message goes to a system toast instead of a page
        // that is closing.
        val page = (activity ?: App.get().topActivity)?.takeIf { !it.isFinishing }
        val content = page?.findViewById<ViewGroup>(android.R.id.content)
        if (content == null) {
            ToastUtils.showToast(message)
            return
        }
        // A builder shows at most one view, so a second show replaces the first.
        dismissStickyToast()
        val view = ToastView(page)
        view.message = message
        view.toastIcon = icon
        view.actionButton = actionButton
        // The view is removed before the caller's close action runs.
        view.onCloseCallback = {
            dismissStickyToast()
            onClose()
        }
        // The caller's action runs first, then the view is removed.
        view.onClickCallback = {
            onClick?.invoke()
            dismissStickyToast()
        }
        // The toast is marked as having an action only when click was set.
        view.hasMoreAction = onClick != null
        view.autoClose = closeByItself
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        content.addView(view, params)
        shown = view
        if (closeByItself) {
            // The identity check keeps an older timer from removing a newer view. For example,
            // with shows at 0 ms and 2000 ms, the first timer fires at 3000 ms, finds the second
            // view and leaves it alone.
            view.postDelayed({ if (shown === view) dismissStickyToast() }, DURATION_MILLIS)
        }
    }

    companion object {
        private const val DURATION_MILLIS = 3000L
    }
}
