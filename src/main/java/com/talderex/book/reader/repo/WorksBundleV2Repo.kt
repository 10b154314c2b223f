/*
 * Same bundle-items lookup as WorksBundleRepo, but with version(2) set and items typed as WorksV2.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.Lister

object WorksBundleV2Repo : BaseManager<WorksV2>("works_bundle", WorksV2::class.java) {

    init {
        // The only setting that differs from WorksBundleRepo's path and setup.
        version(2)
    }

    fun getBundleItemsList(worksId: Int): Lister<WorksV2> {
        return getBundleItemManager(worksId).list()
    }

    private fun getBundleItemManager(worksId: Int): BaseManager<WorksV2> {
        return getSubManagerForId(worksId, "items", WorksV2::class.java)
    }
}
