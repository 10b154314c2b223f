/*
 * LiveData for the service's play state, starting at -1. Every set or post is mirrored to the
 * player manager's play state and also refreshes the service's play icon.
 */
package com.talderex.book.reader.manager.speech

import androidx.lifecycle.MutableLiveData

class AudioSpeechServicePlayStateClosure(private val service: AudioSpeechService) : MutableLiveData<Int>(
    -1
) {

    override fun postValue(value: Int) {
        super.postValue(value)
        AudioBookPlayerManager.playState.postValue(value)
        service.updatePlayIcon(!service.isSpeaking)

    }

    override fun setValue(value: Int) {
        super.setValue(value)
        service.updatePlayIcon(!service.isSpeaking)
        AudioBookPlayerManager.playState.value = value
    }
}
