/*
 * Controls audio-book playback through a bound AudioSpeechService and publishes the current book,
 * track list, current track, times and loading state as LiveData. prepareAndStart resets state and
 * registers with the event bus, then optionally starts and binds the service and loads data in
 * background closures. startPlay picks a track from saved progress and loadAudioTrack loads it,
 * while onTrackChanged checks whether the track can play and safePlay hands it to the service
 * after a delay. onConnect wires the service's play state and end-of-track callback back into this
 * object, and release tears all of it down. Most service calls go through playerService?, so they
 * do nothing until the connection has set it.
 */
package com.talderex.book.reader.manager.speech

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talderex.book.reader.app.App
import com.talderex.book.reader.delegate.AudioTimeRecordDelegate
import com.talderex.book.reader.entity.ArkAudioTrack
import com.talderex.book.reader.entity.AudioWork
import com.talderex.book.reader.entity.Progress
import com.talderex.book.reader.entity.WorkAudioTrack
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.event.SpeechProcessEvent
import com.talderex.book.reader.event.SpeechReleaseEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ReaderUriUtils
import com.talderex.book.reader.viewmodel.speech.AudioSpeechViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.atomic.AtomicReference

object AudioSpeechManager : BasePlayer() {
    const val AUDIO_SPEAKER_ID = "audio_speaker_id_2"
    const val AUDIO_SPEAKER_NAME = "audio_speaker_name"

    /**
     * Set from outside this object, and null again after release; every call made through ?. on it
     * silently does nothing while it is null.
     */
    internal var playerService: AudioSpeechService? = null
    private var mConnection: ServiceConnection? = null

    private var listener: SpeechManager.StateListener? = null
    internal val isReady = MutableLiveData(false)
    internal val worksData = MutableLiveData<WorksV1>()
    val audioBook = MutableLiveData<WorksV1>()
    val audioTracks = MutableLiveData<List<WorkAudioTrack>>()
    val audioWorks = MutableLiveData<AudioWork>()
    val currentAudioTrack = MutableLiveData<ArkAudioTrack>()
    val totalTimeData = MutableLiveData<Long>()
    val playTime = MutableLiveData<Long>()
    val playProgress = MutableLiveData<Int>()
    override fun showLoading(): LiveData<Boolean> = loading
    /**
     * Turned on at the start of both prepare methods; showLoading exposes it read-only.
     */
    internal val loading = MutableLiveData(false)
    private val currentChapter = MutableLiveData<AudioSpeechViewModel.CurrentChapter>()


    override fun getAudioCurrentChapter(): LiveData<AudioSpeechViewModel.CurrentChapter> = currentChapter
    val currentWorkTrack = MutableLiveData<WorkAudioTrack>()

    private var audioPlayTime: AudioTimeRecordDelegate? = null

    /**
     * True means a finished track advances to the next one. setEndByChapter stores the inverse of
     * its flag here, and onPlayEnd restores true after pausing once, so stopping at a chapter end
     * applies to a single track end only.
     */
    private var autoNext = true
    /**
     * Saves progress before deciding, so the finished track's last position is stored before
     * playNext replaces currentAudioTrack.
     */
    private fun onPlayEnd() {
        App.get().runOnUiThread {
            setProgress()
            if (!autoNext) {
                autoNext = true
                Logger.d("audio_play_end")
                pause()
            } else {
                playNext()
            }
        }
    }

    override fun getLeftTime(): Long = playerService?.leftTime ?: super.getLeftTime()


    /**
     * Moves one step forward in audioTracks. For tracks [a, b, c] with b current, index 1 leads to
     * loading c. It does nothing when the list is null, the current track is not in it, it is the
     * last track, or audioBook has no value.
     */
    fun playNext() {
        val current = currentAudioTrack.value
        val data = audioTracks.value
        if (data != null) {
            val index = data.indexOfFirst { it.id == current?.id }
            if (index == -1) return
            data.getOrNull(index + 1)?.id?.let {
                loadAudioTrack(audioBook.value?.id ?: return@let, it)
            }
        }
    }

    /**
     * Without a service this runs the full prepareAndStart for the current worksId, which starts
     * and binds the service. With a service it only reloads the track list and plays it.
     */
    override fun start() {
        super.start()
        Logger.d("audio_player_start")
        Pref.ofApp().set("is_audio", true)
        EventBusUtils.post(OnPlayerChanged)
        if (playerService == null) {
            prepareAndStart(worksId, true)
        } else {
            loadAudioTracks(null) { data, id ->
                startPlay(id, data)
            }
        }
    }

    /**
     * Checked in order: pause while speaking, resume a paused or running player, otherwise start
     * from scratch.
     */
    override fun togglePlay() {
        super.togglePlay()
        if (isSpeaking) {
            pause()
        } else if (isRuning()) {
            resume()
        } else {
            start()
        }
    }

    override fun isReady(): LiveData<Boolean> = isReady

    override fun resume() {
        super.resume()
        playerService?.resume()
        setProgress()
        Pref.ofApp().set("is_audio", true)
        EventBusUtils.post(OnPlayerChanged)
    }

    override fun getPlayerState(): LiveData<Int> = playerService?.playState
        ?: AudioBookPlayerManager.playState

    override fun getTotalTime(): LiveData<Long> {
        return totalTimeData
    }

    /**
     * Only play states 0 through 2 count as running; a missing service or value maps to -1, which
     * gives false.
     */
    override fun isRuning(): Boolean {
        val d = playerService?.playState?.value ?: -1
        return d in 0..2
    }

    override fun isSpeaking(): Boolean = playerService?.isSpeaking ?: super.isSpeaking()

    /**
     * The target is treated as a percentage and converted to seconds for the saved progress. A
     * total of 600000 ms gives 6 seconds per step, so target 50 saves 300. Each division
     * truncates, so 150000 ms gives 1 second per step.
     */
    override fun seekTo(target: Int) {
        super.seekTo(target)
        playerService?.seekTo(target)
        totalTimeData.value?.let {
            val duration = it / 1000 / 100
            setProgress(target * duration.toInt())
        }
    }

    /**
     * Speed is given in percent, so 150 becomes a rate of 1.5f.
     */
    override fun setSpeed(speed: Int) {
        super.setSpeed(speed)
        val f = speed / 100f
        playerService?.setSpeed(f)
    }


    /**
     * Reads the shared speed from AudioBookPlayerManager, not from the service.
     */
    override fun getSpeed(): Int {
        return AudioBookPlayerManager.speed
    }
    //缓存音色
    override fun setAudioSpeaker(speaker: String, id: String) {
        // Stores the voice per book under worksId, then reloads the track list with this id as the
        // default and restarts playback.
        super.setAudioSpeaker(speaker, id)
        Pref.ofWorks(worksId).set(AUDIO_SPEAKER_ID, id.toString())
        Pref.ofWorks(worksId).set(AUDIO_SPEAKER_NAME, speaker)
        loadAudioTracks(id) { data, id ->
            startPlay(id, data)
        }
    }

    override fun getAudioSpeakerName(): String {
        return Pref.ofWorks(worksId).getString(AUDIO_SPEAKER_NAME, "")
    }

    override fun getAudioSpeakerId(): String {
        return Pref.ofWorks(worksId).getString(AUDIO_SPEAKER_ID, "")
    }

    /**
     * Progress is saved first, while the book and track LiveData still have values. Unbind errors
     * are swallowed, for example when the service was never bound. mConnection is kept for later
     * binds. callBack runs before worksId is reset to 0, so it still sees the released book's id.
     */
    override fun release(clean: Boolean, callBack: () -> Unit) {
        setProgress()
        super.release(clean, callBack)
        isReady.postValue(false)
        EventBusUtils.post(SpeechReleaseEvent(worksId))
        playerService?.release()
        worksData.postValue(null)
        try {
            mConnection?.let {
                App.get().unbindService(it)
            }
        } catch (e: Exception) {
        }
        val intent = Intent(App.get(), AudioSpeechService::class.java)
        App.get().stopService(intent)
        playerService = null
        EventBusUtils.unregister(this)
        callBack()
        worksId = 0
    }

    override fun setEndByChapter(end: Boolean) {
        super.setEndByChapter(end)
        autoNext = !end
    }

    override fun endByChapter(): Boolean = !autoNext

    /**
     * Starts playback again only when the purchase belongs to the book now loaded; both branches
     * of the type check call start().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PurchasedEvent) {
        audioBook.value?.let {
            if (event.getWorksId() == it.id) {
                if (ReaderUriUtils.getType(event.purchasedItem) == 101) {
                    start()
                } else {
                    start()
                }
            }
        }
    }

    /**
     * setProgress(0) records position 0 for the track that is still current, before the switch.
     */
    fun setAudioTrack(data: WorkAudioTrack) {
        setProgress(0)
        audioBook.value?.let {
            loadAudioTrack(it.id, data.id)
        }

    }


    /**
     * The time-recording delegate is replaced for the new track first, then the track is loaded in
     * the background, starting at pos.
     */
    fun loadAudioTrack(worksId: Int, id: String, pos: Int = 0) {
        speechTime(worksId, id)
        doAsync(task = AudioSpeechManagerLoadAudioTrackClosure(worksId, id, pos))
    }

    /**
     * Charging is automatic only when the book has both auto charge and salable tracks. An
     * unplayable track (can_play false or no URL) pauses and asks for purchase without auto
     * charge, or triggers an auto purchase of a salable track with it. A track missing from
     * audioTracks skips these checks and the currentWorkTrack update, but safePlay is still tried.
     */
    internal fun onTrackChanged(track: ArkAudioTrack?) {
        track?.let {
            val charge = audioBook.value?.is_auto_charge == true && audioBook.value?.is_track_salable == true
            val index = audioTracks.value?.firstOrNull { current ->
                current.id == it.id
            }
            index?.let { w ->
                if ((!w.can_play || it.play_url.isNullOrEmpty()) && !charge) {
                    pause()
                    needPurchase()
                    tocListener?.needPurchased()
                } else if ((!w.can_play || it.play_url.isNullOrEmpty()) && charge) {//需要购买
                    if (w.is_salable) {
                        audioBook.value?.let { works ->
                            autoPurchase(w.id, works.id)
                        }
                    }
                }
                currentWorkTrack.postValue(w)
            }
            safePlay(it)
        }
    }

    /**
     * Observers are bound to this object as lifecycle owner. Play states go to the single
     * registered listener, and the service's end-of-track callback routes to onPlayEnd.
     */
    internal fun onConnect() {
        Logger.d("audio_player connect")
        playerService?.playState?.observe(this) {
            listener?.onStateChanged(it)
        }
        audioBook.observe(this) {
            if (it != null) {
                playerService?.worksId = it.id
            }
        }
        playerService?.onPlayEnd = {
            onPlayEnd()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SpeechProcessEvent) {
        when (event) {
            SpeechProcessEvent.RESUME_SPEECH -> {
                resume()
            }
            SpeechProcessEvent.PAUSE_SPEECH -> {
                pause()
            }
        }
    }

    /**
     * Runs on the UI thread. The old delegate is unregistered before its release, so it gets no
     * state changes after being released.
     */
    private fun speechTime(worksId: Int, track: String) {
        App.get().runOnUiThread {
            audioPlayTime?.let {
                unRegisterStateListener(it)

            }
            audioPlayTime?.release()
            audioPlayTime = AudioTimeRecordDelegate(worksId, track)
            audioPlayTime?.init()
            audioPlayTime?.let { registerStateListener(it) }
        }
    }

    /**
     * Does nothing unless the book, current track and play time are all known. Without pos, the
     * position is play time in seconds: 125400 ms saves 125.
     */
    internal fun setProgress(pos: Int? = null) {
        val worksId = audioBook.value?.id ?: return
        val trackId = currentAudioTrack.value?.id ?: return
        val time = playTime.value ?: return
        AudioProgressManager(worksId).postProgress(
                trackId,
                pos ?: (time / 1000).toInt(),
                worksId
        )
    }

    /**
     * Prefers the progress from AudioProgressManager's getProgress and falls back to local
     * progress only on DataLoadException.
     */
    internal fun getProgress(worksId: Int): Progress? {
        return try {
            AudioProgressManager(worksId).getProgress()
        } catch (e: DataLoadException) {
            AudioProgressManager(worksId).getLocalProgress()
        }
    }

    /**
     * Android O and later need startForegroundService for a background start. The bind uses
     * BIND_AUTO_CREATE with the cached connection.
     */
    private fun startService() {

        val intent = Intent(App.get(), AudioSpeechService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            App.get().startForegroundService(intent)
        } else {
            App.get().startService(intent)
        }
        getConnect(worksId)?.let {
            App.get().bindService(Intent(App.get(), AudioSpeechService::class.java), it, Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * The connection is created once and reused for every later bind, because release never clears
     * mConnection.
     */
    fun getConnect(worksId: Int): ServiceConnection? {
        return mConnection ?: run {
            mConnection = AudioSpeechManagerGetConnectConnectionClosure()
            mConnection
        }
    }

    /**
     * Runs two closures through doAsync. callBack receives the list and an id, and is a no-op by
     * default.
     */
    internal fun loadAudioTracks(defaultId: String? = null, callBack: (data: List<WorkAudioTrack>?, id: Int) -> Unit = { data, id -> }) {
        doAsync(AudioSpeechManagerLoadAudioTracksClosure2(), AudioSpeechManagerLoadAudioTracksClosure3(defaultId, callBack))
    }

    /**
     * An explicit startTrack wins, and gives no track if it is absent. Otherwise the track
     * matching the saved paragraphId is used, or the first track. The saved offset applies only
     * when the chosen track is the saved one: paragraphId 42 with offset 300 resumes track "42" at
     * 300.
     */
    internal fun startPlay(id: Int, t: List<WorkAudioTrack>?, startTrack: String? = null) {
        val progress = getProgress(id)
        val trackId = progress?.let { it.paragraphId.toString() }
        val track = if (startTrack != null) {
            t?.firstOrNull { it.id == startTrack }
        } else {
            t?.firstOrNull { it.id == trackId } ?: t?.firstOrNull()
        }
        if (track != null && track.id == trackId) {
            progress?.paragraphOffset?.let { track?.offset = it }
        }
        // shared with the async task, which may replace the selected track
        val trackRef = AtomicReference<WorkAudioTrack?>(track)
        doAsync(task = AudioSpeechManagerStartPlayClosure3(trackRef, progress))
        // Reads the reference after the async call, and plays nothing when no track was chosen or
        // its id is null.
        trackRef.get()?.let {
            it.id?.let { t ->
                loadAudioTrack(id, t, trackRef.get()?.offset ?: 0)
            }
        }
    }

    /**
     * Saves progress after pausing so the stored position matches where playback stopped.
     */
    override fun pause() {
        super.pause()
        playerService?.pause(false)
        setProgress()
    }

    override fun stop() {
        super.stop()
        playerService?.stop()
        setProgress()
    }

    override fun isAudio(): Boolean = true

    /**
     * A positive timer also gets playback going when nothing is speaking, by resuming a running
     * player or starting a new one.
     */
    override fun setAutoFinish(t: Long, post: Boolean) {
        super.setAutoFinish(t, post)
        playerService?.setAutoFinish(t)
        if (t > 0 && !isSpeaking) {
            if (isRuning()) {
                resume()
            } else {
                start()
            }
        }
    }

    override fun getAutoFinish(): Long = playerService?.autoFinishInMinutes ?: super.getAutoFinish()

    /**
     * Applies a speed to the service without the base-class bookkeeping; safePlay uses it to
     * reapply the stored speed.
     */
    internal fun _setSpeed(speed: Int) {
        val f = speed / 100f
        playerService?.setSpeed(f)
    }

    /**
     * Same index rule as playNext: false when there is no list, the current track is not found, or
     * it is the last one.
     */
    fun hasNext(): Boolean {
        val track = audioTracks.value
        if (track != null) {
            var index = track.indexOfFirst { it.id == currentAudioTrack.value?.id }
            if (index == -1) return false
            return track.getOrNull(index + 1) != null
        }
        return false
    }

    /**
     * Mirror of playNext one step back; does nothing on the first track.
     */
    fun playPre() {
        val current = currentAudioTrack.value
        val data = audioTracks.value
        if (data != null) {
            val index = data.indexOfFirst { it.id == current?.id }
            if (index == -1) return
            data.getOrNull(index - 1)?.id?.let {
                loadAudioTrack(audioBook.value?.id ?: return@let, it)
            }
        }
    }

    fun hasPre(): Boolean {
        val track = audioTracks.value
        if (track != null) {
            var index = track.indexOfFirst { it.id == currentAudioTrack.value?.id }
            if (index == -1) return false
            return track.getOrNull(index - 1) != null
        }
        return false
    }

    /**
     * Tracks without a URL are skipped. The delayed block reapplies the stored speed before play,
     * then sets the service's worksId and marks audio as the active player.
     */
    fun safePlay(audioTrack: ArkAudioTrack) {
        if (audioTrack.play_url.isNullOrEmpty()) {
            return
        }
        App.get().runWithDelayed({
            _setSpeed(getSpeed())
            playerService?.play(audioTrack)
            audioBook.value?.id?.let {
                playerService?.worksId = it
            }
            Pref.ofApp().set("is_audio", true)
            EventBusUtils.post(OnPlayerChanged)
        }, 1500L)
    }

    /**
     * Holds one listener only; a new registration, such as the time delegate in speechTime,
     * replaces the previous one.
     */
    override fun registerStateListener(listener: SpeechManager.StateListener) {
        super.registerStateListener(listener)
        AudioSpeechManager.listener = listener
    }

    /**
     * Clears the stored listener whichever listener is passed.
     */
    override fun unRegisterStateListener(speechStateListener: SpeechManager.StateListener) {
        super.unRegisterStateListener(speechStateListener)
        listener = null
    }

    /**
     * Read-only view of worksData, which release posts null to.
     */
    val audioWorksData: LiveData<WorksV1>
        get() = worksData
    /**
     * State is reset when switching books or when no matching book data is cached. A worksId of 0
     * falls back to id. Track state is cleared before the background load so that stale tracks are
     * never shown. Exceptions from starting the service are logged, not thrown.
     */
    override fun prepareAndStart(worksId: Int, start: Boolean, id: Int?) {
        super.prepareAndStart(worksId, start, id)
        Logger.d("pre_audio_works$worksId")
        loading.postValue(true)
        val value = worksData.value
        if (this.worksId != worksId || value == null || value.id != worksId) {
            audioBook.value = null
            pause()
            playerService?.reset()
        }
        if (worksId == 0) {
            this.worksId = id ?: worksId
            AudioBookPlayerManager.speechWorks = id ?: worksId
        } else {
            this.worksId = worksId
            AudioBookPlayerManager.speechWorks = worksId
        }

        Logger.d("audio play works$worksId")
        currentWorkTrack.value = null
        currentAudioTrack.value = null
        audioTracks.value = listOf()
        EventBusUtils.register(this)
        try {
            if (start) {
                startService()
            }
            doAsync(
                    AudioSpeechManagerPrepareAndStartClosure(),
                    AudioSpeechManagerPrepareAndStartClosure2(worksId, id, start)
            )
        } catch (e: Exception) {
            Logger.ec(e)
        }
    }

    /**
     * Same steps as prepareAndStart, but trackId goes to the background load, and the base method
     * is called directly.
     */
    fun prepareAndStartWithId(worksId: Int, start: Boolean, id: Int?, trackId: String) {
        super.prepareAndStart(worksId, start, id)
        Logger.d("pre_audio_works$worksId")
        loading.postValue(true)
        val value = worksData.value
        if (this.worksId != worksId || value == null || value.id != worksId) {
            audioBook.value = null
            pause()
            playerService?.reset()
        }
        if (worksId == 0) {
            this.worksId = id ?: worksId
            AudioBookPlayerManager.speechWorks = id ?: worksId
        } else {
            this.worksId = worksId
            AudioBookPlayerManager.speechWorks = worksId
        }
        Logger.d("audio play works$worksId")
        currentWorkTrack.value = null
        currentAudioTrack.value = null
        audioTracks.value = listOf()
        EventBusUtils.register(this)
        try {
            if (start) {
                startService()
            }
            doAsync(
                    AudioSpeechManagerPrepareAndStartWithIdClosure(),
                    AudioSpeechManagerPrepareAndStartWithIdClosure2(worksId, id, trackId, start)
            )
        } catch (e: Exception) {
            Logger.ec(e)
        }
    }

    private fun autoPurchase(id: String, worksId: Int) {
        doAsync(task = AudioSpeechManagerAutoPurchaseClosure(worksId, id))
    }

    /**
     * The local flag changes only for the book now loaded, while the background update always
     * runs.
     */
    fun setAutoPurchase(enable: Boolean, worksId: Int) {
        audioBook.value?.let {
            if (worksId == it.id) {
                it.is_auto_charge = enable
            }
        }
        doAsync(task = AudioSpeechManagerSetAutoPurchaseClosure2(enable, worksId))
    }
}
