/*
 * A play-state LiveData starting at -1 that copies every set or post to
 * BookPlayerManager.playState and refreshes the service's play icon.
 */
package com.talderex.book.reader.manager.speech

import androidx.lifecycle.MutableLiveData

class LLMSpeechServicePlayStateClosure(private val service: LLMSpeechService) : MutableLiveData<Int>(-1) {
    override fun postValue(value: Int) {
        super.postValue(value)
        BookPlayerManager.playState.postValue(value)
        // The icon follows service.isSpeaking() at call time, not the value just posted.
        service.updatePlayIcon(!service.isSpeaking())
    }

    override fun setValue(value: Int) {
        super.setValue(value)
        service.updatePlayIcon(!service.isSpeaking())
        BookPlayerManager.playState.value = value
    }
}
