/*
 * Emits the starting count first, so the full number appears before any wait. Only then does it
 * make the count-down text visible and log the start.
 */
package com.talderex.book.reader.view

import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.helper.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class SplashViewCountDownToFinishClosure2x3(
    private val countDownTimeInSeconds: Int,
    private val splashView: SplashView
) : suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) {
        collector.emit(countDownTimeInSeconds)
        splashView.binding.countDownText.visible()
        Logger.i("[${Thread.currentThread()}] onStart count down")
    }
}
