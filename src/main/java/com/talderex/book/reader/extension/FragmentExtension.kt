/*
 * Fragment and View helpers for alert dialogs, UI-thread dispatch, theme colors and a login gate.
 * The forcedLogin functions share one order of checks through UserManager and userRepo: an
 * anonymous user goes to login, a user whose checkPhoneBind() is true gets a bind-phone prompt,
 * and only otherwise does the caller's action run. The async wrappers add an optional step before
 * doAsync or around the uiThread callback.
 */
package com.talderex.book.reader.extension

import com.talderex.book.reader.app.PageOpenHelper
import android.view.View
import androidx.annotation.AttrRes
import androidx.fragment.app.Fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.delegate.BindPhoneDelegate
import com.talderex.book.reader.delegate.LoginDelegate
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.UserManager
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils

import kotlinx.coroutines.Job

/**
 * The negative label is Res.getString(negativeBtn, action), so action fills the format argument of
 * that string; the positive label is used as a plain resource id.
 */
fun alertWithMessage(message: String,
                            action: String? = "",
                            positiveBtn: Int,
                            negativeBtn: Int,
                            positiveAction: () -> Unit,
                            negativeAction: () -> Unit = {}) {
    AlertDialogFragment.Builder()
            .setMessage(message)
            .setPositiveButton(positiveBtn) { _, _ -> positiveAction() }
            .setNegativeButton(Res.getString(negativeBtn, action)) { _, _ -> negativeAction() }
            .create().show()
}

/**
 * A dialog of [message] under an optional [title], with [positiveText] and [negative] buttons.
 */
@JvmName("alertWithTitle")
fun alertWithMessage(message: String,
                     positiveText: Int,
                     negative: Int,
                     title: String? = null,
                     positiveAction: () -> Unit = {},
                     negativeAction: () -> Unit = {}) {
    AlertDialogFragment.Builder()
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> positiveAction() }
            .setNegativeButton(negative) { _, _ -> negativeAction() }
            .create().show()
}

/**
 * A confirmation of [message]: [onPositive] runs on [positiveButton], [negativeButton] only closes.
 */
fun alertWithMessage(message: String, positiveButton: Int, negativeButton: Int, onPositive: () -> Unit) =
    alertWithMessage(message, positiveButton, negativeButton, positiveAction = onPositive)

/**
 * If the fragment has no activity, f is dropped without running; otherwise it goes through the
 * activity's runOnUiThread.
 */
fun Fragment.onFragmentUiThread(f: () -> Unit) {
    activity ?.runOnUiThread { f() }
}


/**
 * preJobOnUI runs synchronously on the calling thread before the task starts, so it is on the UI
 * thread only when the caller is; the returned Job comes from doAsync with the given
 * exceptionHandler.
 */
fun <T> T.doAsyncWrapperPreJob(
        exceptionHandler: (suspend (Throwable) -> Unit)? = null,
        preJobOnUI: (() -> Unit)? = null,
        task: AnkoAsyncContext<T>.() -> Unit
): Job {
    preJobOnUI ?.apply { preJobOnUI.invoke() }
    return doAsync(exceptionHandler, task)
}

/**
 * Inside the uiThread block the order is before, then f with the value uiThread supplies, then
 * after; a null before or after is skipped.
 */
fun <T> AnkoAsyncContext<T>.uiThreadWrapperWithPreJob(
        before: (()->Unit)? = null,
        after: (()->Unit)? = null,
        f: (T) -> Unit) = uiThread {
    before.let { it?.invoke() }
    f(it)
    after.let { it?.invoke() }
}

fun Fragment.getThemedColor(@AttrRes attrRes: Int): Int {
    return Res.getThemeColor(context, attrRes)
}

fun Fragment.getThemeColorOverridingAlpha(
    @AttrRes attrRes: Int, alpha: Float
): Int {
    return Res.getThemeColorOverridingAlpha(context, attrRes, alpha)
}

/**
 * Routes the toolbar navigation click of the hosting BaseActivity to this fragment's onBackPressed().
 */
fun BaseFragment.setOnBackPressedOverrideNavigationBack() {
    (activity as? BaseActivity)?.setToolbarListener {
        onBackPressed()
        return@setToolbarListener
    }
}

/**
 * forceDarkAllowed is set before the theme change, so it stays off even if setTheme throws; any
 * exception is logged and swallowed, and a detached fragment gets no theme change.
 */
fun BaseFragment.disableForceDark() {
    try {
        forceDarkAllowed = false
        activity?.setTheme(R.style.AppWidget_Page_NoPadding_Themed)
    } catch (e: Exception) {
        Logger.eca(e)
    }
}

/**
 * False when detached or when the host is not a BaseActivity.
 */
fun Fragment.followReaderTheme(): Boolean {
    return (activity as? BaseActivity)?.followReaderTheme == true
}

fun Fragment.forcedLogin(
        bindPhone: Boolean = false,
        uriToOpen: String? = null,
        callback: () -> Unit) {

    // Anonymous: start login, optionally forcing phone binding and opening uriToOpen afterwards;
    // callback is not run here.
    if (UserManager.isAnonymousUser()) {
        LoginDelegate.builder()
                .forceBindPhone(bindPhone)
                .uriToOpenAfterLogin(uriToOpen)
                .build()
                .performLogin(this)
    } else if (userRepo.getUserInfo().checkPhoneBind()) {
        // Signed in but checkPhoneBind() is true: offer phone binding; cancel closes without
        // calling callback.
        AlertDialogFragment.Builder()
                .setMessage(R.string.error_bind_phone_short)
                .setPositiveButton(R.string.dialog_button_bind_phone) { _, _ ->
                    BindPhoneDelegate.builder().build().performBindPhone(this)
                }
                .setNegativeButton(R.string.dialog_button_cancel, null)
                .create().show()
    } else {
        // Only this branch runs callback, and it does so synchronously.
        callback.invoke()
    }
}

/**
 * The same check as [Fragment.forcedLogin], for a view's click; trackPage false keeps the login
 * page out of the page flow.
 */
fun View.forcedLogin(
        bindPhone: Boolean = false,
        trackPage: Boolean = true,
        run: () -> Unit) {

    // Unlike the Fragment version there is no uri to open after login; the login starts from a
    // PageOpenHelper made from this view.
    if (UserManager.isAnonymousUser()) {
        LoginDelegate.builder()
                .forceBindPhone(bindPhone)
                .build()
                .performLogin(PageOpenHelper.from(this).apply { if (!trackPage) disablePageFlow() })
    } else if (userRepo.getUserInfo().checkPhoneBind()) {
        AlertDialogFragment.Builder()
                .setMessage(R.string.error_bind_phone_short)
                .setPositiveButton(R.string.dialog_button_bind_phone) { _, _ ->
                    BindPhoneDelegate.builder().build().performBindPhone(this)
                }
                .setNegativeButton(R.string.dialog_button_cancel, null)
                .create().show()
    } else {
        run.invoke()
    }
}

/**
 * The login check for a clicked view. Silently, an anonymous user gets no login page (only a toast
 * when showErrorToast) and run is skipped; otherwise it is [View.forcedLogin].
 */
@JvmName("forcedLoginOrSkip")
fun forcedLogin(view: View, showErrorToast: Boolean = false, silently: Boolean = false, run: () -> Unit) {
    // showErrorToast counts only when silently is true; with silently false an anonymous user
    // still gets the login page from View.forcedLogin.
    if (silently && UserManager.isAnonymousUser()) {
        if (showErrorToast) ToastUtils.showToast(R.string.btn_login_or_register)
        return
    }
    // bindPhone and trackPage take their defaults, false and true.
    view.forcedLogin(run = run)
}
