/*
 * A posted runnable that pauses the given player view's view model, if there is one.
 */
package com.talderex.book.reader.view.reader

class FloatPlayerViewOnAttachedToWindowEmitInlinedPostDelayedClosure2x1x1(private val view: FloatPlayerView) : Runnable {
    override fun run() {
        view.viewModel?.pause()
    }
}
