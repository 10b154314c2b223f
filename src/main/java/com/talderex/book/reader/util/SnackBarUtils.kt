/*
 * Shows a short Snackbar on a view; a missing view or an empty message shows nothing.
 */
package com.talderex.book.reader.util

import android.view.View
import com.google.android.material.snackbar.Snackbar

object SnackBarUtils {
    @JvmStatic
    fun showSnack(view: View?, message: CharSequence?) {
        if (view == null || message.isNullOrEmpty()) return
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showSnack(view: View?, resId: Int) = showSnack(view, Res.getString(resId))
}
