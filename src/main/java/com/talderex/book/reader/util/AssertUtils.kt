package com.talderex.book.reader.util

object AssertUtils {
    /**
     * Stops long work (paging) once its thread was interrupted; source names who asks.
     */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun throwIfInterrupted(source: Any?) {
        if (Thread.interrupted()) {
            throw InterruptedException("Interrupted: $source")
        }
    }
}
