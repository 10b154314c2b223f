package com.talderex.book.reader.util

object AssertUtils {
    /**
     * Stops long work (such as paging [owner]) once its thread has been interrupted.
     */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun throwIfInterrupted(owner: Any?) {
        if (Thread.currentThread().isInterrupted) {
            throw InterruptedException("interrupted: $owner")
        }
    }
}
