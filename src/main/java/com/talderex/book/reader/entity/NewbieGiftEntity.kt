/*
 * Bundles a coupon list and a works list into one Identifiable value whose id is always 0, so
 * every instance reports the same id.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class NewbieGiftEntity(val couponList: List<Coupon>, val worksList: List<WorksV1>) : Identifiable {

    override val id: Any get() {
        return 0
    }
}
