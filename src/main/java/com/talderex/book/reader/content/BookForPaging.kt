/*
 * Builds a book's chapter list from its manifest and then pages the content chapters as one
 * runnable job. Construction copies the manifest, works data and toc from the Book, maps toc
 * paragraph ids to toc indexes and generates chapters. run starts one ChapterPagingTask per
 * qualifying chapter and waits on a shared latch. Paragraph-end callbacks become progress events
 * through the index map. Completion swaps the result into the Book on the UI thread and posts a
 * PagingEndedEvent.
 */
package com.talderex.book.reader.content

import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.talderex.book.reader.app.App
import com.talderex.book.reader.content.chapter.Chapter
import com.talderex.book.reader.content.chapter.CommentChapter
import com.talderex.book.reader.content.chapter.ContentChapter
import com.talderex.book.reader.content.chapter.CorruptedChapter
import com.talderex.book.reader.content.chapter.GalleryChapter
import com.talderex.book.reader.content.chapter.GiftChapter
import com.talderex.book.reader.content.chapter.LastPageChapter
import com.talderex.book.reader.content.chapter.MetaChapter
import com.talderex.book.reader.content.chapter.PreviewChapter
import com.talderex.book.reader.content.chapter.TextChapter
import com.talderex.book.reader.content.pack.PackageData
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.PagingEndedEvent
import com.talderex.book.reader.event.PagingProgressUpdateEvent
import com.talderex.book.reader.executor.TaggedRunnable
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.location.Toc
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.manager.AnnotationManager
import com.talderex.book.reader.manager.BookmarkManager
import com.talderex.book.reader.task.ChapterPagingTask
import com.talderex.book.reader.task.PagingTaskManager
import com.talderex.book.reader.util.LogTag
import com.talderex.book.reader.util.WorksIdentity

import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.CountDownLatch

/**
 * The tag joins the book id with a random UUID, so two pagers for one book get different tags.
 */
class BookForPaging(
    val _book: Book,
    val pageMetrics: PageMetrics,
    val fake: Boolean = false
) : TaggedRunnable("${_book.bookId}-${UUID.randomUUID()}"),
    Chapter.PagingProgressListener {
    /**
     * Set by generateChapters during init and replaced by startBookPagingTaskForPreviewEnd.
     */
    lateinit var chapters: List<Chapter>
        private set
    /**
     * Counts progress callbacks whose paragraph id is in the toc map; it only grows and is never
     * reset.
     */
    private var pagedParaCount: Int = 0
    private val manifest: Manifest
    private val worksData: WorksData
    private var tocList: List<TocItem>? = null
    private val bookId: Int
    private val identities: Int
    /**
     * Synchronized because the UI thread fills it in attachLifecycleOwner while sendProgressEvent
     * reads it on the reporting thread; a paragraph id listed twice keeps its last index.
     */
    private val paraIdToTocIndexMap: MutableMap<Long, Int> = Collections.synchronizedMap(LinkedHashMap())
    private val tocTotalSize: Int
        get() = tocList?.size ?: 0

    /**
     * Does nothing if the toc was present at call time; otherwise waits for the first Toc with a
     * non-null tocList, rebuilds the index and unregisters itself, on the UI thread where LiveData
     * observers must be added.
     */
    fun attachLifecycleOwner(lifecycle: LifecycleOwner) {
        App.get().runOnUiThread {
            if (tocList.isNullOrEmpty()) {
                Logger.d("tocList is empty,attach lifeCycleOwner")
                // 等tocData准备好之后，如果tocList不为空，就赋值并重建段落索引
                _book.tocData?.observe(lifecycle, object : Observer<Toc> {
                    override fun onChanged(t: Toc) {
                        t.tocList?.let {
                            tocList = it
                            Logger.d("old tocList is empty,update paragraph index")
                            initParagraphIndexMap()
                            _book.tocData.removeObserver(this)
                        }
                    }
                })
            }
        }

    }

    init {
        manifest = _book.manifest
        worksData = _book.worksData
        tocList = _book.toc.tocList
        bookId = manifest.id
        identities = manifest.identities
        initParagraphIndexMap()
        generateChapters()
    }

    private fun initParagraphIndexMap() {
        if (tocList.isNullOrEmpty()) {
            Logger.d("tocList is empty")
        }
        tocList?.forEachIndexed { index, tocItem ->
            paraIdToTocIndexMap[tocItem.paragraphId] = index
        }
    }

    /**
     * Order: meta chapter unless essay, gift chapter if the manifest has a gift, one chapter per
     * package (each ContentChapter followed by a comment chapter for column or serial works), then
     * a last-page chapter unless essay.
     */
    private fun generateChapters() {
        val chapters: MutableList<Chapter> = mutableListOf()
        val isEssay = WorksIdentity.isEssay(identities)
        val isGift = manifest.gift != null
        val isGallery = WorksIdentity.isGallery(identities)
        val isYkx = WorksIdentity.isColumnOrSerial(identities)
        if (!isEssay) {
            chapters.add(MetaChapter(bookId).apply { book = _book })
        }
        if (isGift) {
            chapters.add(GiftChapter(bookId).apply { book = _book })
        }
        for (meta in manifest.packages) {
            // Registered for every package, including ones that end up as preview or corrupted
            // chapters.
            ContentChapter.addMetaInfo(meta)
            val packageId = meta.packageId
            val chapter: Chapter =
                if (!isPackageReady(worksData.getPackageData(packageId)) || TextUtils.isEmpty(meta.etag)) {
                    if (isYkx) {
                        PreviewChapter(bookId, packageId)
                    } else {
                        CorruptedChapter(bookId, packageId)
                    }
                } else {
                    if (isGallery) {
                        GalleryChapter(
                            bookId,
                            packageId,
                            meta.etag,
                            pageMetrics
                        )
                    } else {
                        TextChapter(bookId, packageId, meta.etag, pageMetrics)
                    }
                }
            if (chapter is PreviewChapter && !isYkx) {
                continue
            }
            chapter.book = _book
            chapters.add(chapter)
            if (chapter is ContentChapter && isYkx) {
                chapters.add(
                    CommentChapter(
                        bookId,
                        Book.getCommentChapterIdByContentChapter(
                            meta.packageId
                        )
                    ).apply { book = _book })
            }
        }
        if (!isEssay) {
            chapters.add(LastPageChapter(bookId).apply { book = _book })
        }
        this.chapters = chapters
    }

    private fun isPackageReady(pack: PackageData): Boolean {
        return pack.isPackageReady
    }

    fun startBookPagingTask() {
        PagingTaskManager.submitMasterTask(this, bookId)
    }

    /**
     * Replaces the whole chapter list, so the later swap into the Book carries only this chapter.
     */
    fun startBookPagingTaskForPreviewEnd() {
        val chapter = LastPageChapter(bookId)
        chapter.book = _book
        chapters = listOf(chapter)
        startBookPagingTask()
    }

    /**
     * On the UI thread the paged chapters go into the Book, which Book.put registers, returning
     * any previous instance whose chapters are reported as the old ones.
     */
    private fun afterAllTasksDone() {
        App.get().runOnUiThread {
            _book.swapBook(this@BookForPaging)
            _book.pageMetrics = pageMetrics
            val oldBook = Book.put(_book)
            // The event flag is true when the metrics strings differ; with no previous book the
            // old side is null, so a first paging reports true.
            val old = oldBook?.chapters ?: emptyList()
            // 标记排版参数是否与旧书不同
            EventBusUtils.post(
                PagingEndedEvent(
                    _book, old, chapters,
                    _book.pageMetrics?.toString() != oldBook?.pageMetrics?.toString()
                    , fake, pageMetrics
                )
            )
            // Bookmark and annotation indexes are refreshed off the UI thread after the end event
            // is posted.
            doAsync {
                BookmarkManager.ofWorks(bookId).updateIndex()
                AnnotationManager.ofWorks(bookId).updateIndex()
            }
        }
    }


    /**
     * Paragraphs outside the toc map are ignored. For a three-package non-serial work with a
     * 10-entry toc, the fourth matched paragraph reports 4 of 10; otherwise a paragraph at toc
     * index 4 reports 4 of 10.
     */
    private fun sendProgressEvent(paragraphId: Long) {
        paraIdToTocIndexMap[paragraphId]?.let {
            pagedParaCount++
            // 多包且非连载时按已排段落数计进度
            val index =
                if (manifest.packages.size > 1 && !WorksIdentity.isColumnOrSerial(manifest.identities)) {
                    pagedParaCount
                } else {
                    it
                }
            EventBusUtils.post(
                PagingProgressUpdateEvent(
                    bookId,
                    index,
                    tocTotalSize
                )
            )
        }
    }

    override fun onOneParagraphEnd(worksId: Int, chapterId: Int, pageNo: Int, paragraphId: Long) {
        sendProgressEvent(paragraphId)
    }

    /**
     * Chapter completion is tracked by the latch in run instead.
     */
    override fun onChapterSuccessEnd(worksId: Int, chapterId: Int) {}
    /**
     * Only ContentChapters with a non-empty eTag are paged and report progress here. await has no
     * timeout, so this blocks until every task counts the shared latch down; with no qualifying
     * chapter the count is zero and completion follows at once.
     */
    override fun run() {
        val ftc: MutableList<ContentChapter> = ArrayList()
        for (c in chapters) if (c is ContentChapter && !TextUtils.isEmpty(c.eTag)) {
            c.pagingProgressListener = this
            ftc.add(c)
        }
        Logger.amonsul(
            LogTag.BOOK_PAGING,
            "status" to "start",
            "chapters" to ftc
        )
        val cdl = CountDownLatch(ftc.size)
        for (c in ftc) {
            PagingTaskManager.foregroundPaging(
                ChapterPagingTask(
                    c, cdl
                )
            )
        }
        cdl.await()
        afterAllTasksDone()
    }

}
