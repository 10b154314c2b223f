package com.talderex.book.reader.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * The count down: from countDownTimeInSeconds to 0, a second a step, each value shown on the timer
 * text; when it ends (and no skip came first) onFinish runs.
 */
internal class SplashViewCountDownToFinishClosure2(
    private val countDownTimeInSeconds: Int,
    private val splashView: SplashView,
    private val onFinish: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (countDownTimeInSeconds downTo 0).asFlow()
            .onEach(SplashViewCountDownToFinishClosure2x2(countDownTimeInSeconds))
            .onStart(SplashViewCountDownToFinishClosure2x3(countDownTimeInSeconds, splashView))
            .onCompletion(SplashViewCountDownToFinishClosure2x4(splashView, onFinish))
            .catch(SplashViewCountDownToFinishClosure2x5())
            .collect(SplashViewCountDownToFinishClosure2x6(splashView))
    }
}
