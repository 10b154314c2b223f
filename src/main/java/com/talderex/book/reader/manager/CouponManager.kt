package com.talderex.book.reader.manager

import com.talderex.book.reader.entity.Coupon
import com.talderex.book.reader.entity.mine.MineEntity
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Pref

object CouponManager : BaseManager<Coupon>(
    "people/coupons",
    Coupon::class.java
) {
    /**
     * Both coupon listers share one endpoint and differ only in the "filter" value.
     */
    fun listForAvailableCoupons(): Lister<Coupon> {
        return defaultLister()
            .filter(DataFilter().append("filter", "available"))
    }

    fun listForUnavailableCoupons(): Lister<Coupon> {
        return defaultLister()
            .filter(DataFilter().append("filter", "unavailable"))
    }

    /** Whether the mine info last saved on this device (MineRepo's) counts coupons the user has not seen. */
    fun hasNewCouponSinceLastChecked(): Boolean =
        (Pref.ofApp().getString("KEY_MINE_INFO", null)?.let { JsonUtils.fromJson(it, MineEntity::class.java) }?.couponUnreadCount ?: 0) > 0

    fun getCoupon(couponId: Int): Coupon? {
        // Reads only the cache and makes no network call.
        return getFromCache(couponId)
    }
}

/**
 * The injected form of CouponManager.
 */
object CouponManager_ {
    @JvmStatic
    fun getInstance_(context: android.content.Context?): CouponManager = CouponManager
}
