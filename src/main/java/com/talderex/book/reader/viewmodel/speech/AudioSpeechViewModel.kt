/*
 * Connects a playback screen to the shared book player, reached through
 * AudioBookPlayerManager.bookPlayer on first use. initPlayer decides whether the current playback
 * for this work can be kept or resumed, or whether the player must be prepared again. The other
 * methods forward commands to the player or return its LiveData streams, so every screen observing
 * the same player sees the same state. Instances are built through Factory, which carries the
 * constructor flags, and clearing the model detaches the player's TOC state listener.
 */
package com.talderex.book.reader.viewmodel.speech

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talderex.book.reader.activity.ReaderProxyActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.entity.AudioWork
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.manager.speech.AudioBookPlayerManager
import com.talderex.book.reader.manager.speech.AudioSpeechManager
import com.talderex.book.reader.manager.speech.BookPlayer
import com.talderex.book.reader.manager.speech.playerState
import com.talderex.book.reader.manager.speech.totalTime
import com.talderex.book.reader.manager.speech.playTime
import com.talderex.book.reader.manager.speech.audioCurrentChapter
import com.talderex.book.reader.manager.speech.currentTextPos
import com.talderex.book.reader.manager.speech.currentText
import com.talderex.book.reader.manager.speech.playProgress
import com.talderex.book.reader.manager.speech.cacheProgress

/**
 * initAndStart and forceStart only affect initPlayer; audioBookId and track_id are passed on to
 * the prepare calls.
 */
class AudioSpeechViewModel(
    val worksId: Int,
    val initAndStart: Boolean = true,
    val forceStart: Boolean = false,
    val audioBookId: Int? = null,
    val track_id: String? = null
) : ViewModel() {

    data class WorksData(
        val worksId: Int,
        val cover: String?,
        val author: String?,
        val works: WorksV1,
        //是否可以大模型朗读
        val can_llm_tts: Boolean = false,
        //音频作品列表
        val audioWorks: List<AudioWork>? = null
    )

    data class CurrentChapter(
        val worksId: Int,
        val chapterId: Int,
        val title: String
    )

    /**
     * Used as a plain set of names here; playerState itself is read as an Int.
     */
    enum class State {
        idle, //播放器状态
        wait_downloaded, //数据未下载
        wait_purchased,  //数据未购买
        wait_paged, //载入中
    }

    /**
     * Lazy, so the shared player is not looked up until the first call that needs it.
     */
    val speechManger: AudioSpeechManager by lazy {
        AudioBookPlayerManager.bookPlayer
    }

    fun getManifest(): Manifest? {
        return Manifest.getFromCacheSafe(worksId)
    }

    /**
     * Reuse applies only when the current player holds this worksId, forceStart is false, and
     * audioBookId is null or matches the loaded audio book. In that case, a matching non-null id
     * with a player that is speaking, or with playerState equal to 2, leaves the player untouched.
     * Otherwise a running player with initAndStart set only gets start(), and anything else is
     * prepared again. Example: worksId 5 already running, audioBookId null, initAndStart true
     * gives only start().
     */
    fun initPlayer() {
        if (AudioBookPlayerManager.currentPlayer?.worksId == worksId && !forceStart) {
            if (AudioSpeechManager.audioBook.value?.id == audioBookId || audioBookId == null) {
                if (AudioSpeechManager.audioBook.value?.id == audioBookId && audioBookId != null) {
                    if (AudioBookPlayerManager.currentPlayer?.isSpeaking() == true) {
                        return
                    }
                    if (speechManger.playerState.value == 2) {
                        return
                    }
                }
                if (AudioBookPlayerManager.currentPlayer?.isRuning() == true && initAndStart) {
                    speechManger.start()
                    return
                } else {
                    // When track_id is set, the id-specific prepare call is used so that track is
                    // passed on.
                    if (track_id != null) {
                        speechManger.prepareAndStartWithId(worksId, initAndStart, audioBookId,track_id)
                    } else {
                        speechManger.prepareAndStart(worksId, initAndStart, audioBookId)
                    }
                    return
                }
            }
        }
        // Reached when the work differs, forceStart is set, or the requested audio book differs
        // from the loaded one.
        if (track_id != null) {
            speechManger.prepareAndStartWithId(worksId, initAndStart, audioBookId,track_id)
        } else {
            speechManger.prepareAndStart(worksId, initAndStart, audioBookId)
        }
    }

    override fun onCleared() {
        super.onCleared()
        speechManger.removeTocStateListener()
    }

    fun getTotalTime(): LiveData<Long> {
        return speechManger.totalTime
    }

    fun getPlayTime(): LiveData<Long> {
        // The cast requires the shared player to be a BookPlayer; any other AudioSpeechManager
        // fails here with ClassCastException.
        return (speechManger as BookPlayer).playTime
    }

    fun currentChapter(): LiveData<CurrentChapter> {
        return speechManger.audioCurrentChapter
    }

    fun openReader(context: BaseFragment) {
        // The text position is read once, at call time; a null value is passed on as is.
        val positionToShow: Position? = speechManger.currentTextPos.value

        // FLAG_ACTIVITY_CLEAR_TOP makes an already running reader activity come to the top, with
        // the activities above it closed, instead of stacking a new one.
        PageOpenHelper.from(context)
            .open(
                ReaderProxyActivity.intent(context)
                    .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .mBookId(worksId)
                    .positionToShow(positionToShow)
                    .get()
            )
    }

    fun hasNext(): Boolean {
        return speechManger.hasNext()
    }

    fun hasPre(): Boolean {
        return speechManger.hasPre()
    }

    fun getCurrentText(): LiveData<String> {
        return speechManger.currentText
    }

    fun getPlayState(): LiveData<Int> {
        return speechManger.playerState
    }

    fun getWorksData(): LiveData<WorksV1> {
        return speechManger.audioWorksData
    }

    fun playPreChapter() {
        speechManger.playPre()
    }

    fun playNextChapter() {
        speechManger.playNext()
    }

    /**
     * Runs the same cleanup as onCleared, so the listener can be removed before the ViewModel is
     * cleared.
     */
    fun unregister() {
        onCleared()
    }

    fun start() {
        speechManger.start()
    }

    fun togglePlay() {
        speechManger.togglePlay()
    }

    fun getPlayProgress(): LiveData<Int> {
        return (speechManger as BookPlayer).playProgress
    }

    fun getCacheProgress(): LiveData<Int> {
        return speechManger.cacheProgress
    }

    fun pause() {
        speechManger.pause()
    }

    fun seekTo(target: Int) {
        speechManger.seekTo(target)
    }


    /**
     * Ignores modelClass and always builds an AudioSpeechViewModel, so it must only be used to
     * request that class.
     */
    class Factory(
        val worksId: Int,
        val start: Boolean,
        val forceStart: Boolean,
        val id: Int? = null,
        val track_id: String?
    ) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AudioSpeechViewModel(worksId, start, forceStart, id,track_id) as T
        }
    }

    companion object {
        fun provideFactory(
            worksId: Int,
            start: Boolean,
            forceStart: Boolean,
            id: Int? = null,
            track_id: String?
        ): Factory {
            return Factory(worksId, start, forceStart, id,track_id)
        }
    }
}

/* The fragment reads these getters as properties. */
val AudioSpeechViewModel.totalTime: LiveData<Long> get() = getTotalTime()
val AudioSpeechViewModel.currentText: LiveData<String> get() = getCurrentText()
val AudioSpeechViewModel.worksData: LiveData<WorksV1> get() = getWorksData()
val AudioSpeechViewModel.playProgress: LiveData<Int> get() = getPlayProgress()
