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
                    bookmarkChanged = syncInto(bookmarks) { it.serverId > 0 }
                    bookmarks.updateIndex()
                    noteChanged = syncInto(AnnotationManager.ofWorks(worksId)) { it.serverId != null }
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

    /**
     * Makes the manager's cache hold the server's items, and of the rest only those not [sent] to the server yet (made
     * on this device); true when it held other items than the server's.
     */
    private fun <T : Identifiable> syncInto(manager: BaseManager<T>, sent: (T) -> Boolean): Boolean {
        val local = manager.getAllFromCache().map { it.id }.toSet()
        val remote = manager.listAll()
        remote.forEach { manager.addToCache(it) }
        val remoteIds = remote.map { it.id }.toSet()
        manager.getAllFromCache().filter { sent(it) && it.id !in remoteIds }.forEach { manager.deleteFromCache(it.id) }
        return remoteIds != local
    }
}
