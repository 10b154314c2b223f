/*
 * Drives the screen shown after the last page of a book in the reader. initData sorts the works
 * into one of three page types and fills data-bound fields for the title, description, main
 * button, shelf info, series card and the mark-as-read and review buttons. Click listeners are
 * stored in fields too, so the layout always binds whatever the latest initData call put there.
 * Main-thread EventBus events either patch the button or title in place or rerun initData with a
 * reloaded or stored works. The top-level task functions run shelf and mark-as-read work off the
 * main thread and push the results back through initData or initMarkAsReadAndReviewButtons.
 */
package com.talderex.book.reader.viewmodel.reader

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.screenHeight
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.DonateSuccessfullyEvent
import com.talderex.book.reader.event.DownloadStatusChangedEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.PagingEndedEvent
import com.talderex.book.reader.event.PagingProgressUpdateEvent
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.event.WorksUpdatedEvent
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.Debouncable
import com.talderex.book.reader.extension.debounce
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.safeLaunch
import com.talderex.book.reader.extension.toVisibility
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.PurchaseFragment
import com.talderex.book.reader.fragment.PurchaseOriginalWorksBottomFragment
import com.talderex.book.reader.fragment.ReviewDetailFragment
import com.talderex.book.reader.fragment.ReviewEditFragment
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.repo.MarkReadRepo
import com.talderex.book.reader.repo.TeenagerModeRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.task.PagingTaskManager
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.viewmodel.SeriesCardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The event filters, the purchase screens and the background tasks all use the constructor's
 * worksId, not the id of the WorksV1 passed to initData.
 */
class LastPageViewModel(val worksId: Int) : ViewModel(), Debouncable {
    /**
     * Required by Debouncable; markAsRead's debounce call runs through this interface.
     */
    override var _lastDebounceJob: Job? = null

    /**
     * Fixed once at construction from screenHeight compared with MIN_SCREEN_HEIGHT_DP (700); it
     * never changes afterwards.
     */
    val smallScreen = ObservableField<Boolean>().also {
        it.set(screenHeight < MIN_SCREEN_HEIGHT_DP)
    }
    /**
     * Set with postValue, so the new type reaches value only after a later main-thread pass. The
     * event handlers below read worksType.value to decide what to touch.
     */
    val worksType = MutableLiveData<Int>()
    val titleText = ObservableField<CharSequence?>()
    val descText = ObservableField<CharSequence?>()
    /**
     * Both icon fields hold array resource ids (R.array), not drawable ids.
     */
    val markAsReadIcon = ObservableField<Int?>()
    val editReviewIcon = ObservableField<Int?>()
    val markAsReadText = ObservableField<CharSequence?>()
    val editReviewText = ObservableField<CharSequence?>()
    /**
     * The listener fields are replaced on each initData, so a stale closure over an older WorksV1
     * is dropped once data reloads.
     */
    var onMarkAsReadClick = ObservableField<View.OnClickListener?>()
    var onEditReviewClick = ObservableField<View.OnClickListener?>()
    /**
     * Gate for the mark-as-read toggle: cleared when a request starts and set again in
     * updateMarkedRead's finally, so a second request can't start while one is running.
     */
    val markAsReadEnabled = ObservableField<Boolean>().also { it.set(true) }
    val editReviewVisibility: ObservableField<Int?> = ObservableField()
    val similarWorksVisibility: ObservableField<Boolean?> = ObservableField()
    val serialWorks = ObservableField<SeriesCardViewModel?>()
    val serialWorksVisibility: ObservableField<Int?> = ObservableField()

    val buttonText: ObservableField<CharSequence?> = ObservableField()
    val buttonEnabled: ObservableField<Boolean?> = ObservableField()
    var onButtonClick: ObservableField<View.OnClickListener?> = ObservableField()

    val inShelfCountText = ObservableField<CharSequence?>()
    val inShelfAvatarList: ObservableField<List<String>> = ObservableField()
    val worksV1 = ObservableField<WorksV1?>()

    /**
     * Source-only marker whose companion holds the three values written to worksType; initData's
     * last branch also uses SAMPLE_FINALIZED_WORKS.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class WorksType {
        companion object {
            const val COMPLETE_FINALIZED_WORKS = 1
            const val SAMPLE_FINALIZED_WORKS = 2
            const val UNFINISHED_COLUMN_OR_SERIAL = 3
        }
    }

    /**
     * Branches run in order and the first match wins. An uncompleted column or serial gets the
     * shelf layout; a preview whose trial can no longer be read gets purchase; a column, serial or
     * non-partial works gets the finished layout; anything left is a partial works. The
     * mark-as-read and review buttons are set up in every case.
     */
    fun initData(works: WorksV1) {
        worksV1.set(works)
        val worksData = WorksData[works.id]
        if (works.isUncompletedColumnOrSerial()) {
            // 未完结的专栏或连载作品
            worksType.postValue(WorksType.UNFINISHED_COLUMN_OR_SERIAL)
            // The title picks the main-finalized text when is_main_finalized() holds, and the
            // to-be-continued text otherwise.
            titleText.set(str(if (works.is_main_finalized()) R.string.last_page_view_title_main_finalized else R.string.last_page_view_title_to_be_continued))
            descText.set("加入书架后可第一时间收到更新提醒")
            initLibraryInfo(works)
        } else if (worksData.manifest.is_preview() && worksData.manifest.trialReading != null
            && !worksData.manifest.trialReading!!.canReading()) {
            // 试读结束的作品，展示购买
            worksType.postValue(WorksType.SAMPLE_FINALIZED_WORKS)
            // Reached only by works that are not an uncompleted column or serial, and only when
            // the manifest is a preview with trialReading present and canReading() false.
            titleText.set(str(R.string.last_page_view_title_sample_finished))
            descText.set(works.formatRealPriceTextForReader())
            initPurchaseButton(works)

            // 不展示系列作品
            serialWorksVisibility.set(false.toVisibility())

            EventBusUtils.post(PreviewReadingEnd)
        } else if (works.isColumnOrSerial() || !worksData.isPartial()) {
            // 已经完结的作品或已完结专栏或连载作品
            worksType.postValue(WorksType.COMPLETE_FINALIZED_WORKS)
            // Example: a finished serial fails the first branch. If it is not an exhausted
            // preview, isColumnOrSerial() sends it here. While PagingTaskManager still pages it,
            // the wait hint replaces the finished title.
            if (PagingTaskManager.isPaging(worksId)) {
                titleText.set(str(R.string.paging_wait_hint))
            } else {
                titleText.set(str(R.string.last_page_view_title_works_finished))
            }
            // No prompt while paging or once the user has rated; otherwise the prompt to mark as
            // read and review is shown.
            if (works.hasRatedByMe() || PagingTaskManager.isPaging(worksId)) {
                descText.set(null)
            } else
                descText.set("你已经阅读完本书，快去下方标记读完和撰写书评吧")
            initWorksSeries(works)
        } else {
            // Partial, non-column works: reading stopped at the end of the downloaded part.
            worksType.postValue(WorksType.SAMPLE_FINALIZED_WORKS)
            // && binds tighter than ||, so this reads (partial and not owned) or preview. Example:
            // partial, owned, not preview → false → the purchased branch.
            if (worksData.manifest.isPartial && !works.hasOwned || worksData.manifest.is_preview()) {
                // 未购买分章节阅读作品，展示立即购买
                titleText.set(str(R.string.last_page_view_title_sample_finished))
                descText.set(works.formatRealPriceTextForReader())
                initPurchaseButton(works)
            } else {
                // 已购买，提示下载
                titleText.set(str(R.string.last_page_view_title_sample_finished_purchased))
                descText.set(str(R.string.last_page_view_message_download))
                // Already bought, so the button is disabled with the purchase-done label and gets
                // no new listener.
                buttonEnabled.set(false)
                buttonText.set("购买完成")
            }
            initWorksSeries(works)
        }

        initMarkAsReadAndReviewButtons(works)
    }

    /**
     * Both paths go through forcedLogin first. Original works open the bottom purchase sheet,
     * styled to follow the reader's dark mode. Other works open PurchaseFragment as an activity
     * with prompt_download false and the works uri.
     */
    private fun initPurchaseButton(works: WorksV1) {
        buttonText.set("购买")
        buttonEnabled.set(true)
        onButtonClick.set(View.OnClickListener { view: View ->
            if (works.isOriginal()) {
                view.forcedLogin {
                    PurchaseOriginalWorksBottomFragment()
                        .withArguments(
                            "key_works_id" to worksId
                        ).show(PageOpenHelper.from(view).followReaderDarkMode())
                }
            } else {
                view.forcedLogin(false) {
                    PurchaseFragment()
                        .withArguments(
                            "prompt_download" to false,
                            "uri" to ReaderUri.works(worksId)
                        )
                        .showAsActivity(view)
                }
            }
        })
    }

    /**
     * The button works only when the works is not yet on the shelf. A tap disables it and shows
     * the in-progress label, then runs the shelf add in the background. A failure restores the
     * label and enables it again; a success reruns initData with the remote works.
     */
    private fun initLibraryInfo(works: WorksV1) {
        buttonEnabled.set(works.is_in_library.not())
        if (works.is_in_library) {
            buttonText.set("已在书架")
        } else {
            buttonText.set("加入书架")
            onButtonClick.set(View.OnClickListener { view: View? ->
                buttonEnabled.set(false)
                buttonText.set("加入中")
                // The first argument is the failure handler and the second is the work itself, as
                // documented on those functions.
                doAsync(addToLibraryTask(view, this), addToLibraryFinishedTask(this))
            })
        }
        inShelfCountText.set("${works.in_library_count} 人已加入书架")
        // Null avatars are dropped. If added_library_users is null, the avatar list keeps its
        // earlier value.
        works.added_library_users?.map { it.avatar }?.filterNotNull()?.let {
            inShelfAvatarList.set(it)
        }
    }

    /**
     * Can be rerun alone; updateMarkedRead calls it after the read mark changes, without redoing
     * the rest of initData.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun initMarkAsReadAndReviewButtons(works: WorksV1) {
        if (works.hasMarkedAsRead()) {
            markAsReadIcon.set(R.array.btn_reader_mark_complete_done)
            markAsReadText.set("已读完")
            // Passing true makes a tap remove the mark, so the same button toggles both ways.
            onMarkAsReadClick.set(View.OnClickListener { view: View ->
                markAsRead(works, true, view)
            })
        } else {
            markAsReadIcon.set(R.array.btn_reader_mark_complete)
            markAsReadText.set("标记读完")
            onMarkAsReadClick.set(View.OnClickListener { view: View ->
                markAsRead(works, false, view)
            })
        }

        if (works.hasRatedByMe()) {
            editReviewIcon.set(R.array.btn_reader_commented_done)
            editReviewText.set( "我的书评")
            onEditReviewClick.set(View.OnClickListener {
                // A rating that has review content opens the review detail. A rating without
                // content opens the editor, behind a login interceptor.
                if (works.review != null && works.review!!.hasContent()) ReviewDetailFragment()
                    .bindArgument("key_rating_id", works.review?.id)
                    .bindArgument("key_review_id", works.review?.reviewId)
                    .bindArgument("key_works_id", works.id)
                    .showAsActivity(it)
                else
                    ReviewEditFragment()
                        .withArguments("worksId" to works.id)
                        .setShowInterceptor(ForcedLoginInterceptor(true, true))
                        .showAsActivity(it)
            })
        } else {
            editReviewIcon.set(R.array.btn_reader_commented)
            editReviewText.set("写书评")
            // The editor opens through doAsync, but writeReviewTask's body runs only inside
            // uiThread.
            onEditReviewClick.set(View.OnClickListener { view: View ->
                doAsync(writeReviewTask(this, works, view))
            })
        }
        // Teenager mode hides both the review button and the similar-works area.
        editReviewVisibility.set((!TeenagerModeRepo.localTeenagerState).toVisibility())
        similarWorksVisibility.set(!TeenagerModeRepo.localTeenagerState)
    }

    /**
     * Taps are debounced by 500 ms on the main thread. hasMarkAsRead picks the unread or read
     * task, which then runs on an IO coroutine.
     */
    private fun markAsRead(works: WorksV1, hasMarkAsRead: Boolean, view: View) {
        debounce(500L, CoroutineScope(Dispatchers.Main)) {
            if (hasMarkAsRead) {
                // Ignores taps while a previous mark/unmark request has not reached its finally
                // block.
                if (markAsReadEnabled.get() != true) return@debounce
                markAsReadEnabled.set(false)
                CoroutineScope(Dispatchers.IO).safeLaunch(block = markAsUnreadTask(this, works, view))
            } else {
                if (markAsReadEnabled.get() != true) return@debounce
                markAsReadEnabled.set(false)
                CoroutineScope(Dispatchers.IO).safeLaunch(block = markAsReadTask(this, works, view))
            }
        }
    }

    /**
     * A null series leaves serialWorks holding any earlier card, but its visibility is set to
     * hidden.
     */
    private fun initWorksSeries(works: WorksV1) {
        works.series?.also {
            serialWorks.set(SeriesCardViewModel(it))
        }
        serialWorksVisibility.set((works.series != null).toVisibility())
    }

    /**
     * Handles every event type through one Any parameter and dispatches by type; only
     * worksId-matching events reload data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        if (event is WorksUpdatedEvent) {
            if (event.isValidFor(worksId)) {
                doAsync {
                    // Reloads from the cache, not the network. Donation (below) instead fetches
                    // remotely, since the cached copy may predate it.
                    val worksV1 = worksRepo.getFromCache(worksId)
                    uiThread { initData(worksV1!!) }
                }
            }
        } else if (event is DonateSuccessfullyEvent) {
            if (event.isValidFor(worksId)) {
                doAsync {
                    val worksV1 = worksRepo.getFromRemoteSilently(worksId)
                    uiThread { initData(worksV1) }
                }
            }
        } else if (event is PurchasedEvent) {
            // Only the purchase page type reacts. Other page types keep their own button state.
            if (event.isValidForWorks(worksId) && worksType.value == WorksType.SAMPLE_FINALIZED_WORKS) {
                buttonEnabled.set(false)
                buttonText.set("购买完成")
            }
        } else if (event is PagingProgressUpdateEvent) {
            // Paging progress of this works goes to the button on a sample page and to the title on
            // every other page type.
            if (event.isValidFor(worksId) && worksType.value == WorksType.SAMPLE_FINALIZED_WORKS) {
                // Example: progress 3 of 10 gives the paging label followed by 3/10. On a sample
                // page it goes on the disabled button; on other types it replaces the title.
                buttonEnabled.set(false)
                val progress = "分页中 ${event.progress}/${event.total}"
                buttonText.set(progress)
            } else if (event.isValidFor(worksId)) {
                val progress = "分页中 ${event.progress}/${event.total}"
                titleText.set(progress)
            }
        } else if (event is DownloadStatusChangedEvent || event is PagingEndedEvent) {
            // When paging of a finished works ends, initData reruns on the stored works, so the
            // title and description leave the paging state.
            if (event is PagingEndedEvent && event.isValidFor(worksId) && worksType.value == WorksType.COMPLETE_FINALIZED_WORKS
                && !PagingTaskManager.isPaging(worksId)) {
                worksV1.get()?.let { initData(it) }
            }
            // Runs for any download or paging-end event, whatever its works. The button is
            // disabled only if this worksId is downloading.
            if (WorksDownloadManager.isDownloading(worksId)) {
                buttonEnabled.set(false)
                buttonText.set(str(R.string.downloading))
            }
        }
    }

    companion object {

        /**
         * Pass the result to ViewModelProvider so the view model gets its worksId.
         */
        fun provideFactory(worksId: Int): Factory {
            return Factory(worksId)
        }

        const val MIN_SCREEN_HEIGHT_DP = 700
    }

    class Factory(val worksId: Int) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a LastPageViewModel, cast unchecked to T.
            return LastPageViewModel(worksId) as T
        }
    }
}

/**
 * The failure of adding the works to the shelf (doAsync's handler): the button takes taps again
 * and the error shows.
 */
internal fun addToLibraryTask(view: View?, model: LastPageViewModel): suspend (Throwable) -> Unit = { e ->
    model.buttonEnabled.set(true)
    model.buttonText.set("加入书架")
    view?.post { ToastUtils.showToast(e.message) }
}

/** Adds the works to the shelf, then shows the refreshed works (its shelf count and readers). */
internal fun addToLibraryFinishedTask(model: LastPageViewModel): suspend AnkoAsyncContext<LastPageViewModel>.() -> Unit = {
    ShelfManager.addToShelfSynced(model.worksId)
    val works = worksRepo.getFromRemoteSilently(model.worksId)
    uiThread { model.initData(works) }
}

/** Opens the review editor for [works], behind a login. */
internal fun writeReviewTask(model: LastPageViewModel, works: WorksV1, view: View): suspend AnkoAsyncContext<LastPageViewModel>.() -> Unit = {
    uiThread {
        // Both review paths use the same editor setup with a ForcedLoginInterceptor(true, true).
        ReviewEditFragment()
            .withArguments("worksId" to works.id)
            .setShowInterceptor(ForcedLoginInterceptor(true, true))
            .showAsActivity(view)
    }
}

/** Marks [works] read on the server, then shows the buttons of the refreshed works. */
internal fun markAsReadTask(model: LastPageViewModel, works: WorksV1, view: View): suspend CoroutineScope.() -> Unit = {
    updateMarkedRead(model, view) { MarkReadRepo.markAsRead(works.id) }
}

/** Takes the read mark off [works] on the server, then shows the buttons of the refreshed works. */
internal fun markAsUnreadTask(model: LastPageViewModel, works: WorksV1, view: View): suspend CoroutineScope.() -> Unit = {
    updateMarkedRead(model, view) { MarkReadRepo.markAsUnread(works.id) }
}

/** Runs [change]; the mark-as-read button takes taps again whether it succeeded or not. */
private fun updateMarkedRead(model: LastPageViewModel, view: View, change: () -> Unit) {
    // Runs on the IO coroutine from markAsRead, so change() and the remote fetch block that
    // thread, not the main one.
    try {
        change()
        val works = worksRepo.getFromRemoteSilently(model.worksId)
        // Only the mark-as-read and review buttons are rebuilt from the fresh works; the title,
        // description and main button keep their values.
        view.post { model.initMarkAsReadAndReviewButtons(works) }
    } catch (e: Exception) {
        // Any Exception from the change or the fetch becomes a toast, and the buttons keep their
        // earlier state.
        view.post { ToastUtils.showToast(e.message) }
    } finally {
        // Runs on success and failure alike, so the toggle can never stay locked.
        model.markAsReadEnabled.set(true)
    }
}
