/*
 * A countdown that ticks each second to publish playback progress and position from the service's
 * player into its LiveData.
 */
package com.talderex.book.reader.manager.speech

import android.os.CountDownTimer

class AudioBookPlayerServiceListenerOnIsPlayingChangedClosure1x1 internal constructor(private val service: AudioBookPlayerService, millisInFuture:Long): CountDownTimer(millisInFuture,1000) {
    override fun onFinish() {
    }

    override fun onTick(millisUntilFinished: Long) {
        with(service){
            // Percentage uses integer division, e.g. position 30000 and duration 120000 give 25.
            playProgress.postValue(((mMusicPlayer.contentPosition * 100 / mMusicPlayer.duration).toInt()))
            playTime.postValue(mMusicPlayer.contentPosition)
        }
    }
}
