/*
 * Defines the shared contract for book players, with a no-op or empty-LiveData default for almost
 * every member, so an implementation overrides only what it supports; getItemsLockStatus,
 * getLockStatus, isAudio and needPurchase have no default and must be implemented. Each default
 * getter builds a new MutableLiveData or flow on every call, so an observer of a non-overriding
 * player sees at most the initial value and never an update. Speed is stored as text in the app
 * preferences by setSpeed and read back by getSpeedText. The extension properties at the end give
 * every getter a property form that delegates to the matching function.
 */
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

abstract interface BookPlayer {
    /**
     * The default starts at false, so a player that does not override this reads as not ready
     * rather than as having no value.
     */
    fun isReady(): LiveData<Boolean> = MutableLiveData(false)

    fun getPlayProgress(): LiveData<Int> = MutableLiveData()

    fun getCacheProgress(): LiveData<Int> = MutableLiveData()

    fun showLoading(): LiveData<Boolean>{
        return MutableLiveData<Boolean>(false)
    }

    fun getTrialReaing(): LiveData<ReaderViewModel.TrialReading> = MutableLiveData()

    fun getTotalTime(): LiveData<Long> = MutableLiveData()

    fun getPlayTime(): LiveData<Long> = MutableLiveData()

    fun release(clean: Boolean = true, callBack: () -> Unit = {}) {}

    fun getPlayerState(): LiveData<Int> = MutableLiveData()

    fun getWorksData(): LiveData<SyntheticSpeechViewModel.WorksData> = MutableLiveData()

    fun getCurrentText(): LiveData<String> = MutableLiveData()

    fun getCurrentPos(): LiveData<Position?> = MutableLiveData()

    fun getCurrentTextPos(): LiveData<Position> = MutableLiveData()

    /**
     * The default flow has no replay and no buffer and is new on every call, so a value emitted
     * into it is not seen by collectors of any other call.
     */
    fun getCurrentPosFlow(): MutableSharedFlow<Position> = MutableSharedFlow()

    fun getSpeakerName(): String = ""

    fun getAudioSpeakerName(): String = ""

    fun getAudioSpeakerId(): String = ""

    /**
     * Speed arrives in hundredths and is stored as a label: 150 becomes 1.5f and "1.5x", 125
     * becomes "1.25x", and the "0.0#" pattern keeps one decimal, so 100 becomes "1.0x".
     */
    fun setSpeed(speed: Int) {
        val decimal = speed / 100.0f
        val decimalString = DecimalFormat("0.0#").format(decimal)
        Pref.ofApp().set("speech_speed_new", decimalString + "x")
    }

    fun setPlayPos(position: Position, needReacquireFirstChapter: Boolean = true) {}

    fun getSupportSpeaker(): List<SpeechTimbre> = listOf()

    fun getCurrentChapter(): LiveData<SyntheticSpeechViewModel.CurrentChapter?> = MutableLiveData()

    fun getAudioCurrentChapter(): LiveData<AudioSpeechViewModel.CurrentChapter> = MutableLiveData()

    /**
     * Falls back to "1.0x" when nothing is stored, the same label setSpeed writes for 100.
     */
    fun getSpeedText(): String {
        return Pref.ofApp().getString("speech_speed_new", "1.0x")
    }

    fun setAutoFinish(t: Long, post: Boolean = true) {}

    fun addTocStateListener(ls: BasePlayer.TocStateListener) {}

    fun bookToc() {}

    fun endByChapter(): Boolean = false

    fun getAutoFinish(): Long = -1L

    fun getItemsLockStatus(items: List<TocItem>?): List<TocItem>?

    fun getLeftTime(): Long = -1L

    fun getLockStatus(targetToc: TocItem): TocItem?


    fun getSpeed(): Int = 50

    fun isAudio(): Boolean

    fun isRuning(): Boolean = false

    fun isSpeaking(): Boolean = false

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

/*
 * The players implement the getters above as functions, while part of their callers read them as
 * properties: these give the getters that form too.
 */
val BookPlayer.isReady: LiveData<Boolean> get() = isReady()
val BookPlayer.playProgress: LiveData<Int> get() = getPlayProgress()
val BookPlayer.cacheProgress: LiveData<Int> get() = getCacheProgress()
val BookPlayer.trialReaing: LiveData<ReaderViewModel.TrialReading> get() = getTrialReaing()
val BookPlayer.totalTime: LiveData<Long> get() = getTotalTime()
val BookPlayer.playTime: LiveData<Long> get() = getPlayTime()
val BookPlayer.playerState: LiveData<Int> get() = getPlayerState()
val BookPlayer.worksData: LiveData<SyntheticSpeechViewModel.WorksData> get() = getWorksData()
val BookPlayer.currentText: LiveData<String> get() = getCurrentText()
val BookPlayer.currentPos: LiveData<Position?> get() = getCurrentPos()
val BookPlayer.currentTextPos: LiveData<Position> get() = getCurrentTextPos()
val BookPlayer.speakerName: String get() = getSpeakerName()
val BookPlayer.audioSpeakerName: String get() = getAudioSpeakerName()
val BookPlayer.audioSpeakerId: String get() = getAudioSpeakerId()
val BookPlayer.supportSpeaker: List<SpeechTimbre> get() = getSupportSpeaker()
/** Read in the interface's non-null form; the players hold it as CurrentChapter? but post no null. */
@Suppress("UNCHECKED_CAST")
val BookPlayer.currentChapter: LiveData<SyntheticSpeechViewModel.CurrentChapter>
    get() = getCurrentChapter() as LiveData<SyntheticSpeechViewModel.CurrentChapter>
val BookPlayer.audioCurrentChapter: LiveData<AudioSpeechViewModel.CurrentChapter> get() = getAudioCurrentChapter()
/**
 * Reads the preference on every access, so a new setSpeed shows up immediately.
 */
val BookPlayer.speedText: String get() = getSpeedText()
val BookPlayer.autoFinish: Long get() = getAutoFinish()
val BookPlayer.leftTime: Long get() = getLeftTime()
val BookPlayer.speed: Int get() = getSpeed()
val BookPlayer.isAudio: Boolean get() = isAudio()
val BookPlayer.isRuning: Boolean get() = isRuning()
val BookPlayer.isSpeaking: Boolean get() = isSpeaking()
