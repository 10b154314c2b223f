/*
 * Copies text to the system clipboard as an unlabelled plain-text clip. Null copies an empty
 * string, and a missing clipboard service does nothing.
 */
package com.talderex.book.reader.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.talderex.book.reader.app.App

object ClipboardUtils {
    @JvmStatic
    fun copy(text: CharSequence?) {
        val clipboard = App.get().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text ?: ""))
    }
}
