/*
 * Drives synthetic speech playback for one work. It makes sure the book's content exists, paging
 * it in the background when needed, and picks a speaker and player through BookPlayerManager. It
 * then exposes that player's LiveData to the UI. The waiting state (download, purchase, paging)
 * lives in BookPlayerManager, and EventBus events move it forward: a finished download leads to
 * paging, finished paging starts or resumes playback, and a purchase schedules downloads and marks
 * TOC items as bought. Each instance registers on the bus when built, and onCleared (or
 * unregister) detaches it from the bus and from the player's TOC listener.
 */
package com.talderex.book.reader.viewmodel.speech

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talderex.book.reader.activity.ReaderProxyActivity
import com.talderex.book.reader.alipay.PurchaseException
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.pack.PackageData
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.PackageDownloadFinishedEvent
import com.talderex.book.reader.event.PagingEndedEvent
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.tracking.SpeechEventTracker
import com.talderex.book.reader.location.Toc
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.manager.ReaderDelegate
import com.talderex.book.reader.manager.speech.AudioSpeechManager
import com.talderex.book.reader.manager.speech.BasePlayer
import com.talderex.book.reader.manager.speech.BookPlayer
import com.talderex.book.reader.manager.speech.cacheProgress
import com.talderex.book.reader.manager.speech.currentChapter
import com.talderex.book.reader.manager.speech.currentPos
import com.talderex.book.reader.manager.speech.currentText
import com.talderex.book.reader.manager.speech.isSpeaking
import com.talderex.book.reader.manager.speech.currentTextPos
import com.talderex.book.reader.manager.speech.playProgress
import com.talderex.book.reader.manager.speech.playTime
import com.talderex.book.reader.manager.speech.playerState
import com.talderex.book.reader.manager.speech.totalTime
import com.talderex.book.reader.manager.speech.worksData
import com.talderex.book.reader.manager.speech.BookPlayerManager
import com.talderex.book.reader.task.PagingTaskManager
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.ReaderUriUtils
import com.talderex.book.reader.util.Utils
import kotlin.concurrent.thread
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * initAndStart is passed to prepareAndStart and also decides whether a running player is started
 * directly. forceStart makes initPlayer reset the player even when this work is already the
 * current one.
 */
class SyntheticSpeechViewModel(val worksId: Int,
                               val can_llm_tts: Boolean,
                               val initAndStart: Boolean = true,
                               val forceStart : Boolean = false) : ViewModel(), BasePlayer.TocStateListener {
    /**
     * Set when playback was requested before the book had content. The PagingEndedEvent handler
     * then calls initPlayer and clears the flag.
     */
    var needBook = false

    companion object {
        /**
         * The start argument becomes the view model's initAndStart.
         */
        fun provideFactory(
                worksId: Int, can_llm_tts: Boolean, start: Boolean, forceStart: Boolean,
        ): Factory {
            return Factory(worksId, can_llm_tts,start, forceStart)
        }
    }

    /**
     * Work metadata read through the worksData property, which comes from the player. Its works
     * field drives the column/serial checks and the lock-status lookups.
     */
    data class WorksData(
            val worksId: Int,
            val cover: String?,
            val author: String?,
            val works: WorksV1,
            val can_llm_tts: Boolean = false,
    )


    val tocData = MutableLiveData<Toc>()
    /**
     * Used here only by autoPurchase, to pre-purchase packages.
     */
    private val delegate by lazy {
        ReaderDelegate()
    }

    val showLoading = MutableLiveData(false)


    /**
     * True only when the cached Book exists and at least one chapter has a first paragraph that is
     * present and not empty. A book whose chapters carry no loaded text therefore counts as
     * missing.
     */
    internal fun hasBook(): Boolean {
        return getBook() != null && getBook()?.chapters?.any { it.getParagraph(0) != null && !it.getParagraph(0).isEmptyParagraph } ?: false
    }

    /**
     * Returns true when a build was requested, even if createBook then returned early because of
     * its guards. Returns false when content already exists.
     */
    fun initBook(): Boolean {
        return if (!hasBook()) {
            createBook(worksId)
            needBook = true
            true
        } else false
    }


    /**
     * Skips when this work is already being paged or the reader is alive. The loading flag is set
     * with postValue, so the call may come from any thread, and the PagingEndedEvent handler
     * clears it.
     */
    private fun createBook(worksId: Int) {
        if (worksId <= 0) {
            return
        }
        if (!PagingTaskManager.isPaging(worksId) && !BookPlayerManager.isReaderLived) {
            showLoading.postValue(true)
            doAsync(null, SyntheticSpeechViewModelCreateBookClosure(worksId, this))
        }
    }

    fun getBook() = Book.get(worksId)

    fun getManifest() = Manifest.getFromCacheSafe(worksId)


    /**
     * Every instance subscribes to the bus. onCleared is the matching unregister.
     */
    init {
        EventBusUtils.register(this)
    }

    /**
     * The cast is unchecked; this factory returns a SyntheticSpeechViewModel whatever modelClass
     * asks for.
     */
    class Factory(val worksId: Int, val can_llm_tts: Boolean, val start: Boolean, val forceStart: Boolean) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SyntheticSpeechViewModel(worksId, can_llm_tts, start, forceStart) as T
        }
    }

    /**
     * First access has side effects, including through any property that reads it, such as
     * totalTime. When LLM is not in use, it remembers the previous speaker, sets the reset flag
     * and sets a fixed speaker; the work-specific speaker title then overrides it. An LLM
     * speaker's title is saved in device prefs. The LLM book player is chosen only when
     * can_llm_tts and the speaker are both LLM. Registering as TOC listener routes needDownload,
     * needPage and needPurchased back here.
     */
    val speechManger: BookPlayer by lazy {
        val isLLM = BookPlayerManager.llmUsed()
        if (!isLLM) {
            BookPlayerManager.reset = true
            BookPlayerManager.lastSpeaker = BookPlayerManager.getSpeaker()
            BookPlayerManager.setSpeaker("\u6c89\u97f5")
        }
        val sp = BookPlayerManager.getSp(worksId)
        BookPlayerManager.setSpeaker(sp.title)
        val llmSpeaker = BookPlayerManager.isLLMSpeaker
        if(BookPlayerManager.isLLMSpeaker){
            Pref.ofDevices()["mini_max_speaker_v2"] = sp.title
        }
        val isPlayingBook = can_llm_tts && llmSpeaker
        BookPlayerManager.getBookPlayer(isPlayingBook).apply {
            addTocStateListener(this@SyntheticSpeechViewModel)
        }
    }

    /**
     * With no book, it only sets needBook. Playback then starts from the PagingEndedEvent handler
     * once paging ends.
     */
    fun initPlayer() {
        if(getBook()==null){
            needBook = true
            Logger.d("pre_tts_works_init_return$worksId")
            return
        }
        // Same work and not forced: keep the existing session where possible. Any other work, or a
        // forced start, falls to the else branch, which pauses and resets before preparing.
        if (BookPlayerManager.currentPlayer?.worksData?.value?.worksId == worksId && !forceStart) {
            // this works is already playing, nothing to do
            if ((BookPlayerManager.currentPlayer?.isSpeaking == true || speechManger.playerState.value == 2) && !AudioSpeechManager.isSpeaking()) {
                // Already speaking, or playerState is 2 while AudioSpeechManager is not speaking:
                // leave playback untouched.
                return
            }
            if(BookPlayerManager.currentPlayer?.isRuning() == true && initAndStart){
                Logger.d("pre_tts_works_init_start$worksId")
                speechManger.start()
            }else{
                speechManger.prepareAndStart(worksId, initAndStart)
            }
        } else {
            speechManger.pause()
            speechManger.reset()
            speechManger.prepareAndStart(worksId, initAndStart)
        }
    }

    /**
     * Reading speechManger here creates the player if it was never used, because the listener
     * removal goes through it.
     */
    override fun onCleared() {
        super.onCleared()
        EventBusUtils.unregister(this)
        speechManger.removeTocStateListener()
        showLoading.postValue(false)
    }

    /**
     * Needs a cached manifest and does nothing without one. It prefers the book's worksData and
     * otherwise builds one from the manifest.
     */
    fun startPaging() {
        val manifest = getManifest() ?: return
        val worksDataTemp = getBook()?.worksData ?: com.talderex.book.reader.content.pack.WorksData.get(manifest)
        doAsync(null, SyntheticSpeechViewModelStartPagingClosure(worksDataTemp, this))
    }

    val totalTime: LiveData<Long> get() = speechManger.totalTime
    val playTime: LiveData<Long> get() = speechManger.playTime

    fun downloadChapter(mPackageId: Int) {
        // The state is set before scheduling, so the PackageDownloadFinishedEvent handler
        // recognises the download it is waiting for.
        state = State.wait_downloaded
        val uri = ReaderUri.packs(worksId, mutableListOf(mPackageId))
        WorksDownloadManager.scheduleDownload(uri)
    }

    data class CurrentChapter(val worksId: Int, val chapterId: Int, val title: String)

    fun currentChapter(): LiveData<CurrentChapter> {
        return speechManger.currentChapter
    }

    /**
     * CLEAR_TOP reuses an existing reader task. The position is the spoken text position and may
     * be null.
     */
    fun openReader(context: BaseFragment) {
        val positionToShow = speechManger.currentTextPos.value
        context.run {
            val intent = ReaderProxyActivity.intent(this)
                    .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .mBookId(worksId)
                    .positionToShow(positionToShow)
                    .get()
            PageOpenHelper.from(this).open(intent)
        }
    }

    /**
     * Example: if the current TOC item sits at index 3, the item at index 4 is checked, and the
     * result is false when it is missing or getLockStatus reports lockStatus 1. If the current
     * item is not in tocList, indexOf gives -1, so index 0 is checked.
     */
    fun hasNext(): Boolean {
        val currentPos = speechManger.currentPos.value ?: return false
        getBook()?.tocData?.getValue()?.run {
            val nowIndex = this.getTocItemForPosition(currentPos, 2)
            val index = (tocList?.indexOf(nowIndex) ?: -1) + 1
            val tocItem = tocList?.getOrNull(index)
            return tocItem?.let {
                var tempItem = this@SyntheticSpeechViewModel.getLockStatus(it)
                !(tempItem != null && tempItem.lockStatus == 1)
            } ?: false
        }
        return false
    }

    /**
     * Only checks that a previous entry exists. At index 0, or when the item is not found (-1 - 1
     * = -2), getOrNull gives null, so the result is false.
     */
    fun hasPre(): Boolean {
        val currentPos = speechManger.currentPos.value ?: return false
        getBook()?.tocData?.getValue()?.run {
            val nowIndex = this.getTocItemForPosition(currentPos, 2)
            val index = (tocList?.indexOf(nowIndex) ?: -1) - 1
            val tocItem = tocList?.getOrNull(index)
            return tocItem != null
        }
        return false
    }

    /**
     * Recomputes the status of every item in the book's TOC on each call and matches by position.
     * Returns null without works data or a book, or when no position matches.
     */
    fun getLockStatus(targetToc: TocItem): TocItem? {
        val works = worksData.value?.works ?: return null
        getBook()?.toc?.tocList?.apply {
            Toc.initTocItemsWithStatus(this, works, Manifest.getFromCacheSafe(worksId))?.forEach {
                if (it.position == targetToc.position) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * Returns null when works data or items are missing.
     */
    fun getItemsLockStatus(items: List<TocItem>?): List<TocItem>? {
        val works = worksData.value?.works ?: return null
        return Toc.initTocItemsWithStatus(items ?: return null, works, Manifest.getFromCacheSafe(worksId))
    }

    /**
     * Backed by BookPlayerManager, so every view model instance and the player share one state.
     */
    internal var state: State
        get() {
            return BookPlayerManager.getState()
        }
        set(value) {
            BookPlayerManager.setState(value)
        }

    enum class State {
        idle, wait_downloaded, wait_purchased, wait_paged
    }

    /**
     * The state becomes wait_downloaded even when nothing is scheduled: when works data is
     * missing, or when the work is a column or serial. Otherwise the manifest is fetched from the
     * network off the main thread.
     */
    fun downloadWorks() {
        state = State.wait_downloaded
        worksData.value?.works?.let {
            if (!it.isColumnOrSerial()) {
                doAsync {
                    val manifest = Manifest.loadFromNetwork(worksId, false)
                    WorksDownloadManager.scheduleDownload(com.talderex.book.reader.content.pack.WorksData.get(manifest))
                }
            }
        }
    }


    /**
     * A chapterId below -200 is first mapped to its content chapter. Only column or serial works
     * with network access are handled. Starting at the package with that id, up to two package ids
     * are taken. Example: packages [10,11,12,13] with pid 11 start at index 1 and give [11,12]. An
     * unknown pid starts at index 0. Nothing is bought without pack metadata or a context.
     */
    fun autoPurchase(context: ComponentActivity?, chapterId: Int) {
        try {
            val book = getBook() ?: return
            val manifest = Manifest.loadFromNetworkSafeSilently(worksId) ?: getManifest() ?: return
            val works = worksData.value?.works ?: return
            val pid = if(chapterId<- 200){
                Book.getContentChapterIdByCommentChapter(chapterId)
            } else{
                chapterId
            }
            if (works.isColumnOrSerial()&&Utils.isNetworkAvailable()) {
                val packages = manifest.packages
                var startIndex = packages.find { it.packageId == pid }?.run {
                    packages.indexOf(this)
                } ?: 0
                val packageList = packages.subList(startIndex, packages.size)
                val idList = packageList.take(2).map { it.packageId }.toIntArray()
                val pack = book.syncPackMeta(*idList) ?: return
                context?.let {
                    delegate.prePurchasePackages(book, works, manifest, pack, it)
                }
            }
        }catch (e: PurchaseException) {
            CrashHelper.postCaughtException(e)
        } catch (e: Exception) {
            Logger.eca(e)
        }

    }

    fun getCurrentText() = speechManger.currentText

    val playState: LiveData<Int>
        get() = speechManger.playerState
    val worksData: LiveData<WorksData>
        get() = speechManger.worksData

    /**
     * Steps back one TOC entry from the current position. The seek happens only when that entry
     * exists and has a position.
     */
    fun playPreChapter() {
        val pos = speechManger.currentPos.value ?: return
        getBook()?.tocData?.getValue()?.run {
            val nowIndex = this.getTocItemForPosition(pos, 2)
            var index = (tocList?.indexOf(nowIndex) ?: -1) - 1
            tocList?.getOrNull(index)?.run {
                position?.run {
                    speechManger.setPlayPos(this)
                    SpeechEventTracker.trackPreEvent(worksId, this)
                }
            }
        }
    }

    /**
     * Same index step as hasNext, but it does not check the lock status before seeking.
     */
    fun playNextChapter() {
        val pos = speechManger.currentPos.value ?: return
        getBook()?.tocData?.getValue()?.run {
            val nowIndex = this.getTocItemForPosition(pos, 2)
            var index = (tocList?.indexOf(nowIndex) ?: -1) + 1
            tocList?.getOrNull(index)?.position?.run {
                SpeechEventTracker.trackNextEvent(worksId, this)
                speechManger.setPlayPos(this)
            }
        }
    }

    fun unregister() {
        onCleared()
    }

    fun start() {
        speechManger.start()
    }

    fun togglePlay() {
        speechManger.togglePlay()
    }

    fun getPlayProgress() = speechManger.playProgress
    fun getCacheProgress() = speechManger.cacheProgress

    fun pause() {
        speechManger.pause()
    }

    fun seekTo(target: Int) {
        speechManger.seekTo(target)
    }


    /**
     * Ignores other works. Paging starts only when a download was awaited and the reader is not
     * alive. A download that was being awaited then switches the state to wait_paged, so the
     * paging-ended handler treats playback as interrupted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PackageDownloadFinishedEvent) {
        if (event.worksId != worksId) return
        if (state == State.wait_downloaded && !BookPlayerManager.isReaderLived) {
            startPaging()
        }
        if (state == State.wait_downloaded) {
            waitPaged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSpeechError(event: BookPlayer.SpeechError) {
        createBook(worksId)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PagingEndedEvent) {
        // The loading flag is cleared before the works check, so paging that ends for any work
        // hides it.
        showLoading.postValue(false)
        if (event.worksId != worksId) {
            return
        }
        speechManger.refresh()
        Logger.d("pageend" + !speechManger.isSpeaking + state)
        // A start that waited for the book runs the full initPlayer. Otherwise playback resumes
        // only when it is not speaking, some wait was pending, the player is running and the
        // is_audio pref is false. The state ends idle in every case.
        if(needBook){
            initPlayer()
            needBook = false
            state = State.idle
        }else if (!speechManger.isSpeaking && state != State.idle && speechManger.isRuning()&&!Pref.ofApp().getBoolean("is_audio",false)) {
            Logger.d("AudioViewModel,pageend to start")
            speechManger.start()
        }

        state = State.idle
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PurchasedEvent) {
        // If the reader is not alive, downloadWorks runs and sets wait_downloaded itself;
        // otherwise the second check sets it directly.
        if (state == State.wait_purchased && !BookPlayerManager.isReaderLived) {
            downloadWorks()
        }
        if (state == State.wait_purchased) {
            state = State.wait_downloaded
        }
        // Column and serial works handle the purchased URI by its type: type 2 carries one package
        // id and type 5 a list. Other works resync the whole TOC. Nothing happens without works
        // data.
        worksData.value?.works?.let { works ->
            if (works.isColumnOrSerial()) {
                val uri = event.purchasedItem
                when (ReaderUriUtils.getType(uri)) {
                    2 -> {
                        val packageId = ReaderUriUtils.getPackageId(uri)

                        getManifest()?.let {
                            if(it.is_auto_charge()&&!PackageData.isPackageReady(packageId) && !BookPlayerManager.isReaderLived){
                                downloadChapter(packageId)
                            }
                        }
                        // TOC marking and syncing run on a plain background thread, apart from the
                        // main-thread event.
                        thread {
                            getBook()?.markTocItemPurchased(worksId, packageId)
                            getBook()?.toc?.syncSingleTocItem(worksId, packageId)
                        }
                    }
                    5 -> {
                        val packageIds = ReaderUriUtils.getPackageIds(uri)
                        getManifest()?.let {
                            // With auto-charge on, only the first purchased package is downloaded,
                            // and only when it is not ready and the reader is not alive.
                            if(it.is_auto_charge()&&!PackageData.isPackageReady(packageIds[0]) && !BookPlayerManager.isReaderLived){
                                downloadChapter(packageIds[0])
                            }
                        }
                        thread {
                            getBook()?.markTocItemPurchased(worksId, *packageIds.toIntArray())

                            // More than two purchased packages resync the whole TOC; one or two
                            // are synced item by item.
                            if (packageIds.size > 2) {
                                getBook()?.syncTocSafe()
                            } else {
                                for (id in packageIds) {
                                    getBook()?.toc?.syncSingleTocItem(worksId, id)
                                }
                            }
                        }
                    }
                }
            } else {
                thread {
                    getBook()?.syncTocSafe()
                }
            }
        }
    }

    fun waitPurchased() {
        state = State.wait_purchased
    }

    fun waitPaged() {
        state = State.wait_paged
    }

    /**
     * Player callbacks map to waiting states that the event handlers later act on.
     */
    override fun needDownload() {
        state = State.wait_downloaded
    }

    override fun needPage() {
        waitPaged()
    }

    override fun needPurchased() {
        waitPurchased()
    }

}
