/*
 * Holds the reading-screen state for one work id as LiveData fields and refreshes them by
 * launching flows on the model's own Default-dispatcher scope. Each flow is built from a producer
 * object, usually a catch handler, and a collector object that receives this model. Event-bus
 * registration follows the observer's start and stop, and the scope is cancelled on destroy, so
 * the model must be added as a lifecycle observer for either to happen. Page changes feed
 * checkChapterChanged and checkTocChanged, which post only when the chapter package or toc
 * paragraph differs from the last one posted.
 */
package com.talderex.book.reader.viewmodel.reader

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.chapter.Chapter
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.ReaderBackground
import com.talderex.book.reader.entity.TocSyncedEvent
import com.talderex.book.reader.entity.VoteEntity
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ManifestSyncedEvent
import com.talderex.book.reader.event.ManifestUpdatedEvent
import com.talderex.book.reader.event.VoteEvent
import com.talderex.book.reader.event.WorksEvent
import com.talderex.book.reader.event.WorksUpdatedEvent
import com.talderex.book.reader.extension.safeLaunch
import com.talderex.book.reader.location.Toc
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.manager.speech.BookPlayerManager
import com.talderex.book.reader.repo.getUserRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Work runs in a delegated scope on a SupervisorJob, so one failed launch does not cancel the
 * others; onCleared does not cancel this scope, and only onDestroy does.
 */
class ReaderViewModel(val worksId: Int) : ViewModel(), DefaultLifecycleObserver,
    CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Default) {

    var works: MutableLiveData<WorksV1> = MutableLiveData<WorksV1>(null)

    var manifestData: MutableLiveData<Manifest> = MutableLiveData<Manifest>(null)

    /**
     * Unlike the other fields, the toc starts as an empty Toc for this work id rather than null.
     */
    var tocData: MutableLiveData<Toc> = MutableLiveData<Toc>(Toc(worksId))

    var currentChapter: MutableLiveData<Chapter> = MutableLiveData<Chapter>(null)

    var currentTocItem: MutableLiveData<TocItem> = MutableLiveData<TocItem>(null)

    var vote: MutableLiveData<VoteEntity> = MutableLiveData<VoteEntity>(null)

    var readerBackgroundList: MutableLiveData<List<ReaderBackground>> =
        MutableLiveData<List<ReaderBackground>>(null)

    var teenagerState: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    //试读信息
    val isTrialReading: MutableLiveData<Boolean> = MutableLiveData(false)
    val trialReadingDelegate by lazy {
        TrialReadingDelegate()
    }
    /**
     * Reading the delegate here during construction creates the lazy delegate at once, so this
     * field and the delegate share one LiveData.
     */
    val trialReading: MutableLiveData<TrialReading> = trialReadingDelegate.trialReading

    companion object {
        /**
         * The model needs a constructor argument, so callers pass this factory to
         * ViewModelProvider with the work id captured.
         */
        fun provideFactory(
            worksId: Int
        ): Factory {
            return Factory(worksId)
        }
    }

    /**
     * Read at each syncManifest call as that method's default, so changing it affects later calls
     * that omit the argument.
     */
    var forceUpdate = false
    var query: String? = null
    var reloaded = false

    /**
     * Last posted chapter and toc item, so that paging within the same chapter or paragraph posts
     * nothing.
     */
    private var lastChapter: Chapter? = null
    private var lastToc: TocItem? = null

    /**
     * Falls back to page 0 while no page has been set.
     */
    private val currentPage: Int
        get() = currentPageData.value ?: 0

    /**
     * Looked up on every access; when it is null, the chapter and toc checks do nothing.
     */
    val book: Book?
        get() = Book.get(worksId)

    var currentPageData: MutableLiveData<Int>
    /**
     * This init runs after the field initializers above, so the page data object receives a model
     * whose LiveData and last-seen fields are already set.
     */
    init {
        // Page live data that reports chapter and toc changes back to this model
        @Suppress("UNCHECKED_CAST")
        currentPageData = ReaderViewModelCurrentPageDataClosure(this) as MutableLiveData<Int>
    }

    /**
     * Removes the book from the Book registry only when BookPlayerManager.shouldClose agrees for
     * this work id; otherwise the book is left in place.
     */
    override fun onCleared() {
        super.onCleared()
        book?.let {
            if (BookPlayerManager.shouldClose(worksId)) {
                Book.remove(it)
            }
        }
    }

    /**
     * Events arrive only between start and stop; anything posted while stopped is not delivered to
     * this model.
     */
    override fun onStart(owner: LifecycleOwner) {
        EventBusUtils.register(this)
    }

    override fun onStop(owner: LifecycleOwner) {
        EventBusUtils.unregister(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Cancels the delegated scope and with it every flow still running from the sync methods.
        cancel()
    }

    /**
     * Producer runs on Default, failures go to the catch object, and emitted values go to the
     * collector; the methods below repeat this pattern with their own objects.
     */
    fun syncWorks() {
        safeLaunch {
            flow(ReaderViewModelSyncWorksClosure1x1(this@ReaderViewModel)).flowOn(Dispatchers.Default)
                .catch(ReaderViewModelSyncWorksClosure1x2(this@ReaderViewModel))
                .collect(ReaderViewModelSyncWorksClosure1x3(this@ReaderViewModel))
        }
    }

    /**
     * Its catch handler takes no model, unlike the one in syncWorks.
     */
    fun syncWorksFromCache() {
        safeLaunch {
            flow(ReaderViewModelSyncWorksFromCacheClosure1x1(this@ReaderViewModel))
                .flowOn(Dispatchers.Default)
                .catch(ReaderViewModelSyncWorksFromCacheClosure1x2())
                .collect(ReaderViewModelSyncWorksFromCacheClosure1x3(this@ReaderViewModel))
        }
    }

    /**
     * Has no catch stage, so a producer failure propagates out of collect into safeLaunch.
     */
    fun getVote() {
        safeLaunch {
            flow(ReaderViewModelGetVoteClosure1x1(this@ReaderViewModel))
                .flowOn(Dispatchers.Default)
                .collect(ReaderViewModelGetVoteClosure1x2(this@ReaderViewModel))
        }
    }

    fun getReaderBackground() {
        safeLaunch {
            flow(ReaderViewModelGetReaderBackgroundClosure1x1())
                .flowOn(Dispatchers.Default)
                .collect(ReaderViewModelGetReaderBackgroundClosure1x2(this@ReaderViewModel))
        }
    }

    fun getTeenagerState() {
        safeLaunch {
            flow(ReaderViewModelGetTeenagerStateClosure1x1())
                .flowOn(Dispatchers.Default)
                .collect(ReaderViewModelGetTeenagerStateClosure1x2(this@ReaderViewModel))
        }
    }

    fun syncManifestFromRemote() {
        safeLaunch {
            flow(ReaderViewModelSyncManifestFromRemoteClosure1x1(this@ReaderViewModel))
                .flowOn(Dispatchers.Default)
                .catch(ReaderViewModelSyncManifestFromRemoteClosure1x2(this@ReaderViewModel))
                .collect(ReaderViewModelSyncManifestFromRemoteClosure1x3(this@ReaderViewModel))
        }
    }

    /**
     * isTrialReading is passed through to the producer; forceUpdate defaults to the field's value
     * at call time.
     */
    fun syncManifest(isTrialReading: Boolean = false, forceUpdate: Boolean = this.forceUpdate) {
        safeLaunch {
            flow(ReaderViewModelSyncManifestClosure1x1(this@ReaderViewModel, forceUpdate, isTrialReading))
                .flowOn(Dispatchers.Default)
                .catch(ReaderViewModelSyncManifestClosure1x2(this@ReaderViewModel))
                .collect(ReaderViewModelSyncManifestClosure1x3(this@ReaderViewModel))
        }
    }

    /**
     * The callback goes to the producer rather than the collector.
     */
    fun syncManifestForce(callBack: (Manifest) -> Unit) {
        safeLaunch {
            flow(ReaderViewModelSyncManifestForceClosure1x1(this@ReaderViewModel, callBack))
                .flowOn(Dispatchers.Default)
                .catch(ReaderViewModelSyncManifestForceClosure1x2(this@ReaderViewModel))
                .collect(ReaderViewModelSyncManifestForceClosure1x3(this@ReaderViewModel))
        }
    }

    fun syncTocFromRemote() {
        safeLaunch {
            flow(ReaderViewModelSyncTocFromRemoteClosure1x1(this@ReaderViewModel))
                .flowOn(Dispatchers.Default)
                .catch(ReaderViewModelSyncTocFromRemoteClosure1x2(this@ReaderViewModel))
                .collect(ReaderViewModelSyncTocFromRemoteClosure1x3(this@ReaderViewModel))
        }
    }

    fun syncTocFromCache() {
        safeLaunch {
            flow(ReaderViewModelSyncTocFromCacheClosure1x1(this@ReaderViewModel))
                .flowOn(Dispatchers.Default)
                .catch(ReaderViewModelSyncTocFromCacheClosure1x2(this@ReaderViewModel))
                .collect(ReaderViewModelSyncTocFromCacheClosure1x3(this@ReaderViewModel))
        }
    }

    /**
     * Each branch acts only when the event passes isValidFor for this work id; event types not
     * listed here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        when (event) {
            is WorksUpdatedEvent,
            is VoteEvent -> {
                (event as WorksEvent).takeIf { it.isValidFor(worksId) }?.apply {
                    syncWorksFromCache()
                }
            }
            is ManifestUpdatedEvent,
            is ManifestSyncedEvent -> {
                (event as? WorksEvent)?.takeIf { it.isValidFor(worksId) }?.apply {
                    // A null trial flag counts as false here.
                    syncManifest(isTrialReading.value == true)
                }
            }
            is TocSyncedEvent -> {
                (event as? WorksEvent)?.takeIf { it.isValidFor(worksId) }?.apply {
                    syncTocFromCache()
                }
            }
        }
    }

    /**
     * Example: if page 10 and page 11 both map to package 3 and that chapter was last posted,
     * nothing happens; when page 12 maps to package 4, it is posted and remembered. postValue lets
     * this run off the main thread.
     */
    internal fun checkChapterChanged() {
        book?.getChapterByPage(currentPage)?.let {
            if (lastChapter == null || lastChapter?.packageId != it.packageId) {
                currentChapter.postValue(it)
                lastChapter = it
            }
        }
    }

    /**
     * Same pattern as checkChapterChanged, keyed on paragraphId instead of packageId.
     */
    internal fun checkTocChanged() {
        book?.getTocForPage(currentPage)?.let {
            if (lastToc == null || lastToc?.paragraphId != it.paragraphId) {
                currentTocItem.postValue(it)
                lastToc = it
            }
        }
    }

    /**
     * Passes the current manifest, which may still be null, to the delegate together with the
     * limit, paragraph ids and count.
     */
    fun updateTrialReading(limit: Float = 0.05f, paras: List<Long> = listOf(), paraCount: Float = 0f) {
        trialReadingDelegate.updateTrialReading(manifestData.value, limit, paras, paraCount)
    }

    /**
     * Counts as bought when the work is owned, not priced, or VIP-readable for a VIP user.
     * Example: trial on, limit 0, priced and not owned gives true. A missing trialReading value
     * counts as 0.05, which gives false.
     */
    fun disableByTrialReading(): Boolean {
        val bought = works.value?.hasOwned == true || works.value?.workPriced() == false ||  (works.value?.isVipCanReadStateForMe() == true && getUserRepo().getUserInfo().isVip)
        return isTrialReading.value == true && (trialReading.value?.limit ?: 0.05f) <= 0.0001f && !bought
    }

    /**
     * The 0.0001 threshold treats tiny positive limits as zero.
     */
    data class TrialReading(val limit: Float, //免费试读限制，阅读可以阅读的百分比
                            val para: HashSet<Long>) {//需要免费试读的段落
        fun canReading() = limit >= 0.0001f
    }

    /**
     * Ignores modelClass and always builds a ReaderViewModel with the captured id, cast unchecked
     * to T.
     */
    class Factory(val worksId: Int) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ReaderViewModel(worksId) as T
        }
    }

}
