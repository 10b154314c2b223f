package com.talderex.book.reader.util

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App

/**
 * Shows the app's toasts, always on the main thread. A toast asked for by a page ([holder]: an
 * Activity, a Fragment or a View) is dropped when that page is already gone. A message equal to
 * the one on screen is not shown twice; showToastImmediately replaces the toast on screen.
 */
object ToastUtils {
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private var current: Toast? = null
    private var currentText: CharSequence? = null
    private var currentUntil = 0L

    @JvmStatic
    @JvmOverloads
    fun showToast(message: CharSequence?, short: Boolean = true) {
        show(message, short, false)
    }

    /**
     * Shows the message after [delayMillis].
     */
    @JvmStatic
    fun showToast(message: CharSequence?, short: Boolean, delayMillis: Int) {
        handler.postDelayed({ show(message, short, false) }, delayMillis.toLong())
    }

    @JvmStatic
    @JvmOverloads
    fun showToast(resId: Int, short: Boolean = true) {
        show(Res.getString(resId), short, false)
    }

    /**
     * Shows the error's message for people, or [defaultResId] when it has none.
     */
    @JvmStatic
    @JvmOverloads
    fun showToast(e: Throwable?, defaultResId: Int = R.string.toast_general_op_failed) {
        show(ExceptionUtils.getHumanReadableMessage(e, defaultResId), true, false)
    }

    @JvmStatic
    fun showToast(holder: Any?, message: CharSequence?) {
        if (isAlive(holder)) showToast(message)
    }

    @JvmStatic
    fun showToast(holder: Any?, resId: Int) {
        if (isAlive(holder)) showToast(resId)
    }

    @JvmStatic
    @JvmOverloads
    fun showToast(holder: Any?, e: Throwable?, defaultResId: Int = R.string.toast_general_op_failed) {
        if (isAlive(holder)) showToast(e, defaultResId)
    }

    @JvmStatic
    @JvmOverloads
    fun showToastImmediately(message: CharSequence?, short: Boolean = true) {
        show(message, short, true)
    }

    @JvmStatic
    @JvmOverloads
    fun showToastImmediately(resId: Int, short: Boolean = true) {
        show(Res.getString(resId), short, true)
    }

    /**
     * Only in debug builds.
     */
    @JvmStatic
    @JvmOverloads
    fun showDebugToast(message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
        if (AppInfo.isDebug()) {
            show(message, duration != Toast.LENGTH_LONG, true)
        }
    }

    @JvmStatic
    fun showLongDebugToast(message: CharSequence?) {
        showDebugToast(message, Toast.LENGTH_LONG)
    }

    private fun isAlive(holder: Any?): Boolean = when (holder) {
        null -> false
        is Activity -> !holder.isFinishing
        is Fragment -> holder.isAdded && !holder.isDetached
        is View -> holder.isAttachedToWindow
        else -> true
    }

    private fun show(message: CharSequence?, short: Boolean, immediately: Boolean) {
        if (message.isNullOrEmpty()) return
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { show(message, short, immediately) }
            return
        }
        val now = System.currentTimeMillis()
        if (!immediately && now < currentUntil && message.toString() == currentText?.toString()) {
            return
        }
        current?.cancel()
        val toast = Toast.makeText(App.get(), message, if (short) Toast.LENGTH_SHORT else Toast.LENGTH_LONG)
        toast.show()
        current = toast
        currentText = message
        currentUntil = now + if (short) 2000 else 3500
    }
}
