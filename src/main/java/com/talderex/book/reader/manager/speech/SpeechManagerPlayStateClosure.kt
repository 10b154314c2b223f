package com.talderex.book.reader.manager.speech

import androidx.lifecycle.MutableLiveData

// Mirrors every play state change into BookPlayerManager's play state
class SpeechManagerPlayStateClosure : MutableLiveData<Int>(-1) {

    override fun postValue(value: Int?) {
        super.postValue(value)
        BookPlayerManager.playState.postValue(value)
    }

    override fun setValue(value: Int?) {
        // Mirror uses setValue too, so it must also be on the main thread.
        super.setValue(value)
        BookPlayerManager.playState.setValue(value)
    }
}
