/*
 * LiveData of the playback position that copies every set or posted value into
 * BookPlayerManager.currentPosFlow with tryEmit.
 */
package com.talderex.book.reader.manager.speech

import androidx.lifecycle.MutableLiveData
import com.talderex.book.reader.content.page.Position

// Forwards every position update to BookPlayerManager's flow as well
class SpeechManagerSpeechCallBackImpCurrentPositionClosure : MutableLiveData<Position>() {
    override fun setValue(value: Position?) {
        super.setValue(value)
        // The emit runs on the caller's thread, and for setValue LiveData requires that to be the
        // main thread.
        BookPlayerManager.currentPosFlow.tryEmit(value)
    }

    override fun postValue(value: Position?) {
        super.postValue(value)
        BookPlayerManager.currentPosFlow.tryEmit(value)
    }
}
