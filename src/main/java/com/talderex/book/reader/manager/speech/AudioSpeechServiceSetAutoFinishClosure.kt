/*
 * A one-second sleep timer for the service. Each tick logs the remaining time, broadcasts it as an
 * event and stores it in leftTime. On finish, leftTime is reset to -1 and the service is paused.
 */
package com.talderex.book.reader.manager.speech

import android.os.CountDownTimer

import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.SpeechTimerTickEvent
import com.talderex.book.reader.helper.Logger

class AudioSpeechServiceSetAutoFinishClosure(private val millisInFuture: Long, private val service: AudioSpeechService) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        Logger.i("倒计时完成 $millisInFuture")
        service.leftTime = -1
        service.pause()
    }

    override fun onTick(millisUntilFinished: Long) {
        Logger.i("倒计时进行中 ${millisUntilFinished / 1000}")
        EventBusUtils.post(SpeechTimerTickEvent(millisUntilFinished))
        service.leftTime = millisUntilFinished
    }

}
