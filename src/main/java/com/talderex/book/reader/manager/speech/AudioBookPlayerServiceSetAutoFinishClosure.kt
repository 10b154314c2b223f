/*
 * Sleep timer that counts down and then pauses the service. Each second it broadcasts the
 * remaining time and stores it in leftTime; on finish it resets leftTime.
 */
package com.talderex.book.reader.manager.speech

import android.os.CountDownTimer
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.SpeechTimerTickEvent
import com.talderex.book.reader.helper.Logger

/**
 * The minutes argument is passed to CountDownTimer as its total length in milliseconds.
 */
class AudioBookPlayerServiceSetAutoFinishClosure internal constructor(private val minutes: Long,private val service: AudioBookPlayerService) : CountDownTimer(minutes, 1000) {
    override fun onFinish() {
        Logger.i("倒计时完成 $minutes")
        with(service){
            leftTime = -1 // 重新初始化定时器时长
            pause()
        }
    }
    override fun onTick(millisUntilFinished: Long) {
        Logger.i("倒计时进行中 ${millisUntilFinished / 1000}")
        with(service){
            // Subscribers receive the remaining milliseconds, not seconds.
            EventBusUtils.post(SpeechTimerTickEvent(millisUntilFinished))
            leftTime = millisUntilFinished
        }
    }
}
