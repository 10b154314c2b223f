/*
 * A singleton manager for "rebate_event" RebateMeta records that builds child managers under one
 * rebate id. The "works_list" child is read as a Lister of WorksV1, and the "wishlist" child as
 * one RebateWishList. Callers pass only the rebate id, and the private helpers pick the child name
 * and type.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.RebateMeta
import com.talderex.book.reader.entity.RebateWishList
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.Lister

object RebateEventRepo : BaseManager<RebateMeta>("rebate_event", RebateMeta::class.java) {

    fun getWorksLister(rebateId: String): Lister<WorksV1> {
        return getRebateWorksListSubManager(rebateId).list()
    }

    /**
     * Reads the wishlist through get() as a single object, while the works list comes back through
     * list() as a Lister.
     */
    fun getWishListInfo(rebateId: String): RebateWishList {
        return getRebateWishlistSubManager(rebateId).get()
    }

    private fun getRebateWorksListSubManager(rebateId: String): BaseManager<WorksV1> {
        return getSubManagerForId(rebateId, "works_list", WorksV1::class.java)
    }

    private fun getRebateWishlistSubManager(rebateId: String): BaseManager<RebateWishList> {
        return getSubManagerForId(rebateId, "wishlist", RebateWishList::class.java)
    }
}
