package com.talderex.book.reader.extension

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.annotation.MenuRes
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.delegate.WidgetItemTrackingDelegate
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.tracking.Trackable
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.ViewUtils

import kotlinx.coroutines.Job

//####################################################################
//region UX
//####################################################################
fun Fragment.success(@StringRes textResId: Int) {
    success(Res.getString(textResId))
}

fun Fragment.success(text: CharSequence) {
    ToastUtils.showToast(this, text)
}

fun View.success(@StringRes textResId: Int) {
    success(Res.getString(textResId))
}

fun View.success(text: CharSequence) {
    ToastUtils.showToast(this, text)
}

fun Fragment.failure(e: Throwable, @StringRes defaultResId: Int = R.string.general_load_failed) {
    ToastUtils.showToast(e, defaultResId)
}

fun Fragment.failure(@StringRes textResId: Int) {
    failure(Res.getString(textResId))
}

fun Fragment.failure(text: CharSequence) {
    ToastUtils.showToast(this, text)
}

//####################################################################
//region to be reconsidered, remove them if failure
//####################################################################
fun BaseFragment.bindIntArgument(key: String, arg: Int): BaseFragment {
    this.arguments = Bundle().apply { putInt(key, arg) }
    return this
}

fun View.failure(e: Throwable, @StringRes defaultResId: Int = R.string.general_load_failed) {
    ToastUtils.showToast(e, defaultResId)
}

//endregion to be reconsidered
//####################################################################
//####################################################################
/**
 * Load data asynchronously and send it to the callback on the UI thread.
 */
fun <T> View.load(loader: () -> T,
                  onFailure: (Throwable) -> Unit = nop,
                  processor: (T) -> Unit = nop): Job {
    // Errors thrown by processor are only logged, and onFailure is not called for them.
    return doAsync {
        try {
            val data = loader()
            uiThread {
                try {
                    processor(data)
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }
        } catch (e: Throwable) {
            // The nop check compares by reference, so passing any other lambda turns off the
            // default logging.
            if (onFailure == nop) {
                Logger.e(e)
            } else {
                onFailure(e)
            }
        }
    }
}

/**
 * The loading dialog is shown when this starts and dismissed when it ends, unless silently is
 * true.
 */
fun <T> BaseFragment.load(loader: () -> T,
                          silently: Boolean = false,
                          onFailure: (Throwable) -> Unit = nop,
                          processor: (T) -> Unit = nop): Job? {
    return doAsync {
        try {
            if (!silently) {
                showLoadingDialog()
            }

            val data = loader()

            uiThread {
                processor(data)
            }
        } catch (e: Throwable) {
            // With the default onFailure, errors show a toast only when silently is false,
            // otherwise they are dropped.
            if (onFailure == nop) {
                if (!silently) {
                    failure(e)
                }
            } else {
                onFailure(e)
            }
        } finally {
            if (!silently) {
                dismissLoadingDialog()
            }
        }
    }
}


/**
 * No dialog and no error toast, and failures are dropped.
 */
fun <T> BaseFragment.loadSilently(loader: () -> T,
                                  processor: (T) -> Unit): Job? {
    return load(loader, silently = true, processor = processor)
}

fun BaseFragment.optionsMenu(@MenuRes resId: Int) {
    optionsMenu(resId) {}
}

fun BaseFragment.optionsMenu(@MenuRes resId: Int, listener: () -> Unit) {
    // Returning true marks the menu click as handled.
    addMenuItem(resId) {
        listener()
        true
    }
}
/**
 * Adds the menu [menuRes] to this page's options menu, inflated before the page's own
 * onCreateOptionsMenu looks its items up; a tap on one of its items calls [listener], whose result
 * tells whether it was handled.
 */
fun BaseFragment.addMenuItem(@MenuRes menuRes: Int, listener: () -> Boolean) = addMenu(menuRes, listener)
//endregion UX

//####################################################################
//region Misc
//####################################################################

fun View.openUrl(uri: Uri): Boolean {
    return PageOpenHelper.from(this).open(uri)
}

fun View.openUrl(uri: String?): Boolean {
    return PageOpenHelper.from(this).open(uri)
}

@JvmName("openUrlFrom")
fun openUrl(view: View, uri: String?): Boolean = view.openUrl(uri)

fun View.eventAwareHere() {
    ViewUtils.setEventAware(this)
}

@JvmName("eventAwareHereOn")
fun eventAwareHere(view: View) = view.eventAwareHere()

/**
 * Sends a click on the named element, with the tracking data tagged on this view and its parents.
 */
fun View.trackClick(name: String) {
    Trackable.sendAnalysisDataAppendAction(this, name)
}

/**
 * The share (0 to 1) of this view's area shown inside the list; -1 when none of it is on screen.
 */
fun View.calculatePercentageInList(list: ViewGroup): Float =
    WidgetItemTrackingDelegate.calculatePercentageInList(this, list)


//endregion Misc


//region Mutli-Process Info
fun Application.getCurrentProcessName(): String? {
    var processName: String? = null

    // On API 28 and later the public method is used, and older versions read ActivityThread
    // through reflection.
    processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName()
    } else {
        try {
            val clazz = Class.forName("android.app.ActivityThread")
            val method = clazz.getDeclaredMethod("currentProcessName")
            method.invoke(null).toString()
        } catch (e: Exception) {
            // If the reflection fails, this returns null.
            Logger.ec(e)
            null
        }
    }

    return processName
}

fun getProcessName(context: Context): String? {
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val myPid = android.os.Process.myPid()
    // Scans the running app processes for this pid, and returns null when none match.
    for (appProcess in am.runningAppProcesses) {
        if (appProcess.pid == myPid) {
            return appProcess.processName
        }
    }
    return null
}

fun Application.isInMainProcess(): Boolean {
    // Compares the name found by reflection or the API with the package name.
    return getCurrentProcessName() == packageName
}
//endregion Mutli-Process Info
