/*
 * Searches a book's text for a query by splitting each content chapter's paragraph keys into
 * THREAD_COUNT slices and running each slice as an InReaderSearchTask on a shared executor. A
 * CountDownLatch makes the caller wait for every task before the futures' lists are joined in
 * slice order. The lister runs this search for every chapter of one book and caches the combined
 * list in lastResult; an empty query returns that cached list instead of searching. currentResult
 * holds the one selected hit, and changing it posts a SearchFinishButton event. The range helpers
 * pick out the selected or cached hits that fall on a page. Because lister is a single shared
 * instance, getLister must set the book and query before each load.
 */
package com.talderex.book.reader.repo

import android.text.TextUtils
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.chapter.Chapter
import com.talderex.book.reader.content.chapter.ContentChapter
import com.talderex.book.reader.content.page.Range
import com.talderex.book.reader.entity.InReaderSearchResult
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.executor.TaggedRunnableExecutor
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.task.InReaderSearchTask
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future

object ReaderSearchRepo : BaseManager<@JvmSuppressWildcards InReaderSearchResult>(InReaderSearchResult::class.java) {
    @get:JvmName("lastResultProperty")
    var lastResult: List<InReaderSearchResult>? = null

    fun getLastResult() = lastResult
    private var currentResult: InReaderSearchResult? = null
    private val CPU_COUNT = Runtime.getRuntime().availableProcessors()
    /**
     * Clamps CPU_COUNT - 1 into 2..4: 8 processors give min(7, 4) = 4, and 2 processors give
     * max(2, 1) = 2.
     */
    val CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4))
    val MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1
    val THREAD_COUNT = CORE_POOL_SIZE

    private val SEARCH_EXCUTOR = TaggedRunnableExecutor(
        "search_in_reader",
        THREAD_COUNT,
        10
    )


    /**
     * Returns null when the paragraph id resolves to no paragraph; otherwise position is the first
     * index of q, or -1 when q is absent, and it is passed on either way.
     */
    fun findStringInPara(
        booksId: Int,
        q: String,
        packageId: Int,
        chapter: Chapter,
        paraId: Long
    ): InReaderSearchResult? {
        val paraIndex = chapter.getParagraphIndexByParagraphId(paraId)
        val paraJson = chapter.getParagraph(paraIndex) ?: return null
        val result = paraJson.text.toString()
        val position = result.indexOf(q)
        return InReaderSearchResult.generateQueryResult(
            booksId,
            packageId,
            paraId,
            paraIndex,
            result,
            position,
            q
        )
    }

    /**
     * Returns an empty list when the book is missing, the chapter is not a ContentChapter, it has
     * no paragraph map, or q is empty.
     */
    fun findStringInChapter(booksId: Int, q: String, packageId: Int): List<InReaderSearchResult> {
        val drawer = mutableListOf<InReaderSearchResult>()
        val book = Book.get(booksId)
        val chapter =
            book?.getChapterById(packageId) as? ContentChapter ?: return listOf<InReaderSearchResult>()
        val paraJsonMap = chapter.paraIndexToParaJsonMap ?: return listOf<InReaderSearchResult>()
        if (TextUtils.isEmpty(q)) return drawer
        //it.slice return a new list

        //generate slice
        val keyArr = paraJsonMap.keys.toList()

        // One count per submitted task, so await() returns only after every task's callback has
        // counted down.
        val latch = CountDownLatch(THREAD_COUNT)
        var futures = arrayOfNulls<Future<*>>(THREAD_COUNT)
        for ( i in 0 until THREAD_COUNT) {
            // With 10 keys and 4 threads, step is 2 and the slices are [0,2), [2,4), [4,6) and
            // [6,10); with fewer keys than threads, step is 0 and only the last slice gets any
            // keys.
            val step = keyArr.size / THREAD_COUNT
            val lowerBound = i * step
            // the last slice also takes the keys left over by the division
            val upperBound = if (i == THREAD_COUNT - 1) keyArr.size else (i + 1) * step
            val slice = keyArr.slice(lowerBound until upperBound)
            Logger.d("slice ${lowerBound..upperBound}, keyArr ${slice.size}, total ${keyArr.size}")
            val f = SEARCH_EXCUTOR.submit(InReaderSearchTask(
                booksId,
                q,
                slice,
                paraJsonMap,
                packageId
            ) {
                latch.countDown()
            })
            futures[i] = f
        }
        latch.await()
        // get() runs after the latch, and the futures are read in slice order, so hits keep the
        // key order of the map.
        for ( future in futures){
            @Suppress("UNCHECKED_CAST")
            drawer += future!!.get() as MutableList<InReaderSearchResult>
        }
        return drawer
    }

    private val lister = object : LocalListerWrapper<InReaderSearchResult>() {
        var mBookId = 0
        var q = ""

        override fun loadMore(): List<InReaderSearchResult> {
            return loadAll()
        }

        override fun hasMore() = false

        override fun getLoadedCount() = 0

        // Skips the search and returns the cache when q is empty and lastResult is set; otherwise
        // it clears the selected hit and searches the chapters one after another, each one in
        // parallel.
        override fun loadAll(): List<InReaderSearchResult> {

            val historyResult = lastResult
            if (TextUtils.isEmpty(q) && historyResult != null) {
                return historyResult
            }
            clearCurrentResult()
            val startTs = System.currentTimeMillis()
            // Same slicing and latch logic as the outer findStringInChapter, but it takes the
            // paragraph map directly and uses mBookId.
            fun findStringInChapter(
                q: String,
                paraJsonMap: Map<Int, String>,
                packageId: Int
            ): List<InReaderSearchResult> {
                val drawer = mutableListOf<InReaderSearchResult>()
                if (TextUtils.isEmpty(q)) return drawer
                //it.slice return a new list

                //generate slice
                val keyArr = paraJsonMap.keys.toList()

                val latch = CountDownLatch(THREAD_COUNT)
                var futures = arrayOfNulls<Future<*>>(THREAD_COUNT)
                for ( i in 0 until THREAD_COUNT) {
                    val step = keyArr.size / THREAD_COUNT
                    val lowerBound = i * step
                    // the last slice also takes the keys left over by the division
                    val upperBound = if (i == THREAD_COUNT - 1) keyArr.size else (i + 1) * step
                    val slice = keyArr.slice(lowerBound until upperBound)
                    Logger.d("slice ${lowerBound..upperBound}, keyArr ${slice.size}, total ${keyArr.size}")
                    val f = SEARCH_EXCUTOR.submit(InReaderSearchTask(
                        mBookId,
                        q,
                        slice,
                        paraJsonMap,
                        packageId
                    ) {
                        latch.countDown()
                    })
                    futures[i] = f
                }
                latch.await()
                for ( future in futures){
                    @Suppress("UNCHECKED_CAST")
                    drawer += future!!.get() as MutableList<InReaderSearchResult>
                }
                return drawer
            }

            val result = mutableListOf<InReaderSearchResult>()
            Book.get(mBookId)?.let { book ->
                book.contentChapters.forEach {
                    result.addAll(
                        findStringInChapter(
                            q,
                            it.paraIndexToParaJsonMap,
                            it.packageId
                        )
                    )
                }
                Logger.d("findStringInChapter indexOf elapsed: ${System.currentTimeMillis() - startTs}, count = ${result.size}")
            } ?: return result
            lastResult = result
            return result
        }
    }

    /**
     * With the default empty query, the next load returns lastResult when it is set.
     */
    fun getLister(mBookId: Int = 0, q: String = ""): ILister<InReaderSearchResult> {
        lister.mBookId = mBookId
        lister.q = q
        return lister
    }

    fun setCurrentResult(result: InReaderSearchResult, show:Boolean = false) {
        currentResult = result
        EventBusUtils.post(SearchFinishButton(show))
    }

    fun getCurrentResult() =  currentResult

    fun clearCurrentResult(){
        currentResult = null
        EventBusUtils.post(SearchFinishButton(false))
    }

    /**
     * Matches when either the start or the end of the hit lies in range, so a hit that spans two
     * pages is found on both.
     */
    fun getResultInRange(range: Range): InReaderSearchResult? {
        val pos = currentResult
        val posValid = pos != null && (Range.contains(range, pos.position) ||
                Range.contains(range, pos.range.endPosition))
        return if (posValid) pos else null
    }

    /**
     * Null when no search result is cached.
     */
    fun getResultListInRange(range: Range): List<InReaderSearchResult>? {
        return lastResult?.filter {
            Range.contains(range, it.position) ||
                    Range.contains(range, it.range.endPosition)
        }
    }

    fun clearHistoryResult() {
        lastResult = null
    }

    class SearchFinishButton(val showFinishedButton: Boolean)
}
