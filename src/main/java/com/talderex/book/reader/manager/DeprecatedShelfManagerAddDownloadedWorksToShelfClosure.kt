/*
 * Marks a works as downloaded on the shelf: flags its cached shelf item, adds it to the shelf,
 * pins it in the works repository, records a DownloadedShelfItem and posts a count-changed event.
 * Runs as an async block whose receiver is unused; any exception stops the remaining steps and is
 * only logged.
 */
package com.talderex.book.reader.manager

import com.talderex.book.reader.entity.shelf.DownloadedShelfItem
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ShelfNewWorksCountChangedEvent
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.repo.getWorksRepo
import org.jetbrains.anko.AnkoAsyncContext
import java.util.Date

/**
 * Add downloaded works to shelf.
 */
internal class DeprecatedShelfManagerAddDownloadedWorksToShelfClosure(private val worksId: Int) : (AnkoAsyncContext<DeprecatedShelfManager>) -> Unit {
    override fun invoke(receiver: AnkoAsyncContext<DeprecatedShelfManager>) {
        try {
            // A shelf item with no works counts as id -1, so it matches only when worksId is -1.
            val shelfItem = DeprecatedShelfManager.mItemsCache.getAll().firstOrNull() { it.works?.id ?: -1 == worksId }
            if (shelfItem != null) {
                shelfItem.downloaded = true
                DeprecatedShelfManager.mItemsCache.add(shelfItem)
            }

            val works = getWorksRepo()!!.getWorks(worksId)
            DeprecatedShelfManager._addToShelf(true, worksId)

            getWorksRepo()!!.pin(worksId)

            DownloadedShelfItem().let {
                it.id = worksId
                it.title = works.title
                it.lastTouchedTime = Date()
                DeprecatedShelfManager.mDownloadedCache.add(it)
            }

            EventBusUtils.post(ShelfNewWorksCountChangedEvent())
        } catch (e: Exception) {
            Logger.e(e)
        }

    }
}
