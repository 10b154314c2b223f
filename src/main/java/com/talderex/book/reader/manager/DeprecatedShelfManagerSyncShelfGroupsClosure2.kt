/*
 * For every cached shelf group, loads its filtered member list, stores a ShelfWorkList keyed by
 * the group id, and points each member's shelf item at it, all inside one batch on the shelf item
 * DAO.
 */
package com.talderex.book.reader.manager

import com.talderex.book.reader.entity.shelf.ShelfWorkList

/**
 * Sync work list for all shelf groups.
 */
internal class DeprecatedShelfManagerSyncShelfGroupsClosure2(private val filter: DataFilter) : () -> Unit {
    override fun invoke() {
        DeprecatedShelfManager.mItemsCache.dao!!.callBatchTasks {
            for (group in DeprecatedShelfManager.mGroupCache.getAll()) {
                val members = DeprecatedShelfManager.getWorkListForGroupId(group.id).list().filter(filter).loadMore()

                val worksList = ShelfWorkList()
                worksList.id = group.id
                DeprecatedShelfManager.mWorkListCache.add(worksList)

                for (member in members) {
                    // Members without works look up id 0; items that get cannot find are skipped.
                    DeprecatedShelfManager.get(member.works?.id ?: 0)?.let {
                        it.workList = worksList
                        DeprecatedShelfManager.mItemsCache.add(it)
                    }
                }
            }
        }

    }
}
