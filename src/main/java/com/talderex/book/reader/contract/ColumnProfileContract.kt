/*
 * Contract between a column's profile screen and its presenter. The presenter loads the column
 * header, chapter list, latest and last-read chapters, comments, similar works and the read-count
 * tip. The view receives each result through its matching populate or show method. The view also
 * reports loading, refresh and error states. Both sides expose displayOption, so the chapter
 * display settings changed by the toggles can be read from either.
 */
package com.talderex.book.reader.contract

import com.talderex.book.reader.entity.ReadCountTip
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.entity.profile.MixComments
import com.talderex.book.reader.entity.profile.SimilarWorksEntityV2
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.viewbinder.ColumnChapterItemViewBinder

interface ColumnProfileContract {
    interface View {
        /**
         * The view is given its presenter here instead of building one.
         */
        fun setPresenter(_p: Presenter)

        fun onShelfDataChange(column: WorksV2)

        fun populateCommentListData(data: List<MixComments>, total: Int)
        fun populateChapterListData(data: List<TocItem>, hasMore: Boolean)
        fun populateSimilarWorksListData(data: SimilarWorksEntityV2)
        fun populateHeaderData(data: WorksV2)
        fun populateLatestChapterData(data: TocItem)
        /**
         * Receives the chapter that loading up to the last-read chapter stops at.
         */
        fun populateChapterTillLastRead(data: TocItem)

        fun showRefreshErrorToast(e: Throwable)
        fun showRefreshSuccessToast()

        fun showListLoading()
        fun hideListBottomLoad()
        fun notifyListLoadingStart()
        fun notifyListLoadingEnd()
        fun notifyListLoadingFailed()
        fun refreshChapterListData()

        fun showErrorPage(e: Throwable?)
        fun findLastReadChapter()

        fun displayOption(): ColumnChapterItemViewBinder.ChapterDisplayOption

        fun showReadCountTip(data: ReadCountTip?)
        fun showRefreshPivot()
        fun hideRefreshPivot()
    }

    interface Presenter {
        fun loadComments()
        /**
         * The flags let one call serve the first load and a manual pull-to-refresh; both default
         * to false.
         */
        fun loadChapter(columnId: Int, pullRefreshManually: Boolean = false, isFirstLoad: Boolean = false)
        fun loadColumn(columnId: Int, forceUpdate: Boolean = false)
        /**
         * reverse defaults to true.
         */
        fun resetLister(reverse: Boolean = true)

        fun loadSimilarWorks()

        fun refreshInfoData(columnId: Int)

        fun hasMoreChapters(): Boolean

        fun loadLatestChapter(columnId: Int)

        /**
         * Loads chapters in pages of limit items from offset start until the last-read chapter is
         * reached, reported through populateChapterTillLastRead.
         */
        fun loadMoreChapterTillLastReadChapter(columnId: Int, limit: Int, start: Int)

        fun toggleReverseDisplay()
        fun toggleAbstractDisplay()

        fun displayOption(): ColumnChapterItemViewBinder.ChapterDisplayOption

        fun loadReadCountTip()

    }
}
