package com.talderex.book.reader.location

import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.chapter.ContentChapter
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.content.paragraph.Paragraph
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.ProgressManager
import com.talderex.book.reader.repo.TocRepo
import org.json.JSONObject

/**
 * A works' table of contents: its entries in reading order, looked up by package and by
 * position. Loaded through [TocRepo] (memory, disk, then the server).
 */
class Toc(val worksId: Int, val tocList: List<TocItem>? = null) {

    fun getTocById(packageId: Int): TocItem? = tocList?.firstOrNull { it.packageId == packageId }

    /**
     * The paragraph index of an entry inside its chapter, once the book is paged; -1 before.
     */
    private fun paragraphIndexOf(item: TocItem): Int {
        val chapter = Book.get(worksId)?.getChapterById(item.packageId) as? ContentChapter ?: return -1
        return chapter.getParagraphIndexByParagraphId(item.paragraphId)
    }

    /**
     * The last entry above maxLevel that starts at or before the position: the title the
     * position is read under.
     */
    fun getTocItemForPosition(position: Position?, maxLevel: Int = Int.MAX_VALUE): TocItem? {
        position ?: return null
        val list = tocList ?: return null
        val packageOrder = list.map { it.packageId }.distinct()
        val packageIndex = packageOrder.indexOf(position.packageId)
        if (packageIndex < 0) return null
        var found: TocItem? = null
        for (item in list) {
            if (item.level >= maxLevel) continue
            val itemPackageIndex = packageOrder.indexOf(item.packageId)
            val before = itemPackageIndex < packageIndex ||
                    (itemPackageIndex == packageIndex && paragraphIndexOf(item).let { it < 0 || it <= position.paragraphIndex })
            if (!before) break
            found = item
        }
        return found
    }

    /**
     * The first entry of the chapter the position is in.
     */
    fun getChapterTocItem(position: Position?): TocItem? = position?.let { getTocById(it.packageId) }

    fun getChapterTitle(position: Position?): String? = getTocItemForPosition(position)?.displayTitle

    fun isEmpty(): Boolean = tocList.isNullOrEmpty()

    /** The entry the works' saved reading progress is read under. */
    val tocItemForReadingProgress: TocItem?
        get() = getTocItemForPosition(ProgressManager.ofWorks(worksId).progressFromMemory.position)

    /** The page the entry starts on once the book is paged; -1 while the book is not open. */
    fun getPageForTocItem(item: TocItem): Int = Book.get(worksId)?.getPageForPosition(item.position) ?: -1

    /** Brings the package's entry up to the server's (after a purchase, say). */
    fun syncSingleTocItem(worksId: Int, packageId: Int) {
        val item = getTocById(packageId) ?: return
        val remote = TocRepo.getTocItemsFromRemote(worksId).firstOrNull { it.packageId == packageId } ?: return
        item.hasOwned = remote.hasOwned
        item.price = remote.price
        item.isWithdrawn = remote.isWithdrawn
        Book.get(worksId)?.tocData?.postValue(this)
    }

    /** The title the page is read under, once the book is paged. */
    fun getTitleForPage(page: Int): String? = Book.get(worksId)?.let { getChapterTitle(it.getPositionForPage(page)) }

    /** The entries as headline paragraphs, to be shown as the works' contents. */
    val tocParagraphList: List<Paragraph>
        get() = tocList.orEmpty().map {
            Paragraph.parse(JSONObject().put("id", it.paragraphId).put("type", "headline")
                .put("text", it.displayTitle).put("level", it.level + 1))
        }

    companion object {
        @JvmStatic
        fun getTocFromCache(worksId: Int): Toc = Toc(worksId, TocRepo.getTocItemsFromCache(worksId))

        @JvmStatic
        fun getTocFromRemote(worksId: Int): Toc = Toc(worksId, TocRepo.getTocItemsFromRemote(worksId))

        /**
         * The server's table of contents, or null when it can not be had.
         */
        @JvmStatic
        fun getTocFromRemoteSilently(worksId: Int): Toc? = try {
            getTocFromRemote(worksId)
        } catch (e: Exception) {
            Logger.e(e)
            null
        }

        @JvmStatic
        fun getTocFromLocalOrRemote(worksId: Int): Toc? =
            getTocFromCache(worksId).takeUnless { it.isEmpty() } ?: getTocFromRemoteSilently(worksId)

        /**
         * Marks each entry of a priced works locked (1) when it is neither owned nor among the
         * manifest's packages, or unlocked (2) when a priced entry can be read; entries of owned
         * or free works show no lock (0).
         */
        @JvmStatic
        fun initTocItemsWithStatus(list: List<TocItem>?, works: BaseWorks, manifest: Manifest?): List<TocItem>? {
            val readable = manifest?.packages?.map { it.packageId }?.toSet() ?: emptySet()
            list?.forEach { item ->
                item.lockStatus = when {
                    works.hasOwned || !works.workPriced() || item.price <= 0 -> 0
                    item.hasOwned || readable.contains(item.packageId) -> 2
                    else -> 1
                }
            }
            return list
        }
    }
}
