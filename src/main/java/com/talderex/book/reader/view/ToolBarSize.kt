/*
 * Holds a toolbar width, defaulting to the screen width in pixels, and a gravity, defaulting to
 * LEFT; hasCustomSize is false unless a subclass overrides it.
 */
package com.talderex.book.reader.view

import android.view.Gravity

import com.talderex.book.reader.app.App

open class ToolBarSize(
        var width: Int = App.get().resources.displayMetrics.widthPixels,
        var gravity: Int = Gravity.LEFT
) {
    open fun hasCustomSize(): Boolean {
        return false;
    }
}
