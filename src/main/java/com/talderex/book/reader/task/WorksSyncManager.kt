package com.talderex.book.reader.task

import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.WorksSyncedEvent
import com.talderex.book.reader.executor.TaggedRunnable
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.AnnotationManager
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.BookmarkManager
import com.talderex.book.reader.manager.cache.Identifiable
import java.util.Collections

/**
 * Brings a works' bookmarks and notes on this device up to the server's, one sync a works at a
 * time, and tells with a [WorksSyncedEvent] whether it went through and what changed.
 */
object WorksSyncManager {
    private val syncing: MutableSet<Int> = Collections.synchronizedSet(HashSet())

    @JvmStatic
    fun isSyncing(worksId: Int): Boolean = syncing.contains(worksId)

    @JvmStatic
    fun sync(worksId: Int) {
        if (!syncing.add(worksId)) return
        ReaderTaskManager.submitTask(object : TaggedRunnable("WorksSync$worksId") {
            override fun run() {
                var success = true
                var bookmarkChanged = false
                var noteChanged = false
                try {
                    val bookmarks = BookmarkManager.ofWorks(worksId)
                    bookmarkChanged = syncInto(bookmarks)
                    bookmarks.updateIndex()
                    noteChanged = syncInto(AnnotationManager.ofWorks(worksId))
                } catch (e: Exception) {
                    Logger.e(e)
                    success = false
                } finally {
                    syncing.remove(worksId)
                }
                EventBusUtils.post(WorksSyncedEvent(success, worksId, bookmarkChanged, noteChanged))
            }
        }) { e ->
            syncing.remove(worksId)
            Logger.e(e)
        }
    }

    /** Keeps the server's items in the manager's cache; true when they were not all there. */
    private fun <T : Identifiable> syncInto(manager: BaseManager<T>): Boolean {
        val local = manager.getAllFromCache().map { it.id }.toSet()
        val remote = manager.listAll()
        remote.forEach { manager.addToCache(it) }
        return remote.map { it.id }.toSet() != local
    }
}
