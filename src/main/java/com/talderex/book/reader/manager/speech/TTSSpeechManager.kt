/*
 * Gives the book-player interface to the speech engine by handing each call on to the
 * SpeechManager singleton. Every state getter returns SpeechManager's own LiveData, so observers
 * watch the engine directly. Where a control method also runs BasePlayer's version, that runs
 * before the engine call. Voice and speed are read from BookPlayerManager's saved settings, and
 * setSpeaker writes the display name back there.
 */
package com.talderex.book.reader.manager.speech

import androidx.lifecycle.LiveData
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.entity.SpeechTimbre
import com.talderex.book.reader.viewmodel.speech.SyntheticSpeechViewModel

/**
 * The book player of the plain synthesizer (for works whose manifest allows no LLM voice): the
 * player face that [BookPlayerManager] hands out over [SpeechManager], which runs the speech
 * service.
 */
object TTSSpeechManager : BasePlayer() {

    override fun isAudio(): Boolean = false

    override fun isReady(): LiveData<Boolean> = SpeechManager.getIsReady()

    override fun getPlayProgress(): LiveData<Int> = SpeechManager.getPlayProgress()

    override fun getCacheProgress(): LiveData<Int> = SpeechManager.getCacheProgress()

    override fun getTotalTime(): LiveData<Long> = SpeechManager.totalTimeData

    override fun getPlayTime(): LiveData<Long> = SpeechManager.getPlayTime()

    override fun getPlayerState(): LiveData<Int> = SpeechManager.playState

    override fun getWorksData(): LiveData<SyntheticSpeechViewModel.WorksData> = SpeechManager.getWorksData()

    override fun getCurrentText(): LiveData<String> = SpeechManager.getCurrentText()

    /**
     * The unchecked cast only relabels the LiveData's element type to admit null. No value is
     * converted, because generic types are erased at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getCurrentPos(): LiveData<Position?> = SpeechManager.getCurrentPos() as LiveData<Position?>

    override fun getCurrentTextPos(): LiveData<Position> = SpeechManager.getTextPos()

    @Suppress("UNCHECKED_CAST")
    override fun getCurrentChapter(): LiveData<SyntheticSpeechViewModel.CurrentChapter?> =
        SpeechManager.getCurrentChapter() as LiveData<SyntheticSpeechViewModel.CurrentChapter?>

    /**
     * The list comes from BookPlayerManager.ttsSpeakers, and getSpeakerName falls back to its
     * first entry, so an empty list makes that call throw. For example, with a saved name "A" and
     * titles ["B", "C"], getSpeakerName returns "B".
     */
    override fun getSupportSpeaker(): List<SpeechTimbre> = BookPlayerManager.ttsSpeakers

    /** The saved voice when it is one of this engine's, else its first. */
    override fun getSpeakerName(): String =
        BookPlayerManager.getSpeaker().takeIf { name -> getSupportSpeaker().any { it.title == name } }
            ?: getSupportSpeaker().first().title

    /**
     * Speed is read from the saved setting rather than from the engine; setSpeed writes both
     * BasePlayer and the engine.
     */
    override fun getSpeed(): Int = BookPlayerManager.getSpeed()

    override fun getAutoFinish(): Long = SpeechManager.getAutoFinish()

    override fun getLeftTime(): Long = SpeechManager.getLeftTime()

    override fun isRuning(): Boolean = SpeechManager.isRunning()

    override fun isSpeaking(): Boolean = SpeechManager.isSpeaking()

    /**
     * audioBookId reaches only BasePlayer; the engine gets just the works id and the start flag.
     */
    override fun prepareAndStart(worksId: Int, start: Boolean, audioBookId: Int?) {
        super.prepareAndStart(worksId, start, audioBookId)
        SpeechManager.prepareAndStart(worksId, start)
    }

    override fun start() {
        super.start()
        SpeechManager.start()
    }

    override fun pause() {
        super.pause()
        SpeechManager.pause()
    }

    override fun resume() {
        super.resume()
        SpeechManager.resume()
    }

    override fun stop() {
        super.stop()
        SpeechManager.stop()
    }

    override fun togglePlay() {
        SpeechManager.togglePlay()
    }

    override fun refresh() {
        SpeechManager.refresh()
    }

    override fun seekTo(target: Int) {
        SpeechManager.seekTo(target)
    }

    override fun setPlayPos(position: Position, needReacquireFirstChapter: Boolean) {
        SpeechManager.setPlayPos(position)
    }

    override fun setSpeed(speed: Int) {
        super.setSpeed(speed)
        SpeechManager.setSpeed(speed)
    }

    /**
     * name is what BookPlayerManager saves and what getSpeakerName later matches against the
     * speaker titles; speaker is the value the engine itself receives.
     */
    override fun setSpeaker(speaker: String, name: String) {
        super.setSpeaker(speaker, name)
        BookPlayerManager.setSpeaker(name)
        SpeechManager.setSpeaker(speaker)
    }

    /**
     * post reaches only BasePlayer; the engine receives just the time t.
     */
    override fun setAutoFinish(t: Long, post: Boolean) {
        super.setAutoFinish(t, post)
        SpeechManager.setAutoFinish(t)
    }

    override fun setEndByChapter(end: Boolean) {
        super.setEndByChapter(end)
        SpeechManager.autoFinishChapter(end)
    }

    /**
     * Unlike speed, this is read back from the engine, which setEndByChapter updates through
     * autoFinishChapter.
     */
    override fun endByChapter(): Boolean = SpeechManager.isAutoFinishChapter()

    /**
     * Listeners are held by SpeechManager, so the same instance has to be passed to
     * unRegisterStateListener.
     */
    override fun registerStateListener(listener: SpeechManager.StateListener) {
        SpeechManager.registerStateListener(listener)
    }

    override fun unRegisterStateListener(speechStateListener: SpeechManager.StateListener) {
        SpeechManager.unRegisterStateListener(speechStateListener)
    }

    /**
     * clean is read only by BasePlayer, while callBack is handed to both BasePlayer and
     * SpeechManager.
     */
    override fun release(clean: Boolean, callBack: () -> Unit) {
        super.release(clean, callBack)
        SpeechManager.release(callBack)
    }

}
