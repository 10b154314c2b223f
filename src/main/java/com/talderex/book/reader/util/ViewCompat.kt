package com.talderex.book.reader.util

import android.view.View

object ViewCompat {
    /**
     * A view id no other generated id has.
     */
    @JvmStatic
    fun generateViewId(): Int = View.generateViewId()
}
