/*
 * Drives the column profile screen: each load method runs repository or lister work in an Anko
 * doAsync block, then hands the result to the view on the UI thread, either directly or through a
 * separate closure object. The chapter list is paged through one shared lister whose data filter
 * follows the reverse flag in the shared display option, so toggling reverse resets the lister
 * before reloading. Chapter pages longer than CHAPTER_SIZE are cut to that size before they reach
 * the view. The presenter registers itself with the view when it is constructed.
 */
package com.talderex.book.reader.presenter

import com.talderex.book.reader.content.Book
import com.talderex.book.reader.contract.ColumnProfileContract
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.repo.AdhocRepo
import com.talderex.book.reader.repo.TocRepo
import com.talderex.book.reader.repo.WorksV2Repo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.viewbinder.ColumnChapterItemViewBinder
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class ColumnProfilePresenter(_lister: Lister<TocItem>, _columnProfile: ColumnProfileContract.View, val worksId: Int) : ColumnProfileContract.Presenter {

    /**
     * Every use is a safe call, so with a null lister loadChapter gets a null list and only closes
     * its loading state, and hasMoreChapters returns false.
     */
    private var chapterLister: Lister<TocItem>? = _lister
    /**
     * Public and nullable, and every view update goes through a safe call, so once it is null any
     * async results are dropped instead of reaching the view.
     */
    var columnProfile: ColumnProfileContract.View? = _columnProfile
    /**
     * 全局响应**所有**列表显示状况
     */
    private var _displayOption = ColumnChapterItemViewBinder.ChapterDisplayOption()

    init {
        // Registers this presenter with the view so the view can call back into it.
        columnProfile?.setPresenter(this)
    }

    override fun loadColumn(columnId: Int, forceUpdate: Boolean) {
        // The first lambda is the exception handler and shows the error page with the thrown
        // error; forceUpdate picks the remote fetch over WorksV2Repo.get.
        doAsync({
            columnProfile?.showErrorPage(it)
        }) {
            val data = if (forceUpdate) WorksV2Repo.getFromRemote(columnId) else WorksV2Repo.get(columnId)
            uiThread {
                columnProfile?.populateHeaderData(data)
            }
        }
    }


    override fun refreshInfoData(columnId: Int) {
        doAsync(task = ColumnProfilePresenterRefreshInfoDataClosure(columnId, this))
    }


    override fun loadReadCountTip() {
        doAsync {
            val readCountTip = AdhocRepo.readCountTip
            uiThread(ColumnProfilePresenterLoadReadCountTipClosure1x1(this@ColumnProfilePresenter, readCountTip))
        }
    }


    override fun loadLatestChapter(columnId: Int) {
        doAsync(ColumnProfilePresenterLoadLatestChapterClosure, ColumnProfilePresenterLoadLatestChapterClosure2(columnId, this))
    }


    override fun loadChapter(columnId: Int, pullRefreshManually: Boolean, isFirstLoad: Boolean) {
        doAsync({
            columnProfile?.notifyListLoadingFailed()
            columnProfile?.hideListBottomLoad()
            columnProfile?.showRefreshErrorToast(it)
            if (pullRefreshManually) {
                // 关闭手动刷新的 pivot
                columnProfile?.hideRefreshPivot()
            }
        }) {

            // 列表 item 加载状态
            columnProfile?.notifyListLoadingStart()
            // 列表整体的显示状态
            columnProfile?.showListLoading()
            chapterLister?.let {
                // Sets the lister's filter from the current reverse flag before fetching, so the
                // page order matches the display option.
                TocRepo.setCorrectDataFilterForLister(it, _displayOption.isReverse)
            }
            val list: List<TocItem>? = chapterLister?.loadMore()
            uiThread {
                // 关闭手动刷新的 pivot
                columnProfile?.hideRefreshPivot()
                // The null check and the !! below go together, so list is non-null and non-empty
                // past this point; a null or empty page skips population but still ends the
                // loading state below.
                if (!(list.isNullOrEmpty())) {
                    list!!.forEach {
                        // 写入 worksId
                        it.worksId = columnId
                    }
                    // 手动刷新时提示成功
                    if (pullRefreshManually) {
                        columnProfile?.showRefreshSuccessToast()
                        // 关闭手动刷新的 pivot
                        columnProfile?.hideRefreshPivot()
                    }
                    // Shows at most CHAPTER_SIZE rows and flags whether more exist: 10 items pass
                    // the first 6 with true, while exactly 6 items pass all 6 with false.
                    if (list.size > CHAPTER_SIZE) {
                        columnProfile?.populateChapterListData(list.subList(0, CHAPTER_SIZE), true)
                    } else {
                        columnProfile?.populateChapterListData(list, false)
                    }
                    // Only the first load asks the view to locate the last read chapter.
                    if (isFirstLoad) {
                        columnProfile?.findLastReadChapter()
                    }
                }
                // 列表 item 加载完成, also for an empty page
                columnProfile?.notifyListLoadingEnd()
                columnProfile?.hideListBottomLoad()
            }
        }
    }

    override fun resetLister(reverse: Boolean) {
        chapterLister?.reset()
    }


    override fun loadComments() {
        doAsync {
            val lister = worksRepo.listMixComments(worksId)
            val list = lister.loadMore()
            // Passes both the first page and the lister that produced it to the closure.
            uiThread(ColumnProfilePresenterLoadCommentsClosure1x1(this@ColumnProfilePresenter, list, lister))
        }
    }


    override fun loadSimilarWorks() {
        doAsync {
            val similarWorksV2 = worksRepo.getSimilarWorksV2(worksId)
            uiThread(ColumnProfilePresenterLoadSimilarWorksClosure1x1(similarWorksV2, this@ColumnProfilePresenter))
        }
    }


    override fun loadMoreChapterTillLastReadChapter(columnId: Int, limit: Int, start: Int) {
        doAsync {
            val allChapters: List<TocItem>? = Book.getTocFromLocalOrRemote(worksId).tocList
            var item: TocItem? = null
            allChapters?.let {
                // item stays null if the table of contents is null or no entry has a packageId
                // equal to columnId; otherwise the first match wins.
                item = it.firstOrNull { it1 ->
                    it1.packageId == columnId
                }
            }
            uiThread(ColumnProfilePresenterLoadMoreChapterTillLastReadChapterClosure1x1(item, this@ColumnProfilePresenter))
        }
    }


    /**
     * Defaults to false when there is no lister.
     */
    override fun hasMoreChapters(): Boolean = chapterLister?.hasMore() ?: false


    override fun displayOption(): ColumnChapterItemViewBinder.ChapterDisplayOption = _displayOption

    override fun toggleAbstractDisplay() {
        _displayOption?.let {
            it.showAbstract = !it.showAbstract
        }
        // Only the flag changes, and the view redraws the rows it already has without any data
        // being fetched again.
        columnProfile?.refreshChapterListData()
    }

    override fun toggleReverseDisplay() {
        _displayOption?.let {
            it.isReverse = !it.isReverse
            // The lister is reset before changeListSequence reloads the list with the flipped
            // order.
            resetLister(it.isReverse)
            changeListSequence(worksId, it.isReverse)
        }
    }

    fun changeListSequence(columnId: Int, reverse: Boolean) {
        doAsync({
            // 关闭手动刷新的 pivot
            columnProfile?.hideRefreshPivot()
        }) {
            columnProfile?.showListLoading()
            // With no lister, nothing is loaded and the refresh pivot is not hidden.
            chapterLister?.let {
                TocRepo.setCorrectDataFilterForLister(it, reverse)
                val list = chapterLister?.loadMore()
                if (!(list.isNullOrEmpty())) {
                    uiThread {
                        list!!.forEach {
                            it.worksId = columnId
                        }
                        if (list.size > CHAPTER_SIZE) {
                            columnProfile?.populateChapterListData(list.subList(0, CHAPTER_SIZE), true)
                        } else {
                            columnProfile?.populateChapterListData(list, false)
                        }
                        columnProfile?.hideRefreshPivot()
                    }
                } else {
                    // An empty page only closes the loading dialog.
                    uiThread { columnProfile?.hideRefreshPivot() }
                }
            }
        }
    }

    companion object {
        /**
         * Row cap for the chapter preview, shared by loadChapter and changeListSequence.
         */
        const val CHAPTER_SIZE = 6
    }

}
