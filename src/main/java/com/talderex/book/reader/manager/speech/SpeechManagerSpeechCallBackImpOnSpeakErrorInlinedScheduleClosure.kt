package com.talderex.book.reader.manager.speech

import java.util.TimerTask

// Stops playback and releases the speech manager when the timer fires
class SpeechManagerSpeechCallBackImpOnSpeakErrorInlinedScheduleClosure : TimerTask() {
    /**
     * Runs on the Timer thread, not the main thread; stop is called before release.
     */
    override fun run() {
        SpeechManager.stop()
        SpeechManager.release()
    }
}
