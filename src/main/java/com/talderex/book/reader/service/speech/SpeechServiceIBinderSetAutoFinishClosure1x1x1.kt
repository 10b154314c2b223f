/*
 * Countdown that fires once a second: each tick stores the remaining milliseconds and reports them
 * to the first client, and at zero it pauses playback.
 */
package com.talderex.book.reader.service.speech

import android.os.CountDownTimer

import com.talderex.book.reader.helper.Logger

/**
 * 倒计时
 */
class SpeechServiceIBinderSetAutoFinishClosure1x1x1(millisInFuture: Long, private val service: SpeechService, private val binder: SpeechServiceIBinderClosure) : CountDownTimer(millisInFuture, 1000) {
    /**
     * Resets leftTime to -1 before pausing, then tells the client that playback was paused.
     */
    override fun onFinish() {
        service.leftTime = -1L
        binder.pause()
        service.callRemote() {
            service.icallbacks?.getBroadcastItem(0)?.onSpeechPaused(true)
        }
    }

    /**
     * For example, 59500 ms remaining is logged as 59.
     */
    override fun onTick(millisUntilFinished: Long) {
        Logger.i("倒计时进行中 ${millisUntilFinished / 1000}")
        service.callRemote() {
            service.icallbacks?.getBroadcastItem(0)?.onTimerTick(millisUntilFinished)
        }
        service.leftTime = millisUntilFinished
    }
}
