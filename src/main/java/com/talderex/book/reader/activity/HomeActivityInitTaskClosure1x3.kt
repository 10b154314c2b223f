/*
 * Suspends for 500 ms without blocking the thread, then calls initHyphenate on the captured
 * activity.
 */
package com.talderex.book.reader.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class HomeActivityInitTaskClosure1x3(
    private val activity: HomeActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        activity.initHyphenate()
    }
}
