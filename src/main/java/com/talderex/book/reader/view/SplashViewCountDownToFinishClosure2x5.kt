/*
 * Logs the throwable and posts it to the crash helper, without rethrowing it.
 */
package com.talderex.book.reader.view

import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.helper.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class SplashViewCountDownToFinishClosure2x5 : suspend (FlowCollector<Int>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>, e: Throwable) {
        Logger.e(e)
        CrashHelper.postCaughtException(e)
    }
}
