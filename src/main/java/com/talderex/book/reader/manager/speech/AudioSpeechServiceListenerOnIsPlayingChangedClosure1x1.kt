/*
 * A one-second countdown that posts the player's position on each tick, both as a whole percentage
 * of the duration and as a raw value.
 */
package com.talderex.book.reader.manager.speech

import android.os.CountDownTimer

class AudioSpeechServiceListenerOnIsPlayingChangedClosure1x1(private val service: AudioSpeechService, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // With integer math, a position of 30000 out of 120000 gives 25.
        AudioSpeechManager.playProgress.postValue((service.mMusicPlayer.getContentPosition() * 100 / service.mMusicPlayer.getDuration()).toInt())
        AudioSpeechManager.playTime.postValue(service.mMusicPlayer.getContentPosition())
    }

    override fun onFinish() {

    }
}
