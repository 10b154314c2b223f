package com.talderex.book.reader.manager.speech

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.entity.SpeechTimbre
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.viewmodel.reader.ReaderViewModel
import com.talderex.book.reader.viewmodel.speech.AudioSpeechViewModel
import com.talderex.book.reader.viewmodel.speech.SyntheticSpeechViewModel
import java.text.DecimalFormat
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Most members have a default, so a player overrides only what it supports. The fallback getters
 * build a new LiveData or flow on every read, so observers of a default never receive a value.
 */
abstract interface BookPlayer {
    val isReady: LiveData<Boolean>
        get() = MutableLiveData(false)

    val playProgress: LiveData<Int>
        get() = MutableLiveData()

    val cacheProgress: LiveData<Int>
        get() = MutableLiveData()

    fun showLoading(): LiveData<Boolean>{
        return MutableLiveData<Boolean>(false)
    }

    val trialReaing: LiveData<ReaderViewModel.TrialReading>
        get() = MutableLiveData()

    val totalTime: LiveData<Long>
        get() = MutableLiveData()

    val playTime: LiveData<Long>
        get() = MutableLiveData()

    fun release(clean: Boolean = true, callBack: () -> Unit = {}) {}

    val playerState: LiveData<Int>
        get() = MutableLiveData()

    val worksData: LiveData<SyntheticSpeechViewModel.WorksData>
        get() = MutableLiveData()

    val currentText: LiveData<String>
        get() = MutableLiveData()

    val currentPos: LiveData<Position>
        get() = MutableLiveData()

    val currentTextPos: LiveData<Position>
        get() = MutableLiveData()

    val currentPosFlow: MutableSharedFlow<Position>
        get() = MutableSharedFlow()

    val speakerName: String
        get() = ""

    val audioSpeakerName: String
        get() = ""

    val audioSpeakerId: String
        get() = ""

    /**
     * Turns a percentage into the stored label, so 150 becomes "1.5x", 125 becomes "1.25x" and 100
     * becomes "1.0x". The "0.0#" pattern keeps one required decimal and at most two.
     */
    fun setSpeed(speed: Int) {
        val decimal = speed / 100.0f
        val decimalString = DecimalFormat("0.0#").format(decimal)
        Pref.ofApp().set("speech_speed_new", decimalString + "x")
    }

    fun setPlayPos(position: Position, needReacquireFirstChapter: Boolean = true) {}

    val supportSpeaker: List<SpeechTimbre>
        get() = listOf()

    val currentChapter: LiveData<SyntheticSpeechViewModel.CurrentChapter>
        get() = MutableLiveData()

    val audioCurrentChapter: LiveData<AudioSpeechViewModel.CurrentChapter>
        get() = MutableLiveData()

    /**
     * Reads back the label written by setSpeed and falls back to "1.0x" when nothing has been
     * stored yet.
     */
    val speedText: String
        get() {
            val speedStr = Pref.ofApp().getString("speech_speed_new", "1.0x")
            return speedStr
        }

    fun setAutoFinish(t: Long, post: Boolean = true) {}

    fun addTocStateListener(ls: BasePlayer.TocStateListener) {}

    fun bookToc() {}

    fun endByChapter(): Boolean = false

    val autoFinish: Long
        get() = -1L

    /**
     * Every implementation has to supply these lock lookups, along with isAudio and needPurchase.
     */
    fun getItemsLockStatus(items: List<TocItem>): List<TocItem>

    val leftTime: Long
        get() = -1L

    fun getLockStatus(targetToc: TocItem): TocItem


    /**
     * The default speed is 50, while BookPlayerManager.getSpeed falls back to 100 in a different
     * store.
     */
    val speed: Int
        get() = 50

    val isAudio: Boolean

    val isRuning: Boolean
        get() = false

    val isSpeaking: Boolean
        get() = false

    fun needPurchase()

    fun pause() {}

    fun prepareAndStart(worksId: Int, start: Boolean, audioBookId: Int? = null) {}

    fun refresh() {}

    fun registerStateListener(listener: SpeechManager.StateListener) {}

    fun removeTocStateListener() {}

    fun reset() {}

    fun resume() {}

    fun seekTo(target: Int) {}

    fun setAudioSpeaker(speaker: String, id: String) {}

    fun setEndByChapter(end: Boolean) {}

    fun setSpeaker(speaker: String, name: String) {}

    fun start() {}

    fun stop() {}

    fun togglePlay() {}

    fun unRegisterStateListener(speechStateListener: SpeechManager.StateListener) {}

    object SpeechError {}
}
