package com.talderex.book.reader.manager

import com.talderex.book.reader.entity.Coupon
import com.talderex.book.reader.util.Pref

object CouponManager : BaseManager<Coupon>(
    "people/coupons",
    Coupon::class.java
) {
    private const val KEY_LAST_CHECKED = "coupons_last_checked_time"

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

    /** Whether a cached coupon came after the user's last look at the coupon list. */
    fun hasNewCouponSinceLastChecked(): Boolean {
        val lastChecked = Pref.ofUser().getLong(KEY_LAST_CHECKED, 0L)
        return getAllFromCache().any { (it.createTime?.time ?: 0L) > lastChecked }
    }

    fun updateLastCheckedTime() {
        Pref.ofUser().set(KEY_LAST_CHECKED, System.currentTimeMillis())
    }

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
