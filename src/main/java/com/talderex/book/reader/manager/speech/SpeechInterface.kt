/*
 * Defines the contract between a speech engine and its client. The engine exposes playback
 * lifecycle, speed and voice control, and reports back through a listener it holds. It pulls the
 * text to read from that listener through getNextText.
 */
package com.talderex.book.reader.manager.speech

interface SpeechInterface {
    interface TtsInterface {
        var listener: SpeechListener?

        fun prepare()

        fun start()

        fun pause()

        fun stop()

        fun resume()

        fun destroy()

        fun isSpeaking(): Boolean
        fun isRunning(): Boolean

        fun setSpeed(speed: Int)

        fun setVoice(voice: String)
    }

    interface SpeechListener {
        fun getNextText(): String

        fun onSpeakBegin()

        fun onSpeakPaused()

        fun onSpeakProgress(totalProgress: Int, startPos: Int, endPos: Int)

        fun onSpeakResumed()

        fun saveProgress()

        fun onSpeakError(errorCode: Int)

        fun onError(errStr: String)

        fun onCompleted()
    }
}
