/*
 * Ignores the view it is given and only suspends the calling coroutine for 50 milliseconds before
 * returning.
 */
package com.talderex.book.reader.view

import android.view.View
import kotlinx.coroutines.delay

internal class PopupMenuViewAnimateUnderlineButtonsClosure2x1 : suspend (View) -> Unit {
    override suspend fun invoke(view: View) {
        delay(ANIMATION_BEFORE_START_DELAY)
    }

    companion object {
        private const val ANIMATION_BEFORE_START_DELAY = 50L
    }
}
