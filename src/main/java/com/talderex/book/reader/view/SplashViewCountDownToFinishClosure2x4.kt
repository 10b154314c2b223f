/*
 * Logs the thread and the given throwable, which may be null. It calls onFinish only while
 * skipClicked is false, so a skip is not followed by a second finish.
 */
package com.talderex.book.reader.view

import com.talderex.book.reader.helper.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class SplashViewCountDownToFinishClosure2x4(
    private val splashView: SplashView,
    private val onFinish: () -> Unit
) : suspend (FlowCollector<Int>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>, e: Throwable?) {
        Logger.i("[${Thread.currentThread()}] onCompletion count down $e")
        if (!splashView.skipClicked) {
            onFinish()
        }
    }
}
