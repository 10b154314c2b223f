/*
 * A Runnable that pauses the current book player, and does nothing when there is no player.
 */
package com.talderex.book.reader.view.reader

import com.talderex.book.reader.manager.speech.BookPlayerManager

class FloatPlayerViewOnTocChangeInlinedPostDelayedClosure2 : Runnable {
    override fun run() {
        BookPlayerManager.currentPlayer?.pause()
    }
}
