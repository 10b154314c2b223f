package com.talderex.book.reader.extension

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.fragment.BaseRefreshFragment
import com.talderex.book.reader.util.ExceptionUtils
import com.talderex.book.reader.util.ToastUtils

// A view asks the page it is shown in (its fragment, else its activity) to show or hide loading,
// or to finish.

private val View.page: BaseFragment?
    get() = attachedFragment as? BaseFragment

fun View.showLoadingImmediatly() {
    page?.showLoadingDialogImmediately()
}

fun View.dismissLoading() {
    page?.dismissLoadingDialog()
}

@JvmOverloads
fun View.showLoadingBird(blockPage: Boolean = false, message: String? = null) {
    page?.showLoadingBird(blockPage, message)
}

fun View.dismissLoadingBird() {
    page?.dismissLoadingBird()
}

/**
 * A page's data load failed with [e]: its refreshing and loading stop. A page showing little or
 * nothing ([nearlyEmpty]) offers to load again ([retry]) on a bar that stays until used; a page
 * with content keeps it and shows the error as a toast.
 */
fun BaseRefreshFragment.handleDataLoadFailed(e: Throwable, nearlyEmpty: Boolean, retry: () -> Unit) {
    setIsRefreshing(false)
    dismissLoadingDialog()
    dismissPageLoading()
    val root = view
    if (nearlyEmpty && root != null) {
        Snackbar.make(root, ExceptionUtils.getHumanReadableMessage(e), Snackbar.LENGTH_INDEFINITE)
            .setAction("重试") { retry() }
            .show()
    } else {
        ToastUtils.showToast(e)
    }
}

fun View.finishFragment() {
    page?.finish() ?: attachedActivity?.finish()
}

/**
 * Blocks touches on the page's window, e.g. while a guide or popup opens over it; popups are
 * windows of their own and still take touches.
 */
fun Activity.blockPage() {
    window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

fun Activity.unBlockPage() {
    window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

val Activity.isPageBlocking: Boolean
    get() = ((window?.attributes?.flags ?: 0) and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0

fun Fragment.blockPage() {
    activity?.blockPage()
}

fun Fragment.unBlockPage() {
    activity?.unBlockPage()
}

/**
 * The height of the theme's action bar, 0 when the theme names none.
 */
val Activity.actionBarHeight: Int
    get() {
        val value = TypedValue()
        return if (theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
        } else 0
    }
