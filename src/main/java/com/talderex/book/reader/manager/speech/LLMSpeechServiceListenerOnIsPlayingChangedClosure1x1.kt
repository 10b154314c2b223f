/*
 * A timer that fires once a second to publish the service player's progress as a percentage and
 * its current position.
 */
package com.talderex.book.reader.manager.speech

import android.os.CountDownTimer

class LLMSpeechServiceListenerOnIsPlayingChangedClosure1x1(private val service: LLMSpeechService, totalTimeInMillis: Long):
    CountDownTimer(totalTimeInMillis, 1000){
    override fun onTick(millisUntilFinished: Long) {

        // Multiplying before dividing keeps integer precision, e.g. position 30000 of duration
        // 120000 gives 3000000 / 120000 = 25.
        service.playProgress.postValue(((service.mMusicPlayer.contentPosition) * 100 / (service.mMusicPlayer.duration)).toInt())
        service.playTime.postValue(((service.mMusicPlayer.contentPosition)))
    }

    override fun onFinish() {
    }


}
