package com.talderex.book.reader.extension

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.talderex.book.reader.fragment.BaseFragment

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
