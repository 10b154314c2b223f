/*
 * LiveData of the current chapter that copies every set or posted value into
 * BookPlayerManager.currenChapter with tryEmit.
 */
package com.talderex.book.reader.manager.speech

import androidx.lifecycle.MutableLiveData
import com.talderex.book.reader.viewmodel.speech.SyntheticSpeechViewModel

// Forwards every chapter update to BookPlayerManager's flow as well
class SpeechManagerSpeechCallBackImpCurrentChapterClosure : MutableLiveData<SyntheticSpeechViewModel.CurrentChapter>() {
    override fun postValue(value: SyntheticSpeechViewModel.CurrentChapter?) {
        super.postValue(value)
        // The flow gets the value at once, before postValue delivers it to observers on the main
        // thread.
        BookPlayerManager.currenChapter.tryEmit(value)
    }

    override fun setValue(value: SyntheticSpeechViewModel.CurrentChapter?) {
        super.setValue(value)
        BookPlayerManager.currenChapter.tryEmit(value)
    }
}
