package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

/**
 * Its id getter always returns 1, so all wish lists share one cache identity.
 */
data class RebateWishList(

    val worksIds: List<String>,
    val totalPrice: Int,
    val availableCouponGroup: List<List<Int>>,
    val isClaimed: Boolean,
    val is_coupon_repeatable: Boolean,
) : Identifiable 
{
    // Every wish list shares the same constant id
    override val id: Any
        get() = 1
}
