/*
 * Keeps process-wide audiobook player state in one companion object: a play-state LiveData, the
 * reader's lifecycle state, and the current works id and speed, which are stored in device
 * preferences. Both player accessors return the same lazily obtained AudioSpeechManager.
 */
package com.talderex.book.reader.manager.speech

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.viewmodel.speech.AudioSpeechViewModel

class AudioBookPlayerManager {

    companion object {
        private val audioSpeechManager by lazy {
            AudioSpeechManager
        }

        private const val AUDIO_WORKS_id = "audio_works_id_v2"
        /**
         * Starts at -1 before any state is posted, and getPlayerState() hands it out typed as
         * read-only LiveData.
         */
        val playState = MutableLiveData<Int>(-1)
        var readerState: Lifecycle.State = Lifecycle.State.INITIALIZED
        /**
         * True for CREATED, STARTED or RESUMED, and false for INITIALIZED and DESTROYED. The JVM
         * name keeps this getter from clashing with isReaderLived() below.
         */
        @get:JvmName("isReaderLivedProperty") val isReaderLived: Boolean
            get() = readerState != Lifecycle.State.INITIALIZED && readerState != Lifecycle.State.DESTROYED
        fun isReaderLived() = isReaderLived
        @get:JvmName("getState")
        var state: AudioSpeechViewModel.State = AudioSpeechViewModel.State.idle
            private set

        /**
         * Each access goes to device preferences, so the value survives restarts, and -1 means
         * none is stored.
         */
        @get:JvmName("speechWorksProperty")
        var speechWorks: Int
            get() = Pref.ofDevices().getInt(AUDIO_WORKS_id, -1)
            set(id) { Pref.ofDevices().set(AUDIO_WORKS_id, id) }

        /**
         * Percentage-style value that defaults to 100 when nothing is stored.
         */
        var speed: Int
            get() = Pref.ofDevices().getInt("book_speed", 100)
            set(s) { Pref.ofDevices().set("book_speed", s) }

        fun getPlayerState(): LiveData<Int> = playState

        val bookPlayer: AudioSpeechManager
            get() = audioSpeechManager

        @get:JvmName("currentPlayerProperty")
        val currentPlayer: AudioSpeechManager?
            get() = audioSpeechManager

        fun getCurrentPlayer() = currentPlayer

        fun getSpeechWorks() = speechWorks
    }
}
