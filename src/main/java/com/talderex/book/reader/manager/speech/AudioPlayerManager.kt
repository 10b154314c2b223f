/*
 * Plays a book's text as server-made speech through AudioBookPlayerService and keeps the reader's
 * position in step with it. prepareAndStart picks a start position, registers for events, then
 * starts and binds the service. onConnect then wires observers: each new currentData item is
 * played, and each play-time tick is matched against the subtitle list to highlight text and turn
 * reader pages. At the end of a track, onPlayEnd either pauses or moves to the next toc entry. All
 * state is held in this single object, keyed by worksId, and release tears it down in a fixed
 * order.
 */
package com.talderex.book.reader.manager.speech

import com.talderex.book.reader.viewmodel.speech.SyntheticSpeechViewModel
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.chapter.MetaChapter
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.content.page.Range
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.SpeechTimbre
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.SelectReaderPageEvent
import com.talderex.book.reader.event.SpeechProcessEvent
import com.talderex.book.reader.event.SpeechRangeChangedEvent
import com.talderex.book.reader.event.SpeechReleaseEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.tracking.SpeechEventTracker
import com.talderex.book.reader.location.Toc
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.manager.ProgressManager
import com.talderex.book.reader.repo.ReaderSearchRepo
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.viewmodel.speech.AudioBookViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Only one works can be active at a time: worksId is set in prepareAndStart and reset to 0 in
 * release.
 */
object AudioPlayerManager : BasePlayer() {

    /**
     * Holds a single listener, so registering replaces any earlier one.
     */
    private var listener: SpeechManager.StateListener? = null

    /**
     * Created on the first getConnect call and never cleared here, so later binds reuse this same
     * object.
     */
    private var mConnection: ServiceConnection? = null

    /**
     * While this is null, most getters fall back to BasePlayer's values; release sets it back to
     * null.
     */
    internal var playerService: AudioBookPlayerService? = null

    internal val isReady = MutableLiveData(false)

    internal val worksData = MutableLiveData<SyntheticSpeechViewModel.WorksData>()

    internal val ttsData = MutableLiveData<List<AudioItem>>()

    /**
     * onConnect observes this, and each new item starts playback, loads its subtitles and moves
     * the position.
     */
    internal val currentData = MutableLiveData<AudioItem>()

    /**
     * Filled only while the app_debug_show_tts_text debug switch is on.
     */
    private val currentText = MutableLiveData<String>()

    /**
     * Timed subtitle entries that map play time to the text being spoken.
     */
    internal val currentSubTitle = MutableLiveData<List<AudioSubTitleItem>>()

    // Every position update is mirrored to currentTextPos and the shared position flow
    private val currentPos = object : MutableLiveData<Position?>() {
        override fun setValue(value: Position?) {
            super.setValue(value)
            currentTextPos.value = value
            BookPlayerManager.currentPosFlow.tryEmit(value)
        }

        override fun postValue(value: Position?) {
            super.postValue(value)
            currentTextPos.postValue(value)
            BookPlayerManager.currentPosFlow.tryEmit(value)
        }
    }

    /**
     * updateHighLight also writes the range start here directly, so this can be finer than
     * currentPos.
     */
    val currentTextPos = MutableLiveData<Position>()

    private val currentChapter = MutableLiveData<SyntheticSpeechViewModel.CurrentChapter?>()

    /**
     * false makes the next track end pause once, and then it resets to true.
     */
    private var autoNext = true

    /**
     * Last page sent to the reader, so SelectReaderPageEvent is posted only when the page changes.
     */
    private val currentPage = MutableLiveData<SelectReaderPageEvent>()

    internal fun getBook(): Book? = Book.get(worksId)

    override fun getCurrentChapter(): LiveData<SyntheticSpeechViewModel.CurrentChapter?> = currentChapter

    // Either stops after the chapter or moves on to the next toc item
    private fun onPlayEnd() = App.get().runOnUiThread {
        // Resetting here makes stop-at-chapter-end a one-time setting.
        if (!autoNext) {
            autoNext = true
            Logger.d("audio_play_end")
            pause()
            return@runOnUiThread
        }
        Logger.d("audio_play_next")
        // If the found item is not in tocList, indexOf gives -1 and index 0 is played. After the
        // last entry, getOrNull returns null and nothing plays.
        currentPos.value?.let { pos ->
            getBook()?.tocData?.value?.let { toc ->
                val item = toc.getTocItemForPosition(pos, 2)
                val index = toc.tocList?.indexOf(item) ?: -1
                toc.tocList?.getOrNull(index + 1)?.also {
                    setPlayPos(it.position, it.lockStatus != 1)
                }
            }
        }
    }

    override fun getLeftTime(): Long {
        return playerService?.leftTime ?: super.getLeftTime()
    }

    private fun setPlayProgress(position: Position) {
        ProgressManager.ofWorks(worksId).setSpeechProgress(position)
    }

    /**
     * Observers use this object as owner, so each call adds another set; call once per connected
     * service.
     */
    internal fun onConnect() {
        Logger.d("audio_player connect")
        currentData.observe(this) {
            it?.also {
                safePlay(it)
                loadSubTitle(it.subtitle_url)
                updatePosForChapter(it.package_id)
            }
            Logger.d("audio_player_play_$it")
        }
        playerService?.playState?.observe(this) {
            listener?.onStateChanged(it!!)
        }
        // Picks the subtitle whose begin..end covers the current time; for example, a tick of 1800
        // matches an entry running 1000..2500. Highlighting runs only when that text changed and
        // the reader is alive.
        getPlayTime().observe(this) {
            val subText = currentSubTitle.value.let { list ->
                list?.firstOrNull { item ->
                    item.time_begin <= it && item.time_end >= it
                }?.text
            }
            currentData.value?.let { d ->
                if (subText != null && currentText.value != subText && BookPlayerManager.isReaderLived()) {
                    updateHighLight(subText, d.package_id)
                }
            }
            if (DebugSwitch.on("app_debug_show_tts_text")) {
                currentText.postValue(subText.orEmpty())
            }
            Logger.d("subtitle:$subText")
        }
        playerService?.onPlayEnd = {
            onPlayEnd()
        }
    }

    override fun getCurrentPos(): LiveData<Position?> = currentPos

    /**
     * With no position yet, data is loaded for the whole works; otherwise playback restarts from
     * the stored position.
     */
    override fun start() {
        super.start()
        Logger.d("audio_player_start")
        if (currentPos.value == null) {
            loadTssData(worksId)
        } else {
            currentPos.value?.let {
                Logger.d("audio_player_start$it")
                this.setPlayPos(it)
            }
        }
    }

    override fun getCurrentText(): LiveData<String> = currentText

    /**
     * If speaking, pause; if running but silent, resume; otherwise start. The repost then notifies
     * observers even though the position is unchanged.
     */
    override fun togglePlay() {
        super.togglePlay()
        if (isSpeaking()) {
            pause()
        } else {
            if (isRuning()) {
                resume()
            } else {
                start()
            }
        }
        // Reposting the same value still notifies observers of the new play state.
        currentPos.postValue(currentPos.value)
    }

    override fun isReady(): LiveData<Boolean> = isReady

    override fun resume() {
        super.resume()
        playerService?.resume()
    }

    override fun getPlayTime(): LiveData<Long> {
        return playerService?.playTime ?: super.getPlayTime()
    }

    override fun getPlayerState(): LiveData<Int> {
        return playerService?.playState ?: super.getPlayerState()
    }

    override fun getTotalTime(): LiveData<Long> {
        return playerService?.totalTimeData ?: super.getTotalTime()
    }

    override fun getPlayProgress(): LiveData<Int> {
        return playerService?.playProgress ?: super.getPlayProgress()
    }

    /**
     * A missing service or null state gives -1, which falls outside 0..2 and counts as not
     * running.
     */
    override fun isRuning(): Boolean {
        val value = playerService?.playState?.takeIf { it.value != null }?.value ?: -1
        return value in 0..2
    }

    /**
     * The reader's in-memory progress position, not the speech position.
     */
    internal fun getReadingChapter(): Position =
        ProgressManager.ofWorks(worksId).progressFromMemory.position

    override fun isSpeaking(): Boolean = playerService?.isSpeaking() ?: super.isSpeaking()

    override fun seekTo(target: Int) {
        super.seekTo(target)
        playerService?.seekTo(target)
    }

    /**
     * Matches on the last five characters: "abcdefgh" queries "defgh", and every subtitle ending
     * with it seeks to its begin time. Playback resumes whether or not anything matched.
     */
    fun seekToByText(text: String) {
        val queryText = if (text.length >= 5) text.substring(text.length - 5..text.length - 1) else text
        currentSubTitle.value?.forEach { item ->
            if (item.text.endsWith(queryText)) {
                playerService?.mMusicPlayer?.seekTo(item.time_begin.toLong())
            }
        }
        resume()
    }

    override fun setSpeed(speed: Int) {
        super.setSpeed(speed)
        // The speed is a percentage, so 150 becomes 1.5f.
        val speedFactor = speed / 100.0f
        playerService?.setSpeed(speedFactor)
    }

    /** It reads a book's text aloud, as the other text players do, not an audio book. */
    override fun isAudio(): Boolean = false

    override fun getSpeed(): Int {
        return BookPlayerManager.getSpeed()
    }

    override fun getSpeedText(): String {
        return super.getSpeedText()
    }

    /**
     * Acts only when name matches a supported speaker title. It clears BookPlayerManager.reset, so
     * release will not restore lastSpeaker, and reloads the data in the new voice.
     */
    override fun setSpeaker(speaker: String, name: String) {
        super.setSpeaker(speaker, name)
        val speaker = this.getSupportSpeaker().find { it.title == name }
        if (speaker != null) {
            Pref.ofDevices().set("llm_used", true)
            BookPlayerManager.reset = false
            BookPlayerManager.setSpeaker(name)
            Pref.ofDevices().set(MINI_MAX_SPEAKER, name)
            loadTssData(worksId)
        }
    }

    /**
     * Defaults to the first supported speaker when none is stored.
     */
    override fun getSpeakerName(): String {
        return Pref.ofDevices()
            .getString(MINI_MAX_SPEAKER, this.getSupportSpeaker().firstOrNull()?.title ?: "")
    }

    /**
     * Order matters: listeners are told first, then the service is released, unbound and stopped.
     * callBack runs before currentPos and worksId are cleared, so it still sees the old works.
     */
    override fun release(clean: Boolean, callBack: () -> Unit) {
        super.release(clean, callBack)
        isReady.postValue(false)
        ProgressManager.ofWorks(worksId).setCurrentSpeechRange(Range.EMPTY)
        EventBusUtils.post(SpeechReleaseEvent(worksId))
        playerService?.release()
        // Keeps only the works object and zeroes the other fields.
        worksData.postValue(worksData.value?.let { SyntheticSpeechViewModel.WorksData(0, null, null, it.works) })
        try {
            mConnection?.also {
                App.get().unbindService(it)
            }
        } catch (e: Exception) {

        }
        val service = Intent(App.get(), AudioBookPlayerService::class.java)
        App.get().stopService(service)
        playerService = null
        EventBusUtils.unregister(this)
        callBack()
        currentPos.value = null
        worksId = 0
        // Restores the earlier speaker unless setSpeaker cleared the reset flag.
        if (BookPlayerManager.reset) {
            BookPlayerManager.setSpeaker(BookPlayerManager.lastSpeaker)
        }
    }

    override fun setEndByChapter(end: Boolean) {
        super.setEndByChapter(end)
        autoNext = !end
    }

    /**
     * The inverse of autoNext, kept in step by setEndByChapter.
     */
    override fun endByChapter(): Boolean {
        return !autoNext
    }

    /**
     * Publishes the position, updates the chapter title, saves progress, then reloads the data
     * from that position.
     */
    override fun setPlayPos(position: Position, needReacquireFirstChapter: Boolean) {
        super.setPlayPos(position, needReacquireFirstChapter)
        currentPos.postValue(position)
        updateCurrentChapter(position)
        setPlayProgress(position)
        loadTssData(worksId, position, needReacquireFirstChapter)
    }

    /**
     * A chapter whose lock status is 1 leaves the position untouched; otherwise the position moves
     * to the chapter start.
     */
    private fun updatePosForChapter(chapterId: Int) {
        getBook()?.toc?.getTocById(chapterId)?.let { getLockStatus(it) }?.lockStatus?.let {
            if (it == 1) {
                return
            }
        }
        val pos = getBook()?.getPositionForChapter(chapterId)
        currentPos.postValue(pos)
    }

    override fun getWorksData(): LiveData<SyntheticSpeechViewModel.WorksData> {
        return worksData
    }

    /**
     * Speech progress is resumed only if it is on the same page as the reading progress. For
     * example, speech saved on page 12 with the reader on page 12 resumes the speech; with the
     * reader on page 20, playback starts from the reading position instead.
     */
    override fun prepareAndStart(worksId: Int, start: Boolean, audioBookId: Int?) {
        super.prepareAndStart(worksId, start, audioBookId)
        this.worksId = worksId
        Pref.ofDevices().set("llm_used", true)
        Logger.d("audio play works$worksId")
        val bookPage = getBook()?.getPageForPosition(ProgressManager.ofWorks(worksId).speechProgress.position)
        var pos = if (getBook()?.getPageForPosition(getReadingChapter()) == bookPage) {
            ProgressManager.ofWorks(worksId).speechProgress.position
        } else {
            ProgressManager.ofWorks(worksId).progressFromMemory.position
        }
        // A MetaChapter start is replaced by page 1; the !! throws if there is no book.
        if (getBook()?.getChapterById(pos.packageId) is MetaChapter) {
            pos = getBook()?.getPositionForPage(1)!!
        }
        val current = SyntheticSpeechViewModel.CurrentChapter(
            worksId, pos.packageId,
            getBook()?.toc?.getTocById(pos.packageId)?.title ?: "",
        )
        currentPos.postValue(pos)
        currentChapter.postValue(current)
        // Registered before the service starts, so SpeechProcessEvent is received from the start.
        EventBusUtils.register(this)
        try {
            doAsync(task = AudioPlayerManagerPrepareAndStartClosure(worksId))
            val service = Intent(App.get(), AudioBookPlayerService::class.java)
            // Android O and later require startForegroundService for a background start.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                App.get().startForegroundService(service)
            } else {
                App.get().startService(service)
            }
            val bindReturn = this.getConnect(start, worksId)?.let {
                App.get().bindService(
                    Intent(App.get(), AudioBookPlayerService::class.java),
                    it,
                    Context.BIND_AUTO_CREATE
                )
            }
            Logger.d("bindService return $bindReturn")
            // Without start, the service is bound but no data is requested.
            if (start) {
                loadTssData(worksId)
            }
        } catch (e: Exception) {
            Logger.ec(e)
        }
    }

    /**
     * The first call fixes the connection; start and worksId on later calls have no effect.
     */
    fun getConnect(start: Boolean, worksId: Int): ServiceConnection? {
        if (mConnection == null) {
            mConnection = AudioPlayerManagerGetConnectConnectionClosure(worksId)
        }
        return mConnection
    }

    private fun loadTssData(worksId: Int, pos: Position? = null, needReacquireFirstChapter: Boolean = true) {
        doAsync(
            AudioPlayerManagerLoadTssDataClosure(),
            AudioPlayerManagerLoadTssDataClosure2(pos, worksId, needReacquireFirstChapter)
        )
    }

    /**
     * Skips the lookup when the position is still in the current chapter.
     */
    private fun updateCurrentChapter(
        currentPosition: Position?
    ) {
        if (currentPosition == null) {
            return
        }
        currentChapter.value?.let {
            if (currentPosition.packageId == it.chapterId) {
                return@updateCurrentChapter
            }
        }
        getBook()?.toc?.getTocItemForPosition(currentPosition, 2)?.let {
            currentChapter.postValue(
                SyntheticSpeechViewModel.CurrentChapter(worksId, it.packageId, it.title ?: "")
            )
        }
    }

    /**
     * Uses the first occurrence of the subtitle text in the chapter. It saves the range and
     * progress, changes the page only when it differs, and posts the range event 500 ms later.
     */
    private fun updateHighLight(text: String, chapterId: Int) {
        val item = ReaderSearchRepo.findStringInChapter(
            worksId, text, chapterId
        ).firstOrNull()
        item?.also {
            val event = SpeechRangeChangedEvent(worksId, chapterId, it.range)
            ProgressManager.ofWorks(worksId).setCurrentSpeechRange(it.range)
            val selectEvent = SelectReaderPageEvent(worksId, it.page)
            setPlayProgress(it.range.startPosition)
            currentTextPos.postValue(it.range.startPosition)
            if (currentPage.value?.pageNum != selectEvent.pageNum) {
                EventBusUtils.post(SelectReaderPageEvent(worksId, it.page))
                currentPage.postValue(selectEvent)
                onPageChange(it.page)
            }
            EventBusUtils.postDelayed(event, 500)
        }
    }

    /**
     * Records the page read, stores local progress, and moves the position and chapter to the page
     * start.
     */
    private fun onPageChange(page: Int) {
        val book = Book.get(worksId)
        SpeechEventTracker.sendSpeechReadCount(worksId, page, true)
        ProgressManager.ofWorks(worksId).setLocalProgressNotSendEvent(page)
        currentPos.postValue(book?.getPositionForPage(page))
        updateCurrentChapter(book?.getPositionForPage(page))
    }

    private fun loadSubTitle(uri: String?) {
        doAsync(task = AudioPlayerManagerLoadSubTitleClosure(uri))
    }

    override fun pause() {
        super.pause()
        playerService?.pause(false)
    }

    override fun stop() {
        super.stop()
        playerService?.stop()
    }

    override fun getSupportSpeaker(): List<SpeechTimbre> {
        return listOf(
            SpeechTimbre("male", "沉韵", "深沉磁性", R.drawable.icon_chen_yun),
            SpeechTimbre("female", "涵瑜", "优雅知性", R.drawable.icon_mu_shan),
        )
    }

    /**
     * A positive timer also starts or resumes playback when nothing is being spoken.
     */
    override fun setAutoFinish(t: Long, post: Boolean) {
        super.setAutoFinish(t, post)
        playerService?.setAutoFinish(t)
        if (t > 0 && !isSpeaking()) {
            if (isRuning()) {
                resume()
            } else {
                start()
            }
        }
    }

    override fun getAutoFinish(): Long {
        return playerService?.autoFinishInMinutes ?: super.getAutoFinish()
    }

    /**
     * Applies the speed to the service only, without BasePlayer's bookkeeping.
     */
    internal fun _setSpeed(speed: Int) {
        playerService?.setSpeed(speed / 100.0f)
    }

    /**
     * Speed is applied before play. Items in a chapter with lock status 1 are not played; every
     * other status, including none found, plays. The service's worksId and title are updated
     * either way.
     */
    fun safePlay(audioItem: AudioItem) {
        this._setSpeed(this.getSpeed())
        val tocItem = getBook()?.toc?.getTocById(audioItem.package_id)
        when (tocItem?.let { getLockStatus(it) }?.lockStatus) {
            1 -> {}

            0, 2 -> {
                playerService?.play(audioItem)
            }

            else -> {
                playerService?.play(audioItem)
            }
        }
        playerService?.worksId = worksId
        playerService?.updateSubTitle(tocItem?.title)
    }

    /**
     * Returns null until worksData and the toc are loaded. It matches by title, so duplicate
     * titles resolve to the first one.
     */
    override fun getLockStatus(targetToc: TocItem): TocItem? {
        val workData = getWorksData().value ?: return null
        return Toc.initTocItemsWithStatus(
            getBook()?.tocData?.value?.tocList ?: return null,
            workData.works,
            Manifest.getFromCacheSafe(worksId)
        )?.find { it.title == targetToc.title }
    }

    override fun registerStateListener(listener: SpeechManager.StateListener) {
        super.registerStateListener(listener)
        AudioPlayerManager.listener = listener
    }

    /**
     * Clears the listener whatever argument is passed.
     */
    override fun unRegisterStateListener(speechStateListener: SpeechManager.StateListener) {
        super.unRegisterStateListener(speechStateListener)
        AudioPlayerManager.listener = null
    }

    /**
     * Event values other than resume and pause are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SpeechProcessEvent) {
        when (event) {
            SpeechProcessEvent.RESUME_SPEECH -> resume()
            SpeechProcessEvent.PAUSE_SPEECH -> pause()
        }
    }

    /**
     * Preference key for the chosen speaker name.
     */
    const val MINI_MAX_SPEAKER = "mini_max_speaker_v2"
}
