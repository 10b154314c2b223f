/*
 * Holds one wish-list entry with sale and bundle flags and several prices; currentSalesPrice and
 * radiusType default to -1 and rebateEventId to 0.
 */
package com.talderex.book.reader.entity

/**
 * Only rebateEventId and radiusType are var, so they alone can change after construction.
 */
data class WishListWorksItem (
        val id: Int,
        val title: String,
        val author: String,
        val coverUrl: String,
        val isSalable: Boolean,
        val isInBundle: Boolean,
        val isBundle: Boolean,
        val price: Int,
        val vip_price: Int,
        val real_price: BaseWorks.RealPrice,
        val currentSalesPrice: Int = -1,
        var rebateEventId: Int = 0,
        val cover_label: String?,
        var radiusType: Int = -1
)
