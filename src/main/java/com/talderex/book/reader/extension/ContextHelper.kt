package com.talderex.book.reader.extension

import android.os.Handler
import android.os.Looper

/**
 * A helper for context or lifecycle dependent stuff
 */
object ContextHelper {

    /**
     * Bound to the main looper, so every runnable posted through it runs on the UI thread whatever
     * thread posts it.
     */
    private val handler = Handler(Looper.getMainLooper())

    const val TAG_HANDLER = "run_on_ui_with_hander"
    const val TAG_LIFECYCLE = "run_on_ui_with_lifecycle"

    fun getHandler(): Handler {
        return handler
    }
}
