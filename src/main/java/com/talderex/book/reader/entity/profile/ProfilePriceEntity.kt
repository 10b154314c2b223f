/*
 * Immutable price data for one WorksV1, with promotion and original prices, VIP price and
 * discount, and display flags; four fields have defaults.
 */
package com.talderex.book.reader.entity.profile

import com.talderex.book.reader.entity.WorksV1

data class ProfilePriceEntity(
    val hasSetPrice: Boolean = true,
    val promotionPrice: Int,
    val originalPrice: Int,
    val showDivider: Boolean = true,
    val vipPrice: Int = -1,
    val vipDiscount: Float = -1f,
    val works: WorksV1,
    val vipCanRead: Boolean
)
