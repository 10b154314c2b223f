/*
 * Calls syncFeatureSwitch on the activity captured at construction; the coroutine scope argument
 * is ignored.
 */
package com.talderex.book.reader.activity

import kotlinx.coroutines.CoroutineScope

internal class HomeActivityInitTaskClosure1x2(
    private val activity: HomeActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.syncFeatureSwitch()
    }
}
