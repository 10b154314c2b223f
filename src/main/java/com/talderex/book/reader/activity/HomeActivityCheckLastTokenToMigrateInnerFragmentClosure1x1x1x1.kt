/*
 * Swallows any Throwable passed to it and does nothing with it.
 */
package com.talderex.book.reader.activity

// Migration errors are ignored
internal class HomeActivityCheckLastTokenToMigrateInnerFragmentClosure1x1x1x1 : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
    }
}
