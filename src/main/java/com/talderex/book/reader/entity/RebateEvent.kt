/*
 * Describes a rebate event with its coupon tiers and builds a readable discount description from
 * them.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.StringUtils
import java.util.Date

data class RebateEvent(
    override val id: Int,
    val isClaimed: Boolean = false,
    val beginTime: Date,
    val endTime: Date,
    val title: String,
    val url: String,
    val couponGroup: List<List<Int>>,
    val availableCouponGroup: List<List<Int>>,
    val is_coupon_repeatable: Boolean,
    var totalPrice: Int = 0,
    var checkedTotalPrice: Int = 0,
    var radiusType: Int = -1
) : Identifiable {

    fun getRebateDesc(): String {
        // Each tier is [threshold, discount], integer-divided by 100, so a non-repeatable
        // [[10000,1000],[20000,3000]] gives 满 100 减 10，满 200 减 30; a repeatable one repeats the
        // first tier's text once per entry.
        val descs = couponGroup.map { group ->
            if (is_coupon_repeatable) {
                "每满 ${couponGroup.first().first() / 100} 减 ${couponGroup.first().last() / 100}"
            } else {
                "满 ${group[0] / 100} 减 ${group[1] / 100}"
            }
        }
        // An empty couponGroup never runs the lambda, so first() is never called on it.
        return if (couponGroup.isEmpty()) {
            ""
        } else {
            StringUtils.join("，", *descs.toTypedArray()).toString()
        }
    }
}
