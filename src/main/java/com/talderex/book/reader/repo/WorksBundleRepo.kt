/*
 * Lists the items of a bundle work: each call builds a sub-manager scoped to the given work id
 * under "items" and returns its lister.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.Lister

object WorksBundleRepo : BaseManager<WorksV1>("works_bundle", WorksV1::class.java) {

    fun getBundleItemsList(worksId: Int): Lister<WorksV1> {
        return getBundleItemManager(worksId).list()
    }

    /**
     * A new scoped manager is created on every call rather than kept.
     */
    private fun getBundleItemManager(worksId: Int): BaseManager<WorksV1> {
        return getSubManagerForId(worksId, "items", WorksV1::class.java)
    }
}
