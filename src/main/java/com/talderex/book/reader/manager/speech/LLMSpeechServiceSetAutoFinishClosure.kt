/*
 * A countdown whose length is the constructor value, used as milliseconds. Each second it logs,
 * posts the remaining time as a SpeechTimerTickEvent and stores it in service.leftTime. At the end
 * it resets leftTime and pauses the service.
 */
package com.talderex.book.reader.manager.speech

import android.os.CountDownTimer

import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.SpeechTimerTickEvent
import com.talderex.book.reader.helper.Logger

class LLMSpeechServiceSetAutoFinishClosure(private val minutes: Long, private val service: LLMSpeechService) : CountDownTimer(minutes, 1000) {
    override fun onFinish() {
        Logger.i("倒计时完成 $minutes")
        // -1 marks that no countdown remains, and it is set before pause is called.
        service.leftTime = -1
        service.pause()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Logs whole seconds, e.g. 59500 ms logs 59.
        Logger.i("倒计时进行中 ${millisUntilFinished / 1000}")
        EventBusUtils.post(SpeechTimerTickEvent(millisUntilFinished))
        service.leftTime = millisUntilFinished
    }
}
