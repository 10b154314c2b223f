/*
 * Database cache of shelf folders that, after each change, posts a groups-changed event and, for
 * modifications only, also calls DeprecatedShelfManager.groupUpdated.
 */
package com.talderex.book.reader.manager

import com.talderex.book.reader.constant.ArkAction
import com.talderex.book.reader.entity.shelf.ShelfFolder
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ShelfGroupsChangedEvent
import com.talderex.book.reader.manager.cache.DbCache
import com.talderex.book.reader.manager.exception.DataLoadException

class DeprecatedShelfManagerMGroupCacheClosure internal constructor(
        c: Class<ShelfFolder>
) : DbCache<ShelfFolder>(c) {

    @Throws(DataLoadException::class)
    override fun notifyUpdated(action: ArkAction, vararg id: Any) {
        // Base handling runs first; if it throws, no event is posted and groupUpdated is not
        // called.
        super.notifyUpdated(action, *id)
        EventBusUtils.post(ShelfGroupsChangedEvent(listOf(id), action))
        if (action == ArkAction.MODIFICATION) {
            DeprecatedShelfManager.groupUpdated(id)
        }
    }
}
