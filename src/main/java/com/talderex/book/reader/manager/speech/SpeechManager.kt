/*
 * Drives text-to-speech playback through a bound SpeechService: it starts and binds the service,
 * sends play, pause, resume, stop, seek, speed and voice commands through binder, and passes each
 * resulting state to every registered StateListener, the built-in one updating the play-time clock
 * and playState. SpeechCallBackImp carries data back: the service pulls text chunks from it,
 * reports offsets within them, and signals completion, stop and errors. It turns these into saved
 * speech progress, reader page changes, chapter titles and progress LiveData. Commands go through
 * binder null-safely, so none acts while it is null; release undoes the registration, binding and
 * service start.
 */
package com.talderex.book.reader.manager.speech

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.media.AudioManager
import android.os.Build
import android.os.DeadObjectException
import android.os.RemoteException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talderex.book.reader.ISpeechCallback
import com.talderex.book.reader.ISpeechService
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.chapter.LastPageChapter
import com.talderex.book.reader.content.chapter.PreviewChapter
import com.talderex.book.reader.content.chapter.TextChapter
import com.talderex.book.reader.content.page.PageInfo
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.content.page.Range
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.event.ArkRequestEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.SelectReaderPageEvent
import com.talderex.book.reader.event.SpeechRangeChangedEvent
import com.talderex.book.reader.event.SpeechReleaseEvent
import com.talderex.book.reader.event.SpeechTimerTickEvent
import com.talderex.book.reader.exception.TtsException
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.tracking.SpeechEventTracker
import com.talderex.book.reader.manager.ProgressManager
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.service.speech.SpeechService
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.viewmodel.reader.TrialReadingDelegate
import com.talderex.book.reader.viewmodel.speech.ClosePlayer
import com.talderex.book.reader.viewmodel.speech.SyntheticSpeechViewModel
import java.util.Timer
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

object SpeechManager {

    /**
     * Preference key for the chosen voice; setSpeaker writes it and _start reads it, falling back
     * to speakerValue[0] when nothing is saved.
     */
    const val SP_VOICER = "voicer_2"
    const val SP_SPEED = "speech_speed"

    /**
     * Remote handle to the speech service. Each catch of DeadObjectException sets it to null,
     * after which every command here becomes a no-op until it is set again.
     */
    internal var binder: ISpeechService? = null
    var worksId: Int = 0
    var errorMessage: String? = null

    val COUNT_DOWN_ARR = arrayOf(-1, 15, 30, 45, 60)
    /**
     * Read from resources once, when the object is first touched; entry 0 is the default voice.
     */
    val speakerValue: Array<String> = App.get().resources.getStringArray(R.array.ifly_voicer_cloud_values)

    private var connection: ServiceConnection? = null
    internal val isReadyData = MutableLiveData<Boolean>(false)
    /**
     * Set by _start and cleared by release; start uses it to choose between calling binder.start
     * on the existing session and going through startService again.
     */
    private var inited = false
    /**
     * True only while seekTo runs, so that the pause and start calls inside it do not broadcast
     * PAUSED and STARTED.
     */
    private var seeking = false
    /**
     * Built on first use and handed updateTime as its callback, which recomputes the played time.
     */
    private val playbackTimeManager by lazy { PlaybackTimeManager { updateTime() } }
    /**
     * The first listener is built in and cannot be removed by callers holding only their own
     * listener. It maps each state onto the play-time clock and mirrors it into playState; STARTED
     * and RESUMED also set is_audio to false and post OnPlayerChanged.
     */
    private val stateListeners = mutableListOf<StateListener>().also {
        it.add(object : StateListener {
            override fun onStateChanged(state: Int) {
                // postValue rather than setValue, because the service callbacks that trigger state
                // changes need not run on the main thread.
                playState.postValue(state)
                when (state) {
                    StateListener.SpeechState.STARTED -> {
                        playbackTimeManager.start()
                        Pref.ofApp().set("is_audio", false)
                        EventBusUtils.post(OnPlayerChanged)
                    }
                    StateListener.SpeechState.STOPPED,
                    StateListener.SpeechState.RELEASED -> playbackTimeManager.release()
                    StateListener.SpeechState.PAUSED -> playbackTimeManager.pause()
                    StateListener.SpeechState.RESUMED -> {
                        playbackTimeManager.resume()
                        Pref.ofApp().set("is_audio", false)
                        EventBusUtils.post(OnPlayerChanged)
                    }
                    StateListener.SpeechState.IDLE -> Unit
                }
            }
        })
    }
    /**
     * Declared after stateListeners, but the built-in listener reads playState only when it is
     * called, so it is initialised by then.
     */
    val playState: MutableLiveData<Int> = SpeechManagerPlayStateClosure()
    val trialReadingDelegate by lazy { TrialReadingDelegate() }
    /**
     * Set by updateCurrentSpeechRange and cleared at the next changed offset pair in
     * onProgressChanged.
     */
    private var forceUpdateSelectSentence = false

    var mSpeed = -1
    /**
     * Characters spoken so far in the current chapter and that chapter's total; playCount starts
     * at 1 and is reset to 1, so the division in onProgressChanged never divides by zero.
     */
    var playCount = 1L
    var totalCount = 1L
    val totalTimeData = MutableLiveData<Long>()
    private val playTimeLiveData = MutableLiveData<Long>()

    /**
     * Sends one analytics event per fetched text chunk. The voice id is taken from the
     * TTSSpeechManager speaker whose title equals speakerName, and first throws
     * NoSuchElementException if none matches; rate is speed over 100, so 150 becomes 1.5.
     */
    private fun dataTrack(id: Int, count: Int, page: Int, index: Int, chapter: Int) {
        val map = mapOf(
                "chapter_id" to chapter
                , "voice" to TTSSpeechManager.supportSpeaker.first { it.title == TTSSpeechManager.speakerName }.id
                , "rate" to (TTSSpeechManager.speed.toFloat() / 100)
                , "works_id" to id
                , "read_count" to count
                , "chapter_index" to index
                , "page_index" to page
        )
        Analysis.sendEventWithExtra("speech", "chapter_fetch_count", map)
    }

    internal val speechCallback by lazy {
        SpeechCallBackImp()
    }

    /**
     * Played time is the estimated total scaled by the play percentage: a total of 600000 ms at 25
     * percent gives 150000 ms. With no progress value the whole total is used; with no total, 1000
     * ms is posted.
     */
    private fun updateTime() {
        var pl = totalTimeData.value?.let { time ->
            time.toFloat() * (getPlayProgress().value?.let { it / 100f } ?: 1f)
        }
        playTimeLiveData.postValue(pl?.toLong() ?: 1000)
    }

    fun registerStateListener(listener: StateListener) {
        stateListeners.add(listener)
    }

    fun unRegisterStateListener(listener: StateListener) {
        stateListeners.remove(listener)
    }

    /**
     * Overwrites the stored connection, so release and the next startService unbind the most
     * recently created one.
     */
    private fun createConnection(worksId: Int): ServiceConnection {
        connection = SpeechManagerCreateConnectionConnClosure(worksId)
        return connection!!
    }

    /**
     * Sets up a session in a fixed order: saved voice, SDK init, prepare for the works, then
     * start. Listeners hear STARTED and inited turns true only after all four calls succeed; if
     * the binder dies, inited stays false so the next start goes back through startService.
     */
    internal fun _start(worksId: Int) {
        try {
            binder?.setVoice(Pref.ofApp().getString(SP_VOICER, speakerValue[0])!!, false)
            binder?.initSdk()
            binder?.prepare(worksId)
            binder?.start()
            stateListeners.forEach {
                it.onStateChanged(StateListener.SpeechState.STARTED)
            }
            inited = true
        } catch (e: DeadObjectException) {
            binder = null
            Logger.ec(e)
        }
    }

    fun getCurrentText(): LiveData<String> {
        return speechCallback.currentText
    }

    fun getTextPos(): MutableLiveData<Position> {
        return speechCallback.currentTextPos
    }

    fun prepareAndStart(worksId: Int, start: Boolean = true) {
        // Stored first because startService and createConnection read the field. The receiver is
        // created once and reused. With start false the service is not launched, but the callback
        // state is still initialised and the async task is scheduled.
        this.worksId = worksId
        try {
            if (mNosiyReceiver == null) {
                mNosiyReceiver = NoisyAudioStreamReceiver()
            }
            if (start) {
                startService()
            }
            speechCallback.init(worksId)
            doAsync(task = SpeechManagerPrepareAndStartClosure(worksId))
        } catch (e: Exception) {
            Logger.ec(e)
        }
    }

    fun getCurrentPos(): LiveData<Position> {
        return speechCallback.currentPosition
    }

    fun getPlayProgress(): LiveData<Int> {
        return speechCallback.playProgress
    }

    fun getCacheProgress(): LiveData<Int> {
        return speechCallback.cacheProgress
    }

    /**
     * Remembers whether speech was playing, pauses, moves the progress, and calls start only if it
     * had been playing, so seeking while paused leaves speech paused.
     */
    fun seekTo(target: Int) {
        val pre = isSpeaking()
        seeking = true
        pause()
        speechCallback.seekTo(target)
        if (pre) start()
        seeking = false
    }

    /**
     * Pauses speech on ACTION_AUDIO_BECOMING_NOISY, which the system sends when audio output
     * switches away from headphones, for example when they are unplugged.
     */
    class NoisyAudioStreamReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
                Logger.d("BECOMING_NOISY")
                SpeechManager.pause()
            }
        }
    }

    /**
     * Each transition arrives as one of the SpeechState Int constants; the annotation has SOURCE
     * retention, so nothing checks the values at runtime.
     */
    interface StateListener {
        fun onStateChanged(state: Int)
        @Retention(AnnotationRetention.SOURCE)
        annotation class SpeechState {
            companion object {
                const val IDLE = -1 // 默认状态
                const val STARTED = 0 //初始化完成，开始播放
                const val RESUMED = 1 //播放中
                const val PAUSED = 2 //暂停
                const val STOPPED = 3 //停止
                const val RELEASED = 4 //不再播放
            }
        }
    }

    /**
     * Created in prepareAndStart, registered in startService, and unregistered and cleared in
     * release.
     */
    private var mNosiyReceiver: NoisyAudioStreamReceiver? = null

    /**
     * Registers the noisy receiver, then starts SpeechService as a foreground service on API 26
     * and above or as a plain service below, and binds to it with BIND_AUTO_CREATE.
     */
    private fun startService() {
        App.get().registerReceiver(mNosiyReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        val intent = Intent(App.get(), SpeechService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            App.get().startForegroundService(intent)
        } else {
            App.get().startService(intent)
        }
        // A binding still held from an earlier call is released before the field is replaced.
        connection?.let { App.get().unbindService(it) }
        App.get().bindService(
                Intent(App.get(), SpeechService::class.java)
                , createConnection(worksId)
                , Context.BIND_AUTO_CREATE
        )
        // bindService delivers its connection asynchronously, so this call reaches only a binder
        // left from an earlier connection, if there is one.
        binder?.setWorksId(worksId)
    }

    /**
     * After _start has run, this just calls binder.start and reports STARTED unless a seek is in
     * progress; before that, it takes the full startService path instead.
     */
    fun start() {
        if (inited) {
            try {
                binder?.start()
                if (!seeking) {
                    stateListeners.forEach {
                        it.onStateChanged(StateListener.SpeechState.STARTED)
                    }
                }
            } catch (e: DeadObjectException) {
                binder = null
                Logger.ec(e)
            } catch (e: Exception) {
                Logger.ec(e)
            }
        } else {
            try {
                startService()
            } catch (e: DeadObjectException) {
                binder = null
                Logger.ec(e)
            } catch (e: Exception) {
                Logger.ec(e)
            }
        }

    }

    /**
     * The service is told that the works was read to its end before it is stopped; listeners then
     * hear STOPPED, which releases the play-time clock.
     */
    fun stop() {
        try {
            binder?.onWorksReadFinished()
            binder?.stop()
            stateListeners.forEach {
                it.onStateChanged(StateListener.SpeechState.STOPPED)
            }
        } catch (e: DeadObjectException) {
            binder = null
            Logger.ec(e)
        } catch (e: Exception) {
            Logger.ec(e)
        }
    }

    fun refresh() {
        speechCallback.initPageArray()
    }

    /**
     * Schedules pause through App.runWithDelayed with a delay of 0 instead of pausing inline;
     * getReadingText uses it, so it can still return the current chunk to the service.
     */
    fun pauseDelay() {
        App.get().runWithDelayed({
            pause()
        }, 0)
    }

    fun getWorksData(): LiveData<SyntheticSpeechViewModel.WorksData> {
        return speechCallback.worksData
    }

    fun playStateLiveData(): LiveData<Int> {
        return playState
    }

    fun getPlayTime(): LiveData<Long> {
        return playbackTimeManager.getElapsedTime()
    }

    /**
     * Runs the same steps as stop, preceded by a READER_SPEECH_STOP event; nothing in it is
     * deferred.
     */
    fun stopDelay() {
        EventBusUtils.post(ArkRequestEvent.READER_SPEECH_STOP)
        try {
            binder?.onWorksReadFinished()
            binder?.stop()
            stateListeners.forEach {
                it.onStateChanged(StateListener.SpeechState.STOPPED)
            }
        } catch (e: DeadObjectException) {
            binder = null
            Logger.ec(e)
        } catch (e: Exception) {
            Logger.ec(e)
        }
    }

    /**
     * Posts the current position again, unchanged, so its observers receive it once more.
     */
    fun updatePos() {
        speechCallback.currentPosition.postValue(speechCallback.currentPosition.value)
    }

    fun autoFinishChapter(value: Boolean) {
        speechCallback.autoFinishChapter(value)
    }

    fun isAutoFinishChapter(): Boolean {
        return speechCallback.autoFinishChapter()
    }

    /**
     * PAUSED is reported only outside seekTo. A DeadObjectException drops the binder; any other
     * exception is only logged.
     */
    fun pause() {
        try {
            binder?.pause()
            if (!seeking) stateListeners.forEach {
                it.onStateChanged(StateListener.SpeechState.PAUSED)
            }
        } catch (e: DeadObjectException) {
            binder = null
            Logger.ec(e)
        } catch (e: Exception) {
            Logger.ec(e)
        }
    }

    /**
     * Pauses, stores the position as speech progress, then starts. Unlike seekTo it always calls
     * start, so a paused session starts playing.
     */
    fun setPlayPos(position: Position) {
        pause()
        speechCallback.playPos(position)
        start()
    }

    /**
     * Returns 0 both when there is no binder and when the remote call fails.
     */
    fun getAutoFinish(): Long {
        return try {
            binder?.getAutoFinish() ?: 0
        } catch (e: RemoteException) {
            0
        }
    }

    /**
     * A RemoteException is caught and ignored, so the caller is not told of a failure.
     */
    fun setAutoFinish(t: Long) {
        try {
            binder?.setAutoFinish(t)
        } catch (e: RemoteException) {
        }
    }

    /**
     * RESUMED is reported even while seeking; only start and pause check the seeking flag.
     */
    fun resume() {
        try {
            binder?.resume()
            stateListeners.forEach {
                it.onStateChanged(StateListener.SpeechState.RESUMED)
            }
        } catch (e: DeadObjectException) {
            binder = null
            Logger.ec(e)
        } catch (e: Exception) {
            Logger.ec(e)
        }
    }

    /**
     * Three cases: while speaking it pauses; running but not speaking it resumes; otherwise it
     * calls start, which may launch the service.
     */
    fun togglePlay() {
        if (isSpeaking()) {
            pause()
        } else if (isRunning()) {
            resume()
        } else {
            start()
        }
    }

    /**
     * Returns -1 both when there is no binder and when the remote call fails.
     */
    fun getLeftTime():Long{
        return try {
            binder?.getLeftTime()?: -1
        } catch (e: RemoteException) {
            -1L
        }
    }

    /**
     * Tears down in order: pause and stop, save the spoken offset, clear the device player flag
     * and inited, unregister the receiver, reduce worksData to its works, broadcast RELEASED,
     * detach the callback, clear auto-finish, release the service, unbind, stop the service, clear
     * the speech range, and post SpeechReleaseEvent. call runs only if nothing throws; an
     * exception ends the sequence at that step.
     */
    fun release(call: () -> Unit = {}) {
        try {
            pause()
            stop()
            speechCallback.saveProgress()
            Pref.ofDevices().set("sp_has_player_2", false)
            inited = false
            // unregisterReceiver throws IllegalArgumentException for a receiver that was never
            // registered, for example after prepareAndStart with start false; this is logged and
            // teardown continues.
            mNosiyReceiver?.let {
                try {
                    App.get().unregisterReceiver(it)
                } catch (e: IllegalArgumentException) {
                    Logger.ec(e)
                }
            }
            // Keeps only the works, with the other fields set to 0 and null; if worksData had no
            // value, null is posted.
            speechCallback.worksData.postValue(
                    speechCallback.worksData.value?.let {
                        SyntheticSpeechViewModel.WorksData(0, null, null, it.works)
                    }
            )
            stateListeners.forEach {
                it.onStateChanged(StateListener.SpeechState.RELEASED)
            }
            mNosiyReceiver = null
            binder?.unregisterCallback(speechCallback)
            binder?.setAutoFinish(-1)
            binder?.release()
            val intent = Intent(App.get(), SpeechService::class.java)
            connection?.let {
                App.get().unbindService(it)
            }
            connection = null
            App.get().stopService(intent)
            isReadyData.postValue(false)
            ProgressManager.ofWorks(worksId).setCurrentSpeechRange(Range.EMPTY)
            EventBusUtils.post(SpeechReleaseEvent(worksId))
            call()
        } catch (e: DeadObjectException) {
            binder = null
            Logger.ec(e)
        } catch (e: Exception) {
            Logger.ec(e)
        }
    }

    /**
     * The speech panel's exit button: the stop is tracked as the user's, then speech is released.
     */
    fun exitSpeech(worksId: Int) {
        SpeechEventTracker.trackStopEvent("exit", worksId)
        release()
    }

    fun getIsReady(): LiveData<Boolean> {
        return isReadyData
    }

    /**
     * Returns false on any failure; a dead binder is also set to null.
     */
    fun isSpeaking(): Boolean {
        return try {
            binder?.isSpeaking ?: false
        } catch (e: DeadObjectException) {
            binder = null
            Logger.ec(e)
            false
        } catch (e: Exception) {
            Logger.ec(e)
            false
        }
    }

    /**
     * Only RemoteException is caught here, so any other exception reaches the caller.
     */
    fun isRunning(): Boolean {
        return try {
            binder?.isRunning ?: false
        } catch (e: RemoteException) {
            false
        }
    }

    fun updateCurrentSpeechRange() {
        forceUpdateSelectSentence = true
    }

    /**
     * The speed goes to the service with the flag true; unlike setSpeaker, nothing is saved in
     * preferences.
     */
    fun setSpeed(speed: Int) {
        try {
            binder?.setSpeed(speed, true)
        } catch (e: RemoteException) {
        }
    }

    /**
     * The voice is saved before the remote call, so a later _start uses it even if this call
     * fails.
     */
    fun setSpeaker(speaker: String) {
        try {
            Pref.ofApp().set(SP_VOICER, speaker)
            binder?.setVoice(speaker, true)
        } catch (e: RemoteException) {
        }
    }

    fun getCurrentChapter(): LiveData<SyntheticSpeechViewModel.CurrentChapter> {
        return speechCallback.currentChapter
    }

    /**
     * Callback the service calls into. getReadingText returns text from the saved speech position
     * up to the position 512 further on (20 under a debug switch) and records that end;
     * onProgressChanged gets offsets within this chunk and maps them to book positions, and to
     * pages through pageArray; onComplete moves the saved position past the chunk, possibly into
     * the next chapter. Methods that touch progress are synchronized so calls from different
     * threads do not interleave.
     */
    class SpeechCallBackImp : ISpeechCallback.Stub() {

        /**
         * Percentage through the current chapter, measured by paragraph index; starts at 1.
         */
        val playProgress = MutableLiveData<Int>(1)
        val cacheProgress = MutableLiveData<Int>()
        /**
         * Set by onComplete when playback should stop after this chunk; the next getReadingText
         * clears it and pauses.
         */
        private var shouldPause = false
        val worksData = MutableLiveData<SyntheticSpeechViewModel.WorksData>()
        val currentText = MutableLiveData<String>()
        val currentTextPos = MutableLiveData<Position>()
        private lateinit var progressManager: ProgressManager
        /**
         * End of the chunk last returned by getReadingText; onComplete dereferences it with !!, so
         * it throws if no chunk has been fetched yet.
         */
        private var currentEndPosition: Position? = null
        /**
         * Position captured when auto-finish-chapter is switched on; speech pauses once the saved
         * position leaves that chapter.
         */
        var autoEndChapter: Position? = null
        val currentPosition: MutableLiveData<Position> = SpeechManagerSpeechCallBackImpCurrentPositionClosure()
        private var currentPage = 0
        val currentChapter: MutableLiveData<SyntheticSpeechViewModel.CurrentChapter> = SpeechManagerSpeechCallBackImpCurrentChapterClosure()
        var initTime = false
        private var worksId = 0
        /**
         * Start and end offsets from the last report, used to skip repeated reports; onStoped
         * resets them to 0,0.
         */
        private var currentSpeechProgress = intArrayOf(0, 0)
        private fun getMBook() = Book.get(worksId)
        /**
         * Maps each offset 0..512 within the chunk to the page that holds it; 513 slots so that
         * offset 512 is included.
         */
        private var pageArray = IntArray(512 + 1)

        /**
         * Listeners hear about pause or unpause from the service only when post is true.
         */
        override fun onSpeechPaused(post: Boolean) {
            if (post)
                stateListeners.forEach {
                    it.onStateChanged(StateListener.SpeechState.PAUSED)
                }
        }

        override fun onSpeechUnpaused(post: Boolean) {
            if (post)
                stateListeners.forEach {
                    it.onStateChanged(StateListener.SpeechState.RESUMED)
                }
        }

        /**
         * Passed to the UI thread because service callbacks may arrive off the main thread.
         */
        override fun togglePlay() {
            Logger.d("remote_tog")
            App.get().runOnUiThread { TTSSpeechManager.togglePlay() }
        }

        /**
         * If the saved speech position is on a different page from the reader's current page, or
         * maps to page -1, speech moves to the start of the current reader page. The level-2 toc
         * title is then sent to the service and to currentChapter, and an async task continues the
         * setup.
         */
        @Synchronized
        override fun init(worksId: Int) {
            Logger.d("*********** init start **********")
            this.worksId = worksId
            progressManager = ProgressManager.ofWorks(worksId)
            val speechPage: Int? = getMBook()?.getPageForPosition(progressManager.speechProgress.position)
            val currentPage = getCurrentPage(worksId)
            Logger.d("speechPage = $speechPage,currentPage = $currentPage")
            // Example: speech on page 12 with the reader on 15 resets to 15; 12 and 12 keeps the
            // saved position; a null speechPage with a known current page also resets.
            if (speechPage != currentPage || speechPage != null && speechPage == -1) {
                val currentPageInfo: PageInfo? = getCurrentPageInfo(worksId)
                currentPageInfo?.startPosition()?.let {
                    setSpeechProgress(it)
                }
                currentPosition.postValue(currentPageInfo?.startPosition())
            }
            // The cached manifest is passed to trialReadingDelegate even when the cache holds
            // none.
            Manifest.getFromCacheSafe(worksId).let {
                trialReadingDelegate.init(it)
            }
            Logger.d("*********** init end **********")
            val spChapterId = progressManager.speechProgress.packageId
            currentPosition.postValue(progressManager.speechProgress.position)
            val title = getMBook()?.toc?.getTocItemForPosition(progressManager.speechProgress.position, 2)?.title.orEmpty()
            binder?.updateSubTitle(title)
            currentChapter.postValue(SyntheticSpeechViewModel.CurrentChapter(worksId, spChapterId, title))
            doAsync(task = SpeechManagerSpeechCallBackImpInitClosure1x2(worksId, this))
        }

        /**
         * Each call ends the chunk at a fixed offset from the saved speech position. If that
         * position is in a different chapter from currentPosition, the counters, clock and
         * progress are reset and the new title is pushed. It then returns the text after tracking
         * it, rebuilding pageArray and applying any pending pause; empty text returns early,
         * before these last two steps.
         */
        @Synchronized
        override fun getReadingText(): String? {
            Logger.d("*********** getReadingText[${Thread.currentThread().name}] start **********")
            val spLocalProgress = progressManager.speechProgress
            currentEndPosition = getMBook()?.getPositionByOffset(
                    spLocalProgress.position
                    , if (DebugSwitch.on("app_debug_tts_small_buffer_size")) 20 else 512
            )
            if (currentPosition.value?.let {
                        !sameToc(it, spLocalProgress.position)
                    } == true) {
                playCount = 1
                totalCount = 1
                playbackTimeManager.reset()
                playProgress.postValue(100)
                val title = getMBook()?.toc?.getTocItemForPosition(
                    spLocalProgress.position,
                    2
                )?.title.orEmpty()
                binder?.updateSubTitle(title)
                currentChapter.value?.let {
                    val chapter = SyntheticSpeechViewModel.CurrentChapter(
                        worksId,
                        spLocalProgress.position.packageId,
                        title
                    )
                    if (it.chapterId != chapter.chapterId) currentChapter.postValue(chapter)
                }
            }
            currentPosition.postValue(spLocalProgress.position)
            val text = getMBook()?.getTextWithFallback(Range(spLocalProgress.position, currentEndPosition), false).toString()
            getMBook()?.getChapterIndex(spLocalProgress.packageId)?.apply { dataTrack(worksId, text.length, currentPage, this, spLocalProgress.packageId) }
            if (text.isEmpty()) return ""
            initPageArray()
            // A pause requested by onComplete takes effect here, through pauseDelay, so this chunk
            // is still returned to the service.
            if (shouldPause) {
                shouldPause = false
                pauseDelay()
            }
            // Auto-finish: once the fetched position is in a chapter other than the captured one,
            // the capture is cleared and speech pauses.
            autoEndChapter?.let {
                if (spLocalProgress.position?.run { !sameToc(this, it) } == true) {
                    autoEndChapter = null
                    pauseDelay()
                }
            }
            return text

        }

        /**
         * Works only when the offset pair changes. playCount grows by the sentence length only
         * when both ends moved, so a report that moves one end adds nothing.
         */
        override fun onProgressChanged(totalProgress: Int, startPos: Int, endPos: Int) {
            if (startPos != currentSpeechProgress[0] || endPos != currentSpeechProgress[1]) {
                forceUpdateSelectSentence = false
                val startPosition = getMBook()?.getPositionByOffset(progressManager.speechProgress.position, startPos)
                val endPosition = getMBook()?.getPositionByOffset(progressManager.speechProgress.position, endPos)
                val range = Range(startPosition, endPosition)
                val text = getMBook()?.getTextWithFallback(range, false).toString()
                if (DebugSwitch.on("app_debug_show_tts_text")) currentText.postValue(text)

                currentTextPos.postValue(startPosition)
                if (startPos != currentSpeechProgress[0] && endPos != currentSpeechProgress[1]) {
                    playCount += text.length
                }
                currentSpeechProgress = intArrayOf(startPos, endPos)
                Logger.d("startpos===$startPosition")

                progressManager.setCurrentSpeechRange(range)
                EventBusUtils.post(SpeechRangeChangedEvent(
                    worksId,
                    currentChapter.value?.chapterId ?: -1,
                    range
                ))

                val currentChapterStartPosition = startPosition?.packageId?.let { it1 ->
                    getMBook()?.getPositionForChapter(
                        it1
                    )
                }
                val currentChapterEndPosition = startPosition?.packageId?.let { it1 ->
                    getMBook()?.getChapterEndPosition(
                        it1
                    )
                }

                // Sum of paragraph text lengths over the whole chapter, or 0 when the chapter is
                // not a TextChapter.
                totalCount = ((getMBook()?.getChapterById(startPosition?.packageId) as? TextChapter)?.getParagraphsInRange(Range(currentChapterStartPosition, currentChapterEndPosition), false))?.sumOf { it.text.toString().length }?.toLong()
                        ?: 0
                val playtime = playbackTimeManager.getPlayTime()
                // Extrapolates chapter time from characters spoken: 30000 ms for 300 of 6000
                // characters gives 600000 ms, and half of that, 300000, is posted.
                val t = ((playtime * totalCount).toFloat() / playCount).toLong()
                val lastTime = totalTimeData.value ?: 0L
                // A lower estimate than the one last posted clears initTime, so the played time is
                // recalibrated again further down.
                if (t < lastTime) initTime = false
                totalTimeData.postValue(t / 2)
                // The reset runs when the chunk end is not in currentPosition's chapter.
                currentPosition.value?.apply {
                    if (!sameToc(this, endPosition)) {
                        playCount = 1
                        totalCount = 1
                        playbackTimeManager.reset()
                        playProgress.postValue(0)
                    }
                }


            }
            // startPos is used directly as an index into pageArray, so it must be within 0..512; a
            // change of page moves the reader.
            pageArray[startPos].let {
                if (currentPage != it) {
                    onPageChanged(it)
                }
            }


            // Keeps the latest start offset so saveProgress can store where speech actually is.
            progress = startPos
            val progressPosition = getMBook()?.getPositionByOffset(progressManager.speechProgress.position, startPos)
            val allSize = getMBook()?.getChapterById(progressPosition?.packageId)?.getParagraphCount()?.toFloat()
                    ?: 1f
            val idx = progressPosition?.paragraphIndex?.toFloat()
            // Paragraph index over paragraph count: paragraph 30 of 120 gives 25. The cache bar
            // uses the paragraph index of the chunk end in the same way.
            val value = ((idx ?: 0f) / allSize * 100).toInt()
            playProgress.postValue(value)
            cacheProgress.postValue((((currentEndPosition?.paragraphIndex?.toFloat()
                    ?: 0f) / allSize) * 100).toInt())

            //播放进度超过1%且总时长超过一分钟时，按进度重新校准一次已播放时间
            if (value > 1 && (totalTimeData.value ?: 0) > 60 * 1000 && !initTime) {
                // Example: a total of 600000 ms at 5 percent sets the clock to 30000 ms; this
                // happens once, until initTime is cleared again.
                setStartTime(value)
                initTime = true
            }

        }

        /**
         * Moves the saved position one past the chunk end. Leaving the chapter resets the
         * counters. Leaving the autoEndChapter chapter, or ending a PreviewChapter, sets
         * shouldPause, which the next getReadingText applies.
         */
        @Synchronized
        override fun onComplete() {
            Logger.d("*********** onComplete start **********")
            var next = getMBook()?.getPositionByOffset(currentEndPosition!!, 1)
            currentPosition.postValue(currentEndPosition)
            next?.apply {
                setSpeechProgress(this)
            }
            val spCurrentChapterEndPosition = getMBook()?.getChapterEndPosition(currentEndPosition!!.packageId)
            // The jump to the next chapter happens only when the position one further on equals
            // both the chunk end and the chapter end, so advancing by 1 did not move past the
            // chapter's last position.
            if (next != null && next == spCurrentChapterEndPosition && (currentEndPosition != null && currentEndPosition == next) && spCurrentChapterEndPosition != null) {
                val nextChapterPoistion = getMBook()?.getNextChapterPoistion(spCurrentChapterEndPosition)
                nextChapterPoistion?.apply {
                    val nextChapter = getMBook()?.getChapterById(nextChapterPoistion.packageId)
                    // Reaching a LastPageChapter pauses speech and publishes its start as the
                    // current position.
                    if (nextChapter is LastPageChapter) {
                        shouldPause = true
                        currentPosition.postValue(nextChapterPoistion)
                    }
                    next = nextChapterPoistion
                }
            }
            next?.run {
                setSpeechProgress(this)
            }

            currentPosition.value?.apply {
                if (!sameToc(this, next)) {
                    playCount = 1
                    totalCount = 1
                    playbackTimeManager.reset()
                    playProgress.postValue(100)
                }
            }

            if (autoEndChapter != null && next != null && !sameToc(next, autoEndChapter)) {
                autoEndChapter = null
                shouldPause = true
            }
            if (getMBook()?.getChapterById(currentEndPosition?.packageId) is PreviewChapter) shouldPause = true
            Logger.d("*********** onComplete end **********")
        }

        /**
         * Positions count as the same chapter when their level-2 toc items match, when the
         * positions are equal, or, if either toc lookup fails, when their packageIds match; so two
         * nulls count as the same.
         */
        private fun sameToc(element: Position?, other: Position?): Boolean {
            val elementToc = element?.let { getMBook()?.toc?.getTocItemForPosition(it, 2) }
            val otherToc = other?.let { getMBook()?.toc?.getTocItemForPosition(it, 2) }
            val missingToc = elementToc == null || otherToc == null
            return (elementToc != null && elementToc == otherToc) || (element != null && element == other) || (missingToc && element?.packageId == other?.packageId)
        }

        /**
         * Turns the last start offset back into a book position and stores it, then sets progress
         * to 0, so a second call stores the chunk start.
         */
        @Synchronized
        override fun saveProgress() {
            val endPos = getMBook()?.getPositionByOffset(progressManager.speechProgress.position, progress)
            Logger.d("saveProgress $endPos progress = $progress")
            endPos?.apply {
                setSpeechProgress(this)
            }
            progress = 0
        }

        /**
         * Stop started by the service: resets the offsets, closes the player, tracks the trigger
         * and reports STOPPED, then calls release, whose stop call reports STOPPED again before
         * RELEASED.
         */
        override fun onStoped(trigger: String) {
            currentSpeechProgress = intArrayOf(0, 0)
            EventBusUtils.post(ClosePlayer)
            SpeechEventTracker.trackStopEvent(trigger, worksId)
            EventBusUtils.post(ArkRequestEvent.READER_SPEECH_STOP)
            stateListeners.forEach {
                it.onStateChanged(StateListener.SpeechState.STOPPED)
            }
            release()
        }

        /**
         * Clears the player flag and fully releases before the toast is shown.
         */
        override fun onError(errStr: String) {
            Logger.ec("$errStr,works=$worksId")
            Pref.ofDevices().set("sp_has_player_2", false)
            release()
            ToastUtils.showToast("加载失败，请重试")
        }

        /**
         * Unlike onError, this does not call release; it records errorMessage, reports the
         * exception and tracking, and schedules a task one second later on a new Timer thread.
         */
        override fun onSpeakError(errStr: String) {
            errorMessage = errStr
            Pref.ofDevices().set("sp_has_player_2", false)
            Logger.ec("onSpeakError,works=$worksId")
            EventBusUtils.post(ArkRequestEvent.READER_SPEECH_STOP)
            CrashHelper.postCaughtException(TtsException(errStr))
            SpeechEventTracker.trackSpeakErrorEvent(errStr, worksId)
            ToastUtils.showToast("加载失败，请重试")
            Timer().schedule(SpeechManagerSpeechCallBackImpOnSpeakErrorInlinedScheduleClosure(), 1000)
        }

        override fun toastError() {
            ToastUtils.showToast("加载失败，请重试")
        }

        override fun onTimerTick(millisUntilFinished: Long) {
            EventBusUtils.post(SpeechTimerTickEvent(millisUntilFinished))
        }


        private var progress = 0

        /**
         * For each page from currentPage to the page of the chunk end, it measures the text from
         * the saved position to that page's end, capped at 512, and fills pageArray from the
         * previous page's end to that offset. Example: page 7's text is 200 long, giving offset
         * 199, and page 8 reaches past 512, so 0..199 map to 7 and 200..512 to 8.
         */
        fun initPageArray() {
            if (getMBook() == null) return
            val startPage = getMBook()!!.getPageForPosition(progressManager.speechProgress.position)
            // Aligning currentPage first makes the fill start at the page of the saved position;
            // this also moves the reader there.
            if (currentPage != startPage) onPageChanged(startPage!!)
            val end = getMBook()!!.getPageForPosition(currentEndPosition)!!
            if (currentPage <= end) {
                var off = 0
                for (i in currentPage..end) {
                    var startPoistion = getMBook()!!.getTextWithFallback(Range(progressManager.speechProgress.position, getMBook()!!.getPageInfo(i).endPosition()), false).length - 1

                    if (startPoistion > 512) startPoistion = 512
                    //从上一页结束处到此offset
                    if (off <= startPoistion) {
                        for (j in off..startPoistion) {
                            pageArray[j] = i
                        }
                    }
                    off = startPoistion+1
                    Logger.d("页码 $i 所对应文字offset为 $startPoistion")
                }
            }
        }

        @Synchronized
        private fun getCurrentPageInfo(worksId: Int): PageInfo? {
            // Throws if the page is known but the book is not loaded.
            return getCurrentPage(worksId)?.let { getMBook()!!.getPageInfo(it) }
        }

        /**
         * Returns page 0 when there is no in-memory reading progress, and null when the book is
         * not loaded.
         */
        @Synchronized
        private fun getCurrentPage(worksId: Int): Int? {
            val progress = progressManager.progressFromMemory
            return if (progress == null) 0 else getMBook()?.getPageForPosition(progress.position)
        }

        /**
         * Stores the page through setLocalProgressNotSendEvent, sends the read-count tracking,
         * posts SelectReaderPageEvent, and only then updates currentPage.
         */
        private fun onPageChanged(page: Int) {

            progressManager.setLocalProgressNotSendEvent(page)
            SpeechEventTracker.sendSpeechReadCount(worksId, page, false)
            EventBusUtils.post(SelectReaderPageEvent(worksId, page))
            currentPage = page
        }

        /**
         * Only preview manifests are handled: the paragraph ids on the page and the book's
         * paragraph count go to trialReadingDelegate.
         */
        fun updateTrialReading(manifest: Manifest?, page: Int) {
            if (manifest?.is_preview() == true) {
                getMBook()?.let {
                    val totalLen = it.paragraphCount.toFloat()
                    val spWorksProgress = it.getParasIdInPage(it.getPageInfo(page))
                    trialReadingDelegate.updateTrialReading(manifest, paras = spWorksProgress, paraCount = totalLen)
                }
            }
        }

        /**
         * Blocks speech only for a preview whose trial limit is at most 0.0001 when the works is
         * neither owned, nor unpriced, nor VIP-readable for a VIP user. With no trial value the
         * limit defaults to 0.05, which does not block; a null works is never readable.
         */
        fun disableByTrialReading(): Boolean {
            val works = SpeechManager.getWorksData().value?.works
            val readable = works != null && works.hasOwned ||
                    works != null && !works.workPriced() ||
                    works != null && works.isVipCanReadStateForMe && userRepo.userInfo.isVip
            return Manifest.getFromCacheSafe(worksId)?.let {
                it.is_preview() && (trialReadingDelegate.trialReading.value?.limit
                        ?: 0.05f) <= 0.0001f && !readable
            } ?: false
        }

        /**
         * Positions in abstract chapters, or in chapters the book cannot find, are not stored.
         */
        private fun setSpeechProgress(position: Position) {
            if (getMBook()?.getChapterById(position.packageId)?.let { !it.isAbstractChapter() } == true) progressManager.setSpeechProgress(position)
        }

        fun playPos(position: Position) {
            setSpeechProgress(position)
        }

        /**
         * Turns a percentage of the current chapter into a page: a chapter starting at page 40
         * with 20 pages at 25 gives 40 + 5 = 45. The clock is moved to the same percentage before
         * the progress is stored.
         */
        fun seekTo(progress: Int) {
            getMBook()?.getChapterByPage(currentPage)?.apply {
                val startPage = getMBook()?.getPageIndexInBook(this)
                val page = (startPage ?: currentPage) + (progress.toFloat() * this.getPageCount() / 100).toInt()

                val position = progressManager.createSpeechProgressForPage(page)

                setStartTime(progress)
                progressManager.setSpeechProgress(position)
            }
        }

        /**
         * The total is divided by 100 in whole numbers first: 60050 ms at 10 gives 600 * 10 = 6000
         * ms.
         */
        fun setStartTime(p: Int) {
            //设置已播放时间
            val time = totalTimeData.value?.let {
                it.div(100) * p
            }
            time?.apply {
                playbackTimeManager.setTime(this)
            }
        }

        /**
         * Captures the position being spoken now; if none is known yet, auto-finish stays off.
         */
        fun autoFinishChapter(auto: Boolean) {
            autoEndChapter = if (auto) currentPosition.value else null
        }

        fun autoFinishChapter() = autoEndChapter != null
    }
}
