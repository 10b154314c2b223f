package com.talderex.book.reader.content

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.talderex.book.reader.app.App
import com.talderex.book.reader.content.chapter.Chapter
import com.talderex.book.reader.content.chapter.ContentChapter
import com.talderex.book.reader.content.chapter.MetaChapter
import com.talderex.book.reader.content.chapter.TextChapter
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.content.page.PageInfo
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.content.page.Range
import com.talderex.book.reader.content.paragraph.Paragraph
import com.talderex.book.reader.data.BookDataStoreManager
import com.talderex.book.reader.data.DataStore
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.reader.PackMeta
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.location.Toc
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.repo.PackMetaManager
import java.util.concurrent.ConcurrentHashMap

/**
 * A works opened for reading: its data ([WorksData], the manifest, the table of contents) and,
 * once [BookForPaging] has laid it out for a [PageMetrics], its chapters and their pages. Pages
 * are numbered through the whole book from 0; a book that has been paged is kept by its id
 * ([get]) until it is removed.
 */
class Book(val worksData: WorksData, tocData: MutableLiveData<Toc>?, private val dataStore: DataStore) {
    enum class ImageSize { NORMAL, LARGE }

    val bookId: Int = worksData.worksId

    val tocData: MutableLiveData<Toc> = tocData ?: MutableLiveData()

    @Volatile
    var chapters: List<Chapter> = emptyList()
        private set

    @Volatile
    var pageMetrics: PageMetrics? = null

    private var closed = false

    val manifest: Manifest
        get() = worksData.manifest

    @JvmName("manifest")
    fun getManifest(): Manifest = manifest

    @JvmName("bookIdOf")
    fun getBookId(): Int = bookId

    /** The table of contents as last loaded, else the one cached on this device. */
    val toc: Toc
        get() = tocData.value ?: Toc.getTocFromCache(bookId)

    val chapterCount: Int
        get() = chapters.size

    val contentChapters: List<ContentChapter>
        get() = chapters.filterIsInstance<ContentChapter>()

    val pageCount: Int
        get() = chapters.sumOf { it.pageCount }

    val paragraphCount: Int
        get() = contentChapters.sumOf { it.paragraphCount }

    fun swapBook(paged: BookForPaging) {
        val old = chapters
        chapters = paged.chapters
        old.filter { it !in chapters }.forEach { it.releaseContents() }
    }

    /** Lays the book out again for these metrics; the pages replace the current ones when done. */
    @JvmOverloads
    fun startNewPagingTask(pageMetrics: PageMetrics, lifecycleOwner: LifecycleOwner? = null) {
        val paging = BookForPaging(this, pageMetrics)
        lifecycleOwner?.let { paging.attachLifecycleOwner(it) }
        paging.startBookPagingTask()
    }

    fun syncTocSafe(): Toc? = Toc.getTocFromRemoteSilently(bookId)?.also { tocData.postValue(it) }

    fun syncManifest(): Manifest? =
        Manifest.loadFromNetworkSafeSilently(bookId, manifest.is_preview)?.also { WorksData.get(it) }

    fun syncPackMeta(vararg packageIds: Int): List<PackMeta>? = try {
        PackMetaManager.loadPackagesFromRemote(bookId, *packageIds)
    } catch (e: Exception) {
        Logger.e(e)
        null
    }

    /** Marks the packages' entries of the table of contents owned, as a purchase of them does. */
    fun markTocItemPurchased(worksId: Int, vararg packageIds: Int) {
        if (worksId != bookId) return
        val toc = tocData.value ?: return
        packageIds.forEach { toc.getTocById(it)?.hasOwned = true }
        tocData.postValue(toc)
    }

    fun closeBook() {
        if (!closed) {
            closed = true
            chapters.forEach { it.releaseContents() }
            BookDataStoreManager.closeDataStore(dataStore)
        }
    }

    // ---- chapters

    fun getChapterByIndex(index: Int): Chapter? = chapters.getOrNull(index)

    fun getChapterIndex(packageId: Int): Int = chapters.indexOfFirst { it.packageId == packageId }

    /** The package id of the chapter at [packageIndex] in the book's order (a Position's packageIndex). */
    fun getPackageId(packageIndex: Int): Int = chapters[packageIndex].packageId

    fun getChapterById(packageId: Int?): Chapter? = packageId?.let { id -> chapters.firstOrNull { it.packageId == id } }

    fun <T : Chapter> getChapterByType(type: Class<T>): T? = chapters.firstOrNull { type.isInstance(it) }?.let(type::cast)

    /** The first page of each chapter, and the page count as the last entry. */
    private fun chapterStarts(): IntArray {
        val list = chapters
        val starts = IntArray(list.size + 1)
        for (i in list.indices) {
            starts[i + 1] = starts[i] + list[i].pageCount
        }
        return starts
    }

    fun getChapterIndexByPage(page: Int): Int {
        val starts = chapterStarts()
        for (i in 0 until starts.size - 1) {
            if (page < starts[i + 1]) return i
        }
        return starts.size - 2
    }

    fun getChapterByPage(page: Int): Chapter? = chapters.getOrNull(getChapterIndexByPage(page))

    /** The package id of the chapter holding the page, 0 when there is none. */
    fun getChapterIdByPage(page: Int): Int = getChapterByPage(page)?.packageId ?: 0

    private fun firstPageOf(chapterIndex: Int): Int = chapterStarts().let { it[chapterIndex.coerceIn(0, it.size - 1)] }

    // ---- pages and positions

    fun getPageInfo(page: Int): PageInfo {
        val index = getChapterIndexByPage(page)
        val chapter = chapters.getOrNull(index) ?: return PageInfo()
        if (chapter is MetaChapter) frontPageInfo()?.let { return it }
        return chapter.getPageInfo(page - firstPageOf(index)).also { it.packageIndex = index }
    }

    /**
     * The front page shows no text of its own: it starts where the text does (speech started from
     * it reads from there) and holds none of it (it ends before its start).
     */
    private fun frontPageInfo(): PageInfo? {
        val start = getPositionForChapter(contentChapters.firstOrNull())?.takeIf { it.isValid } ?: return null
        return PageInfo().apply {
            packageId = start.packageId
            packageIndex = start.packageIndex
            startParaIndex = start.paragraphIndex
            startParaId = start.paragraphId
            startOffset = start.paragraphOffset
            endParaIndex = startParaIndex
            endParaId = startParaId
            endOffset = startOffset - 1
        }
    }

    fun getPositionForPage(page: Int): Position {
        val index = getChapterIndexByPage(page)
        val chapter = chapters.getOrNull(index) ?: return Position()
        if (chapter !is ContentChapter) {
            return Position(chapter.packageId, index, -1, 0, 0)
        }
        return getPageInfo(page).startPosition()
    }

    fun getPositionForChapter(chapter: Chapter?): Position? {
        chapter ?: return null
        return getPositionForPage(firstPageOf(chapters.indexOf(chapter).takeIf { it >= 0 } ?: return null))
    }

    fun getPositionForChapter(packageId: Int): Position? = getPositionForChapter(getChapterById(packageId))

    /**
     * The page holding the position; -1 when it is in no chapter of the book, as a position of no
     * paragraph (a new progress, -1/-1/0, whose package id is the front page's) is not.
     */
    fun getPageForPosition(position: Position?): Int {
        position ?: return 0
        if (position.paragraphIndex < 0 && position.paragraphId < 0) return -1
        val index = getChapterIndex(position.packageId).takeIf { it >= 0 } ?: return -1
        val chapter = chapters[index]
        // A position kept by id only (a saved progress) finds its paragraph by the id.
        val paragraphIndex = if (position.paragraphIndex >= 0 || chapter !is ContentChapter) position.paragraphIndex
            else chapter.getParagraphIndexByParagraphId(position.paragraphId)
        val inChapter = if (chapter is ContentChapter && paragraphIndex >= 0) {
            chapter.getPageIndexByParagraph(paragraphIndex, position.paragraphOffset)
        } else {
            0
        }
        return firstPageOf(index) + inChapter
    }

    /**
     * The position [offset] printable characters after [position] (as the book's text from it
     * counts them, paragraph after paragraph), at most the end of its chapter.
     */
    fun getPositionByOffset(position: Position, offset: Int): Position {
        val chapter = getChapterById(position.packageId) as? ContentChapter ?: return Position(position)
        var index = if (position.paragraphIndex >= 0) position.paragraphIndex
            else chapter.getParagraphIndexByParagraphId(position.paragraphId).coerceAtLeast(0)
        var left = position.paragraphOffset + offset
        val last = chapter.paragraphCount - 1
        while (index <= last) {
            val length = chapter.getParagraph(index)?.printableText?.length ?: 0
            if (left < length) return positionIn(chapter, index, left)
            left -= length
            index++
        }
        return getChapterEndPosition(chapter.packageId)?.takeIf { index >= last } ?: Position(position)
    }

    /** The last character of the chapter's last paragraph. */
    fun getChapterEndPosition(packageId: Int): Position? {
        val chapter = getChapterById(packageId) as? ContentChapter ?: return null
        val last = chapter.paragraphCount - 1
        if (last < 0) return null
        val length = chapter.getParagraph(last)?.printableText?.length ?: 0
        return positionIn(chapter, last, maxOf(length - 1, 0))
    }

    /** The start of the chapter after the position's. */
    fun getNextChapterPoistion(position: Position): Position? =
        chapters.getOrNull(getChapterIndex(position.packageId) + 1)?.let { getPositionForChapter(it) }

    /** The page of the book the chapter starts at. */
    fun getPageIndexInBook(chapter: Chapter): Int = firstPageOf(chapters.indexOf(chapter).coerceAtLeast(0))

    private fun positionIn(chapter: ContentChapter, index: Int, offset: Int) =
        Position(chapter.packageId, getChapterIndex(chapter.packageId), chapter.getParagraph(index)?.id ?: -1, index, offset)

    fun getTocForPage(page: Int): TocItem? = toc.getTocItemForPosition(getPositionForPage(page))

    /** The start of the table of contents entry before the one of this page. */
    fun getPrevTocPosition(page: Int): Position? {
        val list = toc.tocList ?: return null
        val current = getTocForPage(page) ?: return null
        val prev = list.getOrNull(list.indexOf(current) - 1) ?: return null
        return tocPosition(prev)
    }

    fun getNextTocPosition(page: Int): Position? {
        val list = toc.tocList ?: return null
        val current = getTocForPage(page)
        val next = (if (current == null) list.firstOrNull() else list.getOrNull(list.indexOf(current) + 1)) ?: return null
        return tocPosition(next)
    }

    /** Where the entry starts in the paged book; null when its chapter is not in the book. */
    fun tocPosition(item: TocItem): Position? {
        val chapter = getChapterById(item.packageId) as? ContentChapter ?: return getPositionForChapter(item.packageId)
        val paragraphIndex = chapter.getParagraphIndexByParagraphId(item.paragraphId).coerceAtLeast(0)
        return Position(item.packageId, chapters.indexOf(chapter), item.paragraphId, paragraphIndex, 0)
    }

    // ---- paragraphs and text

    fun getParagraph(position: Position?): Paragraph? {
        position ?: return null
        return (getChapterById(position.packageId) as? ContentChapter)?.getParagraph(position.paragraphIndex)
    }

    fun getParagraph(chapterIndex: Int, paragraphIndex: Int): Paragraph? =
        (chapters.getOrNull(chapterIndex) as? ContentChapter)?.getParagraph(paragraphIndex)

    /** The ids of the paragraphs a page shows (in part or whole). */
    fun getParasIdInPage(pageInfo: PageInfo): List<Long> {
        val chapter = getChapterById(pageInfo.packageId) as? ContentChapter ?: return emptyList()
        val end = minOf(pageInfo.endParaIndex, chapter.paragraphCount - 1)
        return (pageInfo.startParaIndex..end).mapNotNull { chapter.getParagraph(it)?.id }
    }

    /** The paragraphs of the content chapters before the position's, and those up to it in its own. */
    fun getParagraphCountByPosition(position: Position?): Int {
        position ?: return 0
        var count = 0
        for (chapter in chapters) {
            if (chapter.packageId == position.packageId) {
                return count + maxOf(position.paragraphIndex + 1, 0)
            }
            if (chapter is ContentChapter) count += chapter.paragraphCount
        }
        return count
    }

    /**
     * The paragraphs read up to the end of this page; a page of no content chapter counts up to the
     * end of the closest content chapter before it.
     */
    fun getParagraphCountByPageRoundToClosestContentChapter(page: Int): Int {
        val index = getChapterIndexByPage(page)
        val chapter = chapters.getOrNull(index) ?: return 0
        if (chapter is ContentChapter) {
            return getParagraphCountByPosition(getPageInfo(page).endPosition().also {
                it.paragraphIndex = minOf(it.paragraphIndex, chapter.paragraphCount - 1)
            })
        }
        return chapters.take(index).filterIsInstance<ContentChapter>().sumOf { it.paragraphCount }
    }

    private fun textChaptersIn(range: Range): List<TextChapter> {
        val start = getChapterIndex(range.startPosition.packageId)
        val end = getChapterIndex(range.endPosition.packageId)
        if (start < 0 || end < start) return emptyList()
        return chapters.subList(start, end + 1).filterIsInstance<TextChapter>()
    }

    fun getText(range: Range): CharSequence? = getTextWithFallback(range, true)

    /** The text of the range over the chapters it spans; null when it is in no text chapter. */
    fun getTextWithFallback(range: Range, ignoreTitle: Boolean): CharSequence {
        val parts = textChaptersIn(range).map { it.getText(range, ignoreTitle) }
        if (parts.isEmpty()) return ""
        return parts.joinToString(if (ignoreTitle) "\n" else "")
    }

    fun getParagraphsInRange(range: Range, ignoreTitle: Boolean): List<Paragraph> =
        textChaptersIn(range).flatMap { it.getParagraphsInRange(range, ignoreTitle) }

    companion object {
        private val books = ConcurrentHashMap<Int, Book>()

        @JvmStatic
        operator fun get(worksId: Int): Book? = books[worksId]

        /** Keeps a paged book; answers the one it replaces. */
        @JvmStatic
        fun put(book: Book): Book? = books.put(book.bookId, book).takeIf { it !== book }

        @JvmStatic
        fun remove(book: Book?) {
            book ?: return
            books.remove(book.bookId, book)
            book.closeBook()
        }

        /**
         * The open book, else one opened from what this device holds and laid out for the last
         * metrics; it is dropped when the lifecycle ends.
         */
        @JvmStatic
        fun peek(worksId: Int, lifecycle: Lifecycle?): Book? {
            get(worksId)?.let { return it }
            val manifest = Manifest.getFromCacheSafe(worksId) ?: return null
            val book = Book(WorksData.get(manifest), null, BookDataStoreManager.openDataStore(worksId))
            book.tocData.postValue(getTocFromLocalOrRemote(worksId))
            book.startNewPagingTask(PageMetrics.getLast())
            lifecycle?.let { App.get().runOnUiThread { it.addObserver(BookCompanionPeekClosure2x1(book)) } }
            return book
        }

        @JvmStatic
        fun getTocFromLocalOrRemote(worksId: Int): Toc = Toc.getTocFromLocalOrRemote(worksId) ?: Toc(worksId)

        /** The comment page after a content chapter of a column has an id below -200. */
        @JvmStatic
        fun getCommentChapterIdByContentChapter(packageId: Int): Int = -200 - packageId

        @JvmStatic
        fun getContentChapterIdByCommentChapter(commentChapterId: Int): Int = -200 - commentChapterId
    }
}
