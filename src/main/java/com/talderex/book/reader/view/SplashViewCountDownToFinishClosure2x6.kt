/*
 * Logs each count-down value and passes it to the count-down text's updateTimer, so the shown
 * number follows every emission.
 */
package com.talderex.book.reader.view

import com.talderex.book.reader.helper.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class SplashViewCountDownToFinishClosure2x6(
    private val splashView: SplashView
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        Logger.i("[${Thread.currentThread()}] collect count down $value")
        splashView.binding.countDownText.updateTimer(value)
    }
}
