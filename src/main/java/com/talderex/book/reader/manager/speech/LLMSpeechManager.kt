/*
 * Drives synthesized speech playback for one book at a time, as a process-wide singleton that
 * keeps its state in LiveData fields keyed by worksId. prepareAndStart picks a start position from
 * speech or reading progress, registers on the event bus, and starts and binds LLMSpeechService.
 * Loading TTS data is handed to async closures that fill ttsToc, currentData, currentTTSAnchor and
 * currentToc. Once onConnect runs, observers on those values call playerService to play audio,
 * load subtitles, and highlight the book text that matches the subtitle at the current play time.
 * Most controls fall back to BasePlayer while playerService is null. release tears all of this
 * down in a fixed order.
 */
package com.talderex.book.reader.manager.speech

import android.content.Context
import android.content.ServiceConnection
import android.content.Intent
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
import com.talderex.book.reader.viewmodel.speech.SyntheticSpeechViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A singleton, so every field below outlives any one screen, and worksId from BasePlayer decides
 * which book the state belongs to.
 */
object LLMSpeechManager : BasePlayer() {
    /**
     * release replaces this value with a copy that keeps only works and zeroes the rest;
     * getLockStatus returns null while it is unset.
     */
    internal val worksData = MutableLiveData<SyntheticSpeechViewModel.WorksData>()
    /**
     * Null before the service connects and after release, so the getters below fall back to
     * BasePlayer values while it is null.
     */
    internal var playerService: LLMSpeechService? = null

    /**
     * Searched by seekToByText, which matches entries on package_id and paragraph_id.
     */
    internal val ttsToc = MutableLiveData<List<LLMSpeechRepo.TTSToc>>()
    /**
     * onConnect observes this value; each non-null item is played through safePlay and has its
     * subtitles loaded.
     */
    internal val currentData = MutableLiveData<AudioItem>()
    /**
     * Anchors take a separate path: safePlay2 plays them with no lock check.
     */
    internal val currentTTSAnchor = MutableLiveData<LLMSpeechRepo.TTSAnchor>()
    internal val currentToc = MutableLiveData<LLMSpeechRepo.TTSToc>()
    /**
     * loadTssData sets this to true before the async load starts.
     */
    internal val loading = MutableLiveData(false)

    /**
     * Only written when the debug switch in the play-time observer is on, so with the switch off
     * the change check there compares against a value that never moves.
     */
    private val currentText = MutableLiveData<String>()
    /**
     * Timed subtitle entries for the current audio, read by seekToText and by the play-time
     * observer to find the line being spoken.
     */
    internal val currentSubTitle = MutableLiveData<List<AudioSubTitleItem>>()

    /**
     * Every set or post is copied into currentTextPos and emitted to
     * BookPlayerManager.currentPosFlow. After postValue the flow gets the position at once, while
     * LiveData observers only see it on a later main-thread pass.
     */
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
     * Also written directly by updateHighLight with the start of the matched text, so it can be
     * finer grained than a page or chapter start.
     */
    val currentTextPos = MutableLiveData<Position?>()

    /**
     * Mirrors each chapter change into BookPlayerManager.currenChapter, so anything collecting
     * that flow sees the same chapter as LiveData observers.
     */
    private val currentChapter = object : MutableLiveData<SyntheticSpeechViewModel.CurrentChapter?>() {
        override fun postValue(value: SyntheticSpeechViewModel.CurrentChapter?) {
            super.postValue(value)
            BookPlayerManager.currenChapter.tryEmit(value)
        }

        override fun setValue(value: SyntheticSpeechViewModel.CurrentChapter?) {
            super.setValue(value)
            BookPlayerManager.currenChapter.tryEmit(value)
        }
    }

    /**
     * When false, onPlayEnd pauses at the end of the current audio and then sets it back to true,
     * so end-by-chapter applies to a single chapter end only.
     */
    private var autoNext = true

    /**
     * Looked up again on every access, and null when Book.get finds nothing for worksId; that is
     * why calls on it use safe-call chains.
     */
    internal val book: Book?
        get() = Book.get(worksId)

    override fun showLoading(): LiveData<Boolean> {
        return loading
    }

    override fun getCurrentChapter(): LiveData<SyntheticSpeechViewModel.CurrentChapter?> {
        return currentChapter
    }

    override fun getCurrentPos(): LiveData<Position?> {
        return currentPos
    }

    /**
     * With no bound service, prepareAndStart starts and binds it and then loads data. With a
     * service but no position, a fresh TTS load runs. Otherwise playback restarts at the known
     * position through setPlayPos.
     */
    override fun start() {
        super.start()
        Pref.ofApp().set("is_audio", false)
        EventBusUtils.post(OnPlayerChanged)
        if (playerService == null) {
            prepareAndStart(worksId, true)
            return
        }
        Logger.d("audio_player_start")
        if (currentPos.value == null) {
            loadTssData(worksId)
        } else {
            currentPos.value?.let {
                Logger.d("audio_player_start$it")
                setPlayPos(it)
            }

        }
    }

    override fun getCurrentText(): LiveData<String> {
        return currentText
    }

    /**
     * Speaking leads to pause, a running player leads to resume, and anything else to a full
     * start. The position is posted again afterwards so observers refresh.
     */
    override fun togglePlay() {
        super.togglePlay()
        if (isSpeaking()) {
            pause()
        } else if (isRuning()) {
            resume()
        } else {
            start()
        }
        currentPos.postValue(currentPos.value)
    }

    internal val readyState = MutableLiveData<Boolean>(false)
    override fun isReady(): LiveData<Boolean> {
        return readyState
    }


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
     * With no service the value is null, and null is not in 0..2, so this returns false.
     */
    override fun isRuning(): Boolean {
        return playerService?.playState?.value in 0..2
    }

    /**
     * Returns the reader's in-memory progress, not the speech progress; prepareAndStart compares
     * the two.
     */
    internal fun getReadingChapter(): Position {
        return ProgressManager.ofWorks(worksId).progressFromMemory.position;
    }

    override fun isSpeaking(): Boolean {
        return playerService?.isSpeaking() ?: super.isSpeaking()
    }

    override fun seekTo(target: Int) {
        super.seekTo(target)
        playerService?.seekTo(target)
    }

    /**
     * Matches on the last five characters only. For "hello world" the tail is "world", and any
     * subtitle ending with it sets the player to its time_begin. When several entries match, the
     * last one in list order decides the final position. resume runs even when nothing matched.
     */
    private fun seekToText(text: String) {
        // 取末尾5个字匹配字幕
        val tmpText: String = if (text.length >= 5) {
            text.substring(text.length - 5, text.length)
        } else {
            text
        }
        currentSubTitle.value?.forEach {
            if (it.text.endsWith(tmpText)) {
                playerService?.mMusicPlayer?.seekTo(it.time_begin.toLong())
            }
        }
        resume()

    }

    /**
     * For the speaker that isPingBai detects, the level-2 TOC item for the position is matched to
     * a TTS entry, and the method returns silently if none matches. A different package, a
     * different paragraph, or a count of anchors other than one reloads from cache at the
     * position. Otherwise, and for all other speakers, it seeks inside the current subtitles.
     */
    fun seekToByText(text: String, position: Position) {
        if (isPingBai()) {
            val currentChapter = book?.toc?.getTocItemForPosition(
                position,
                2
            )
            val currentTTS = ttsToc.value?.firstOrNull {
                currentChapter != null && it.package_id == currentChapter.packageId && it.paragraph_id == currentChapter.paragraphId
            } ?: return
            if (currentTTS.package_id != currentToc.value?.package_id) {
                loadTssData(worksId = worksId, pos = position, useCache = true)
                return
            }
            if (currentTTS.paragraph_id != currentToc.value?.paragraph_id) {
                loadTssData(worksId = worksId, pos = position, useCache = true)
                return
            }
            if (currentTTS.tts_anchors.size != 1) {
                loadTssData(worksId = worksId, pos = position, useCache = true)
                return
            }
        }
        seekToText(text)
    }

    /**
     * Speed is kept as a percentage; 150 becomes a player rate of 1.5f.
     */
    override fun setSpeed(speed: Int) {
        super.setSpeed(speed)
        val realSpeed = speed / 100f
        playerService?.speed = realSpeed
    }

    override fun getSpeed(): Int {
        return BookPlayerManager.getSpeed()
    }

    override fun getSpeedText(): String {
        return super.getSpeedText()
    }

    /**
     * Names absent from getSupportSpeaker are ignored. Any speaker except "平白" marks llm_used and
     * clears BookPlayerManager.reset, which stops release from restoring lastSpeaker. The name is
     * saved and TTS is reloaded from the default position.
     */
    override fun setSpeaker(speaker: String, name: String) {
        super.setSpeaker(speaker, name)
        getSupportSpeaker().find { it.title == name }?.let { model ->
            if (model.title != "平白") {
                Pref.ofDevices().set("llm_used", true)
                BookPlayerManager.reset = false
            }
            BookPlayerManager.setSpeaker(name)
            Pref.ofDevices().set(MINI_MAX_SPEAKER, name)
            loadTssData(worksId)
        }
    }

    override fun reset() {
        super.reset()
        playerService?.reset()
    }

    /**
     * Falls back to the first supported speaker's title when nothing is stored.
     */
    override fun getSpeakerName(): String {
        return Pref.ofDevices()
            .getString(MINI_MAX_SPEAKER, getSupportSpeaker().firstOrNull()?.title ?: "")
    }

    /**
     * The order matters: the speech range is cleared and listeners are told before the service is
     * released, and the binding is dropped before the service is stopped. callBack runs before
     * currentPos and worksId are reset, so it still sees the released book. mConnection is kept,
     * so a later startService binds with the same connection object.
     */
    override fun release(clean: Boolean, callBack: () -> Unit) {
        super.release(clean, callBack)
        readyState.postValue(false)
        ProgressManager.ofWorks(worksId)
            .setCurrentSpeechRange(Range.EMPTY)
        EventBusUtils.post(SpeechReleaseEvent(worksId))
        playerService?.release()
        worksData.postValue(worksData.value?.let { SyntheticSpeechViewModel.WorksData(0, null, null, it.works) })
        try {
            // unbindService throws when the connection is not bound; the catch below swallows
            // that.
            mConnection?.let { App.get().unbindService(it) }
        } catch (e: Exception) {
            // 未绑定时忽略
        }
        App.get().stopService(Intent(App.get(), LLMSpeechService::class.java))
        playerService = null
        EventBusUtils.unregister(this)
        callBack()
        currentPos.value = null
        worksId = 0
        // Only restores lastSpeaker if no non-"平白" speaker was chosen in this session, since
        // setSpeaker clears the flag.
        if (BookPlayerManager.reset) {
            BookPlayerManager.setSpeaker(BookPlayerManager.lastSpeaker)
        }

    }

    override fun setEndByChapter(end: Boolean) {
        super.setEndByChapter(end)
        autoNext = !end
    }

    override fun endByChapter(): Boolean {
        return !autoNext
    }

    /**
     * The position is published, the chapter is refreshed and speech progress is saved before the
     * cached load starts playing from that position.
     */
    override fun setPlayPos(position: Position, needReacquireFirstChapter: Boolean) {
        super.setPlayPos(position, needReacquireFirstChapter)
        currentPos.postValue(position)
        updateCurrentChapter(position)
        setPlayProgress(position)
        // 直接播放
        loadTssData(worksId, position, needReacquireFirstChapter, true)
    }

    override fun getWorksData(): LiveData<SyntheticSpeechViewModel.WorksData> {
        return worksData
    }

    /**
     * Resets the current audio and stores worksId before anything reads book, because book depends
     * on it.
     */
    override fun prepareAndStart(worksId: Int, start: Boolean, id: Int?) {
        super.prepareAndStart(worksId, start, id)
        currentData.postValue(null)
        this.worksId = worksId
        // llm 识别
        Pref.ofDevices().set("llm_used", true)
        Logger.d("audio play works$worksId")
        // If the page of the speech progress equals the page of the reading progress, playback
        // resumes from speech progress; otherwise it follows the reader. When book is null both
        // pages are null, so speech progress is used.
        val currentPage = book?.getPageForPosition(
            ProgressManager.ofWorks(worksId).speechProgress.position
        )
        val readingChapter =
            if (book?.getPageForPosition(
                    getReadingChapter()
                ) == currentPage
            ) ProgressManager.ofWorks(worksId)
                .speechProgress
            else ProgressManager.ofWorks(worksId)
                .progressFromMemory
        var position = readingChapter?.position
        // Positions inside a MetaChapter are moved to page 1.
        if (position != null && book?.getChapterById(position.packageId) is MetaChapter) {
            position = book?.getPositionForPage(1)
        }
        val pair = position?.let {
            Pair(
                book?.toc?.getTocById(position.packageId)?.title ?: "",
                SyntheticSpeechViewModel.CurrentChapter(
                    worksId,
                    position.packageId,
                    book?.toc?.getTocById(position.packageId)?.title ?: ""
                )
            )
        }
        currentPos.postValue(position)
        currentChapter.postValue(
            pair?.second
        )
        // Registration here is paired with unregister in release; it lets onEventMainThread
        // receive pause and resume events.
        EventBusUtils.register(this)
        try {
            doAsync(null, LLMSpeechManagerPrepareAndStartClosure(worksId))
            if (start) {
                startService()
            }
            if (start) {
                loadTssData(worksId)
            }
        } catch (e: Exception) {
            Logger.ec(e)
        }
    }

    /**
     * From Android O on, a background start must use startForegroundService. Binding with
     * BIND_AUTO_CREATE creates the service if it is not running.
     */
    private fun startService() {
        val intent = Intent(App.get(), LLMSpeechService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            App.get().startForegroundService(intent)
        } else {
            App.get().startService(intent)
        }
        getConnect(worksId)?.let {
            App.get().bindService(Intent(App.get(), LLMSpeechService::class.java), it, Context.BIND_AUTO_CREATE)
        }
    }

    private var mConnection: ServiceConnection? = null

    /**
     * Created lazily once; worksId only affects the first call, and later calls return the same
     * connection.
     */
    fun getConnect(worksId: Int): ServiceConnection? {
        if (mConnection == null) {
            mConnection = LLMSpeechManagerGetConnectConnectionClosure(worksId)
        }
        return mConnection;
    }

    /**
     * Holds a single listener. unRegisterStateListener clears it whatever listener is passed.
     */
    private var listener: SpeechManager.StateListener? = null
    override fun registerStateListener(listener: SpeechManager.StateListener) {
        super.registerStateListener(listener)
        this.listener = listener
    }

    override fun unRegisterStateListener(speechStateListener: SpeechManager.StateListener) {
        super.unRegisterStateListener(speechStateListener)
        listener = null
    }

    /**
     * pos null lets the load closure choose the start point. loading goes true here before the
     * work is queued.
     */
    private fun loadTssData(
        worksId: Int,
        pos: Position? = null,
        needReacquireFirstChapter: Boolean = true,
        useCache: Boolean = false
    ) {
        Pref.ofApp().set("is_audio", false)
        EventBusUtils.post(OnPlayerChanged)
        loading.postValue(true)
        doAsync(
            LLMSpeechManagerLoadTssDataClosure(),
            LLMSpeechManagerLoadTssDataClosure2(pos, worksId, useCache, needReacquireFirstChapter)
        )
    }

    /**
     * Skips the update only when lockStatus is exactly 1. A null lock status (no works data or no
     * title match) still moves currentPos to the chapter start.
     */
    private fun updatePosForChapter(chapterId: Int) {
        val currentToc = book?.toc?.getTocById(chapterId)
        if (currentToc?.let { getLockStatus(it) }?.lockStatus != 1) {
            val pos = book?.getPositionForChapter(chapterId)
            currentPos.postValue(pos)
        }
    }


    /**
     * Resolves the level-2 TOC item and posts only when the chapter id differs, so repeated
     * positions in one chapter do not re-emit to BookPlayerManager.
     */
    private fun updateCurrentChapter(currentPosition: Position?) {
        if (currentPosition == null) return
        val currentChapter =
            book?.toc?.getTocItemForPosition(currentPosition, 2)
        if (currentChapter != null) {
            currentChapter.let {
                val pair1 =
                    Pair(
                        it.title ?: "",
                        SyntheticSpeechViewModel.CurrentChapter(
                            worksId,
                            it.packageId,
                            it.title ?: ""
                        )
                    )
                if (pair1.second.chapterId != this.currentChapter.value?.chapterId) {
                    this.currentChapter.postValue(pair1.second)
                }
            }
        }
    }

    private fun setPlayProgress(pos: Position) {
        ProgressManager.ofWorks(worksId).setSpeechProgress(pos)
    }

    /**
     * Uses the first search hit of the subtitle text in the chapter. It saves the speech range and
     * progress and points currentTextPos at the match start. A page turn happens only when the
     * hit's page differs from the last page this manager selected. The range event is posted 500
     * ms later, after any page-change event.
     */
    private fun updateHighLight(text: String, packageId: Int) {
        val first =
            ReaderSearchRepo.findStringInChapter(worksId, text, packageId).firstOrNull()
        if (first != null) {
            val speechRangeChangedEvent =
                SpeechRangeChangedEvent(worksId, packageId, first.range)
            ProgressManager.ofWorks(worksId)
                .setCurrentSpeechRange(speechRangeChangedEvent.range)
            val selectReaderPageEvent =
                SelectReaderPageEvent(worksId, first.page)
            setPlayProgress(first.range.startPosition)
            currentTextPos.postValue(first.range.startPosition)
            if (currentPage.value?.pageNum != selectReaderPageEvent.pageNum) {
                // 翻页到第一个匹配到的文字
                EventBusUtils.post(SelectReaderPageEvent(worksId, first.page))
                currentPage.postValue(selectReaderPageEvent)
                onPageChange(first.page)
            }
            EventBusUtils.postDelayed(speechRangeChangedEvent, 500)
        }
    }

    /**
     * Tracks only pages selected by updateHighLight, not pages the user turns in the reader.
     */
    private val currentPage = MutableLiveData<SelectReaderPageEvent>()

    /**
     * Sends a read-count event, stores local progress without emitting an event, and moves
     * currentPos and the chapter to the start of page i.
     */
    private fun onPageChange(i: Int) {
        val book = Book.get(worksId)
        SpeechEventTracker.sendSpeechReadCount(worksId, i, true)
        ProgressManager.ofWorks(worksId).setLocalProgressNotSendEvent(i)
        currentPos.postValue(book?.getPositionForPage(i))
        this.updateCurrentChapter(book?.getPositionForPage(i))
    }

    /**
     * A null uri returns before any async work is queued.
     */
    private fun loadSubTitle(uri: String?) {
        doAsync(null, LLMSpeechManagerLoadSubTitleClosure(uri ?: return))
    }

    override fun pause() {
        super.pause()
        playerService?.pause(false)
    }

    override fun stop() {
        super.stop()
        playerService?.stop()
    }

    /**
     * Each call builds a new list of id, title, description and icon; speakers are matched by
     * title elsewhere.
     */
    override fun getSupportSpeaker(): List<SpeechTimbre> {
        return listOf(
            SpeechTimbre("male", "沉韵", "深沉磁性", R.drawable.icon_chen_yun),
            SpeechTimbre("female", "涵瑜", "优雅知性", R.drawable.icon_mu_shan),
            SpeechTimbre("flat_male", "平白", "自然流畅", R.drawable.ic_pingbai)
        )
    }

    /**
     * A positive timer also starts or resumes playback when nothing is speaking; 0 only forwards
     * the value to the service.
     */
    override fun setAutoFinish(t: Long, post: Boolean) {
        super.setAutoFinish(t, post)
        playerService?.setAutoFinish(t)
        if (t > 0L && !isSpeaking()) {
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

    override fun getLeftTime(): Long {
        return playerService?.leftTime ?: super.getLeftTime()
    }

    /**
     * Every observer uses this object as the lifecycle owner, and each call adds another set of
     * observers.
     */
    internal fun onConnect() {
        Logger.d("audio_player connect")
        currentData.observe(this) {
            if (it != null) {
                safePlay(it)
                loadSubTitle(it.subtitle_url)
                // 更新最新播放位置
                updatePosForChapter(it.package_id)
            }
            Logger.d("audio_player_play_$it")
        }
        currentTTSAnchor.observe(this) {
            if (it != null) {
                safePlay2(it)
                loadSubTitle(it.subtitle_url)
            }
            Logger.d("audio_player_play_$it")
        }
        currentToc.observe(this) {
            if (it != null) {
                playerService?.updateSubTitle(it.title)
            }
        }
        playerService?.playState?.observe(this) {
            listener?.onStateChanged(it)
        }
        // Finds the subtitle whose range includes the time at both ends, so an entry from 1000 to
        // 2500 matches at 2500. Highlighting needs the reader to be alive. For the isPingBai
        // speaker it can run a second time on the same tick, keyed by currentToc's package.
        getPlayTime().observe(this) {
            val text = currentSubTitle.value?.find { item ->
                item.time_begin <= it && item.time_end >= it
            }?.let { emitter -> emitter.text }
            val chapterId = currentData.value?.package_id
            if (text != null && currentText.value != text && chapterId != null && BookPlayerManager.isReaderLived) {
                updateHighLight(text, chapterId)
            }
            if (isPingBai()) {
                val packageId = currentToc.value?.package_id
                if (text != null && currentText.value != text && packageId != null && BookPlayerManager.isReaderLived) {
                    updateHighLight(text, packageId)
                }
            }
            if (DebugSwitch.on("app_debug_show_tts_text")) {
                currentText.postValue(text ?: "")
            }
            Logger.d("subtitle:$text")
        }

        playerService?.onPlayEnd = { onPlayEnd() }
    }

    /**
     * Runs on the UI thread because it reads LiveData values and starts playback.
     */
    private fun onPlayEnd() {
        App.get().runOnUiThread {
            if (!autoNext) {
                autoNext = true
                Logger.d("audio_play_end")
                pause()
                return@runOnUiThread
            } else {
                Logger.d("audio_play_next")
                if (isPingBai()) {
                    doAsync(null, LLMSpeechManagerOnPlayEndClosure1x1())
                    return@runOnUiThread
                }
                val position = currentPos.value ?: return@runOnUiThread
                val value = book?.tocData?.value
                if (value != null) {
                    val currentChapter =
                        value.getTocItemForPosition(position, 2)
                    // If the current chapter is missing from the list, indexOf gives -1, which
                    // becomes 0, so the first item plays. After the last chapter getOrNull returns
                    // null and nothing plays. Locked chapters pass false as
                    // needReacquireFirstChapter.
                    val indexOf = (value.tocList?.indexOf(currentChapter) ?: -1) + 1
                    val item = value.tocList?.getOrNull(indexOf)
                    if (item != null) {
                        setPlayPos(item.position, item.lockStatus != 1)
                    }
                }
            }
        }
    }

    /**
     * Uses the stored speaker, or the first supported one when the name is unknown, and compares
     * its id with the first entry of BookPlayerManager.ebookLLMSpeakers.
     */
    internal fun isPingBai(): Boolean {
        val speakerName1 = getSupportSpeaker()
            .find { it.title == getSpeakerName() }
            ?: getSupportSpeaker().first()
        return speakerName1.id == BookPlayerManager.ebookLLMSpeakers.first().id
    }

    /**
     * Compares URLs while ignoring everything from "sign=" on. "a?x=1&sign=abc" and
     * "a?x=1&sign=def" both reduce to "a?x=1&" and count as equal. Either null returns false.
     */
    fun isStringBeforeSignEqual(url1: String?, url2: String?): Boolean {
        if (url1 == null) return false
        if (url2 == null) return false
        // 提取sign=之前的部分
        val s = extractBeforeSeparator(url1, "sign=")
        val s1 = extractBeforeSeparator(url2, "sign=")

        // 检查是否包含错误消息
        if (s.startsWith("无效 URL") || s1.startsWith("无效 URL")) {
            val status = if (s.startsWith("无效")) s1 else s
            println("提示：$status")
            return false
        }

        return s == s1
    }

    /**
     * Without the separator the whole source is returned.
     */
    private fun extractBeforeSeparator(source: String, separator: String): String {
        val pos = source.indexOf(separator)
        return if (pos != -1) source.substring(0, pos) else source
    }

    /**
     * Only chapters whose lockStatus is 1 are held back. worksId and the subtitle title are still
     * passed to the service even when nothing plays.
     */
    fun safePlay(audioItem: AudioItem) {
        _setSpeed(getSpeed())
        val targetToc = book?.toc?.getTocById(audioItem.package_id)
        val isLocked = targetToc?.let { getLockStatus(it) }?.lockStatus == 1
        if (!isLocked) {
            playerService?.play(audioItem)
        }

        playerService?.worksId = worksId
        playerService?.updateSubTitle(targetToc?.title ?: "")
    }

    /**
     * Same conversion as setSpeed, but without the BasePlayer bookkeeping, so it can re-apply the
     * saved speed before each play.
     */
    internal fun _setSpeed(speed: Int) {
        val realSpeed = speed / 100f
        playerService?.speed = realSpeed
    }

    /**
     * Wraps the anchor into an AudioItem with zeros for the fields an anchor lacks, and plays it
     * without checking locks.
     */
    fun safePlay2(audioItem: LLMSpeechRepo.TTSAnchor) {
        _setSpeed(getSpeed())

        playerService?.play(
            AudioItem(
                audioItem.hls_url,
                0,
                audioItem.subtitle_url,
                0,
                audioItem.offset
            )
        )

        playerService?.worksId = worksId
    }

    /**
     * Rebuilds the whole TOC with lock status on every call and matches by title, so chapters that
     * share a title resolve to the first one. Returns null when worksData or the TOC list is
     * missing.
     */
    override fun getLockStatus(targetToc: TocItem): TocItem? {
        return worksData.value?.let { worksData ->
            book?.tocData?.value?.tocList?.let { tocList ->
                Toc.initTocItemsWithStatus(
                    tocList,
                    worksData.works,
                    Manifest.getFromCacheSafe(worksId)
                )?.find { tocItem ->
                    tocItem.title == targetToc.title
                }
            }
        }
    }


    /**
     * Only receives events between prepareAndStart and release, while the object is registered;
     * other event values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SpeechProcessEvent) {
        when (event) {
            SpeechProcessEvent.PAUSE_SPEECH -> pause()
            SpeechProcessEvent.RESUME_SPEECH -> resume()
        }
    }

    override fun isAudio(): Boolean {
        return false
    }

    /**
     * Device preference key under which the chosen speaker title is stored.
     */
    const val MINI_MAX_SPEAKER = "mini_max_speaker_v2"
}
