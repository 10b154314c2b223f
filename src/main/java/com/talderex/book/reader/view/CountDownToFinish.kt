/*
 * Runs a countdown for a SplashView, mapping each step to the seconds remaining and handing start,
 * completion, errors and values to the closures.
 */
package com.talderex.book.reader.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

suspend fun countDownToFinish(
    countDownTimeInSeconds: Int, view: SplashView,
    onFinish: () -> Unit,
) {
    // The range is inclusive, so 3 yields 0, 1, 2, 3, which are mapped to 3, 2, 1, 0.
    val flow = (0..countDownTimeInSeconds).asFlow()
    CountDownMapFlow(flow, countDownTimeInSeconds)
        .onEach(SplashViewCountDownToFinishClosure2x2(countDownTimeInSeconds))
        .flowOn(Dispatchers.Default)
        .onStart(SplashViewCountDownToFinishClosure2x3(countDownTimeInSeconds, view))
        .onCompletion(SplashViewCountDownToFinishClosure2x4(view, onFinish))
        .catch(SplashViewCountDownToFinishClosure2x5())
        .collect(SplashViewCountDownToFinishClosure2x6(view))
}
