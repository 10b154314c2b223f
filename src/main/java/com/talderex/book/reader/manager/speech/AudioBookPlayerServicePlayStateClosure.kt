/*
 * LiveData for play state that starts at -1 and mirrors each update into
 * BookPlayerManager.playState, refreshing the service's play icon each time.
 */
package com.talderex.book.reader.manager.speech

import androidx.lifecycle.MutableLiveData

class AudioBookPlayerServicePlayStateClosure internal constructor(private val service: AudioBookPlayerService) : MutableLiveData<Int>(-1){
    override fun postValue(value: Int?) {
        // postValue may be called from any thread, so the mirror is also posted rather than set.
        super.postValue(value)
        BookPlayerManager.playState.postValue(value)
        service.updatePlayIcon(!service.isSpeaking())
    }

    override fun setValue(value: Int?) {
        super.setValue(value)
        // setValue runs on the main thread, so the mirror can be assigned directly.
        service.updatePlayIcon(!service.isSpeaking())
        BookPlayerManager.playState.value = value
    }
}
