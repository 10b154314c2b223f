package com.talderex.book.reader.view

import com.talderex.book.reader.helper.Logger
import kotlinx.coroutines.delay

/**
 * Per-tick delay for a countdown that starts at countDownTimeInSeconds.
 */
internal class SplashViewCountDownToFinishClosure2x2(
    private val countDownTimeInSeconds: Int
) : suspend (Int) -> Unit {
    override suspend fun invoke(i: Int) {
        Logger.i("[${Thread.currentThread()}] delay count down $i")
        // The first value is shown at once; later ones wait a second each.
        if (i != countDownTimeInSeconds) {
            delay(1000)
        }
    }
}
