package com.talderex.book.reader.manager

import com.talderex.book.reader.content.Book
import com.talderex.book.reader.entity.Bookmark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.cache.PrefCache
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.JsonUtils
import java.util.Date
import java.util.UUID

/**
 * The bookmarks of one works ("works/ID/bookmarks"): kept on the device under their uuid, so they
 * show at once and offline, and sent to the server beside. The pages that hold a bookmark are
 * found again by updateIndex() after each paging of the book.
 */
class BookmarkManager private constructor(val worksId: Int) :
    BaseManager<Bookmark>("works/$worksId/bookmarks", Bookmark::class.java) {

    @Volatile
    private var pageIndex: Map<Int, List<Bookmark>> = emptyMap()

    init {
        cache(PrefCache("bookmarks_$worksId", Bookmark::class.java))
    }

    /** Every bookmark of the works, in the order of the book. */
    fun listAllBookmarks(): List<Bookmark> = getAllFromCache().sortedBy { it.position }

    /** Finds the page of each bookmark in the book as it is paged now. */
    fun updateIndex() {
        val book = Book.get(worksId)
        pageIndex = if (book == null) emptyMap() else listAllBookmarks().groupBy { book.getPageForPosition(it.position) }
    }

    fun hasBookmarkForPage(page: Int): Boolean = pageIndex[page]?.isNotEmpty() == true

    /**
     * Removes the bookmarks of the page, or adds one at its start; source tells how ("pull",
     * "click").
     */
    fun toggleBookmarkStatusForPage(page: Int, source: String) {
        val onPage = pageIndex[page]
        if (!onPage.isNullOrEmpty()) {
            onPage.forEach { deleteBookMark(it.uuid) }
            Analysis.sendEvent("bookmark_delete", source)
        } else {
            addBookmarkForPage(page) ?: return
            Analysis.sendEvent("bookmark_add", source)
        }
        updateIndex()
    }

    private fun addBookmarkForPage(page: Int): Bookmark? {
        val book = Book.get(worksId) ?: return null
        val position = book.getPositionForPage(page)
        val now = Date()
        val bookmark = Bookmark().apply {
            uuid = UUID.randomUUID()
            worksId = this@BookmarkManager.worksId
            packageId = position.packageId
            this.position = position
            abstractText = book.getText(book.getPageInfo(page).calculateRange())?.toString()?.trim()?.take(ABSTRACT_LENGTH)
            createTime = now
            updateTime = now
        }
        addToCache(bookmark)
        doAsync({ Logger.ec(it) }) {
            val saved = mRestClient.post(RequestParam.json().apply {
                JsonUtils.getGson().toJsonTree(bookmark).asJsonObject.entrySet().forEach { (k, v) -> append(k, v) }
            })
            // The server's id is kept, so the bookmark can be deleted there later.
            bookmark.serverId = saved.serverId
            if (getFromCacheSafe(bookmark.id) != null) addToCache(bookmark)
            else if (saved.serverId > 0) mRestClient.getSubClientWithId(saved.serverId, String::class.java).delete(null)
        }
        return bookmark
    }

    fun deleteBookMark(uuid: UUID) {
        val bookmark = getFromCache(uuid.toString()) ?: return
        deleteFromCache(uuid.toString())
        if (bookmark.serverId > 0) {
            doAsync({ Logger.ec(it) }) {
                mRestClient.getSubClientWithId(bookmark.serverId, String::class.java).delete(null)
            }
        }
    }

    companion object {
        private const val ABSTRACT_LENGTH = 100
        private val managers = HashMap<Int, BookmarkManager>()

        @JvmStatic
        fun ofWorks(worksId: Int): BookmarkManager = synchronized(managers) {
            managers.getOrPut(worksId) { BookmarkManager(worksId) }
        }
    }
}
