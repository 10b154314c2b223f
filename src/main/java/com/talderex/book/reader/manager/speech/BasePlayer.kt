/*
 * Wraps a book player with analytics, reading-time recording, progress upload and
 * table-of-contents gating, and acts as its own lifecycle owner. prepareAndStart records the works
 * id, sets up a ReadingTimeRecordDelegate for non-audio playback and registers it on the
 * lifecycle, then calls bookToc, which collects position changes from BookPlayerManager. Each
 * position is checked against the manifest and lock status. A locked or preview-only chapter
 * pauses playback, may play a purchase prompt and notifies the tocListener. Lifecycle state
 * follows start, pause, resume and stop, and release tears everything down, optionally cleaning
 * caches and closing the book in the background.
 */
package com.talderex.book.reader.manager.speech

import android.media.MediaPlayer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.chapter.LastPageChapter
import com.talderex.book.reader.content.chapter.PreviewChapter
import com.talderex.book.reader.content.chapter.TextChapter
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.delegate.ReadingTimeRecordDelegate
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.event.ArkRequestEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.tracking.SpeechEventTracker
import com.talderex.book.reader.location.Toc
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.manager.ProgressManager
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.WorksIdentity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

/**
 * Lifecycle state is set to RESUMED by start, pause, resume and a starting prepareAndStart, and
 * back to CREATED by stop and tearDown; the toc collector runs on lifecycleScope and the delegate
 * observes this lifecycle.
 */
abstract class BasePlayer : BookPlayer, LifecycleOwner {

    /**
     * Only created for non-audio playback; set to null in tearDown.
     */
    private var readingTimeRecordDelegate : ReadingTimeRecordDelegate? = null

    /**
     * Set by prepareAndStart and used as the key for Book, Manifest, progress, shelf and tracking
     * calls; it stays 0 until then.
     */
    var worksId = 0

    /**
     * Handle of the position collector started in bookToc, kept so that a later bookToc call or
     * tearDown can cancel it.
     */
    private var tocJob: Job? = null

    /**
     * Created on first access, whether by a state change or by reading lifecycle.
     */
    private val lifecycleRegistry: LifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    /**
     * Holds a single listener, so adding another one replaces the previous listener.
     */
    var tocListener: TocStateListener? = null

    interface TocStateListener {
        fun needPage()
        fun needDownload()
        fun needPurchased()
    }

    companion object {
        const val KEY_END_CHAPTER = "end_chapter"
    }

    /**
     * Built from a raw resource the first time needPurchase runs, then reused for every later
     * prompt.
     */
    private val errorMediaPlayer: MediaPlayer by lazy {
        MediaPlayer.create(App.get(), R.raw.need_purchase)
    }

    val tocData = MutableLiveData<Toc?>()

    override fun needPurchase() {
        // Starting is skipped while the clip is still playing, so repeated lock hits don't restart
        // it; an IllegalStateException from the player is swallowed.
        try {
            if (!errorMediaPlayer.isPlaying) {
                errorMediaPlayer.start()
            }
        } catch (e: IllegalStateException) { }
    }

    override fun addTocStateListener(ls: TocStateListener) {
        super.addTocStateListener(ls)
        tocListener = ls
    }

    override fun removeTocStateListener() {
        super.removeTocStateListener()
        tocListener = null
    }

    override fun start() {
        super.start()
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun setEndByChapter(end: Boolean) {
        super.setEndByChapter(end)
    }

    override fun pause() {
        super.pause()
        // For non-audio playback, pausing also uploads remote progress for the book, if it is
        // loaded.
        SpeechEventTracker.trackPauseEvent(worksId)
        if (!isAudio()) {
            Book.get(worksId)?.let { ProgressManager.ofWorks(worksId).updateRemoteProgress(it) }
        }
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun resume() {
        super.resume()
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        SpeechEventTracker.trackResumeEvent(worksId)
    }

    override fun setSpeed(speed : Int) {
        super.setSpeed(speed)
        // The speed is also stored on BookPlayerManager before it is tracked.
        BookPlayerManager.setSpeed(speed)
        SpeechEventTracker.trackSpeedEvent(speed, worksId)
    }

    override fun setSpeaker(speaker: String, name: String) {
        super.setSpeaker(speaker, name)
        SpeechEventTracker.trackVoiceEvent(speaker, worksId)
    }

    override fun setAudioSpeaker(speaker: String,id : String) {
        super.setAudioSpeaker(speaker,id)
    }

    /**
     * t is in milliseconds, so 1800000 gives a timer event of 30; tearDown calls this with post
     * false, so the reset is not tracked.
     */
    override fun setAutoFinish(t: Long, post: Boolean) {
        super.setAutoFinish(t, post)
        if (post) {
            // timer length is tracked in minutes
            SpeechEventTracker.trackTimerEvent((t / 60000L).toInt(), worksId)
        }
    }

    override fun bookToc() {
        super.bookToc()
        // The collector runs on lifecycleScope; any earlier collector is cancelled here and in
        // tearDown, so only one collector runs at a time.
        tocJob?.cancel()
        tocJob = lifecycleScope.launch(Dispatchers.Main) {
            // Each emitted position is handled on the main dispatcher; a null position or an
            // unloaded book skips the toc lookup.
            BookPlayerManager.currentPosFlow.collect(object : FlowCollector<Position?> {
                override suspend fun emit(position: Position?) {
                    val book = Book.get(worksId)
                    val chapter = book?.getChapterById(position?.packageId)
                    val manifest = Manifest.getFromCacheSafe(worksId)
                    // Partial manifests for works that are neither column nor serial only check
                    // for the trailing LastPageChapter; every other work resolves the toc item at
                    // the position and hands it to onTocChange.
                    if (manifest?.isPartial == true
                        && !WorksIdentity.isColumnOrSerial(manifest.identities)
                    ) {
                        if (chapter is LastPageChapter) {
                            Logger.d("读完了")
                            pause()
                            needPurchase()
                            tocListener?.needPurchased()
                            // Returns from this emission only; the collector keeps receiving later
                            // positions.
                            return
                        }
                    } else {
                        val tocItem = if (position != null && book != null) {
                            book.toc?.getTocItemForPosition(position, 2)
                        } else {
                            null
                        }
                        if (tocItem != null) {
                            // position is non-null here because tocItem can only be non-null when
                            // position was.
                            onTocChange(tocItem, position!!)
                        }
                    }
                }
            })
        }
    }

    override fun togglePlay() {
        super.togglePlay()
        // Stores whether the player is in audio mode after toggling, under the same key a starting
        // prepareAndStart writes.
        Pref.ofApp().set("is_audio",isAudio())
    }

    override fun prepareAndStart(
        worksId: Int,
        start: Boolean,
        id: Int?
    ) {
        super.prepareAndStart(worksId, start, id)
        // worksId is set before the delegate and the toc collector are created, because both read
        // it.
        this.worksId = worksId
        Pref.ofDevices().set("sp_has_player_2", true)
        if (start) Pref.ofApp().set("is_audio",isAudio())
        // Any delegate left from an earlier call is released before a new one may be created.
        if (readingTimeRecordDelegate != null) { readingTimeRecordDelegate?.release() }
        if (!isAudio()) {
            readingTimeRecordDelegate = ReadingTimeRecordDelegate(worksId, false)
        }
        readingTimeRecordDelegate?.let { lifecycle.addObserver(it) }
        // Non-positive ids are not stored, which leaves the stored speech works id unchanged.
        if (worksId > 0) Pref.ofDevices().set("speech_works_id_v2", worksId)
        if (start) {
            SpeechEventTracker.trackStartEvent(worksId)
            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        }
        if (!isAudio()) {
            bookToc()
        }
    }

    internal fun onTocChange(toc: TocItem?, position: Position) {
        val book = Book.get(worksId)
        // toc must be non-null; when no lock status can be resolved (no works data, book, toc list
        // or matching entry), this returns without acting.
        val lockStatus = getLockStatus(toc!!)?.lockStatus ?: return
        when (lockStatus) {
            // status 2 or 0: only a preview chapter still has to be downloaded
            2, 0 -> {
                val chapter = book?.getChapterById(position.packageId)
                // Only a PreviewChapter that is not also a TextChapter pauses playback and asks
                // the listener to download.
                if (chapter is PreviewChapter && chapter !is TextChapter) {
                    pause()
                    val needDlPackageId = position.packageId
                    tocListener?.needDownload()
                }
            }
            // status 1: the chapter has to be purchased
            1 -> {
                val manifest = Manifest.getFromCacheSafe(worksId)
                // With auto-charge on, playback is paused and the prompt played only when the
                // works data is loaded and the work is neither column nor serial; in every
                // status-1 case the listener still gets needPurchased.
                if (manifest?.is_auto_charge() == true) {
                    val works = getWorksData().value?.works
                    if (works != null && !works.isColumnOrSerial) {
                        pause()
                        needPurchase()
                    }
                } else {
                    pause()
                    needPurchase()
                }
                tocListener?.needPurchased()
            }
        }
    }

    /**
     * Rebuilds the lock status of the book's whole toc list and picks the entry whose position
     * equals the target; returns null when works data, the book, its toc data or its toc list is
     * missing, or when no position matches.
     */
    override fun getLockStatus(targetToc: TocItem): TocItem? {
        val data = getWorksData().value ?: return null
        val book = Book.get(worksId)
        val works = data.works
        return book?.tocData?.value?.let {
            it.tocList?.let { toc ->
                Toc.initTocItemsWithStatus(toc, works, Manifest.getFromCacheSafe(worksId))
                    ?.firstOrNull { it.position == targetToc.position }
            }
        }
    }

    /**
     * Returns null when the works data is not loaded yet or items is null; otherwise every item is
     * given its lock status.
     */
    override fun getItemsLockStatus(items: List<TocItem>?): List<TocItem>? {
        val data = getWorksData().value ?: return null
        val works = data.works
        return items?.let {  Toc.initTocItemsWithStatus(it, works, Manifest.getFromCacheSafe(worksId)) }
    }

    override fun release(clean: Boolean, callBack: ()->Unit) {
        super.release(clean, callBack)
        // cleanData runs before tearDown, so it still works with the current worksId.
        if (clean) cleanData()
        tearDown()
    }

    /**
     * Cancels the collector, releases the delegate, resets the timer and the end-by-chapter flag,
     * clears the stored speech works id and drops the lifecycle to CREATED, then tracks the stop
     * and posts the stop event.
     */
    private fun tearDown() {
        tocJob?.cancel()
        tocJob = null
        readingTimeRecordDelegate?.release()
        setAutoFinish(-1, false)
        this@BasePlayer.setEndByChapter(false)
        Pref.ofDevices().set("speech_works_id_v2", -1)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        SpeechEventTracker.trackStopEvent("speech", worksId)
        EventBusUtils.post(ArkRequestEvent.READER_SPEECH_STOP)
        // The delegate stops observing, and the field is cleared so the next prepareAndStart
        // begins without one.
        readingTimeRecordDelegate?.let { lifecycle.removeObserver(it) }
        readingTimeRecordDelegate= null
    }

    private fun cleanData() {

        // The has-player flag is cleared for both modes, while audio playback returns before any
        // book cleanup.
        Pref.ofDevices().set("sp_has_player_2", false)

        if (isAudio()) return

        // Progress upload and closing of the book happen only while the reader is INITIALIZED or
        // DESTROYED, so an active reader keeps its book open; the work runs through doAsync.
        if (BookPlayerManager.readerState == Lifecycle.State.INITIALIZED
            || BookPlayerManager.readerState == Lifecycle.State.DESTROYED
        ) {
            doAsync {
                val book = Book.get(worksId)
                book?.let { ProgressManager.ofWorks(worksId).updateRemoteProgress(it) }
                ShelfManager.onWorksClosed(worksId)
                val data = getWorksData().value
                if (data != null) {
                    val works = data.works
                    // Cached files are deleted only for works that are not in the library; if the
                    // works data is not loaded, the cache is kept.
                    if (works != null && !works.is_in_library) {
                        ShelfManager.deleteWorkCache(worksId)
                    }
                }
                if (book != null) {
                    book.closeBook()
                    Book.remove(book)
                }
            }
        }
    }

    override fun stop() {
        super.stop()
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Always returns false, whatever was passed to setEndByChapter.
     */
    override fun endByChapter(): Boolean {
        return false
    }

}
