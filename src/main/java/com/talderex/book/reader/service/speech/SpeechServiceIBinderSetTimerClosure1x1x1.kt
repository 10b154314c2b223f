/*
 * One-second countdown that pauses playback when it ends, and on each tick sends the remaining
 * milliseconds to the first client and stores them in leftTime.
 */
package com.talderex.book.reader.service.speech

import android.os.CountDownTimer

import com.talderex.book.reader.helper.Logger

class SpeechServiceIBinderSetTimerClosure1x1x1(private val binder: SpeechServiceIBinderClosure, private val service: SpeechService, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {
    /**
     * Pauses playback first, then clears leftTime to -1 and tells the client.
     */
    override fun onFinish() {
        binder.pause()
        service.leftTime = -1L
        service.callRemote() {
            service.icallbacks?.getBroadcastItem(0)?.onSpeechPaused(true)
        }
    }

    /**
     * leftTime is updated after the client call, so the client sees the new value before the field
     * does.
     */
    override fun onTick(millisUntilFinished: Long) {
        Logger.i("倒计时进行中 ${millisUntilFinished / 1000}")
        service.callRemote() {
            service.icallbacks?.getBroadcastItem(0)?.onTimerTick(millisUntilFinished)
        }
        service.leftTime = millisUntilFinished
    }
}
