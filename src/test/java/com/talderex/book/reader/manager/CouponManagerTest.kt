/*
 * Checks that CouponManager.hasNewCouponSinceLastChecked follows the unread coupon count in the
 * MineEntity JSON saved under KEY_MINE_INFO in the app preferences.
 */
package com.talderex.book.reader.manager

import com.talderex.book.reader.entity.mine.MineEntity
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Pref
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CouponManagerTest {
    @Test
    fun theCouponBadgeShowsWhileTheSavedMineInfoCountsUnreadCoupons() {
        // With nothing saved the answer is false. A count of 2 then gives true and a count of 0
        // false again, so the answer follows the latest value written.
        assertFalse(CouponManager.hasNewCouponSinceLastChecked())
        Pref.ofApp().set("KEY_MINE_INFO", JsonUtils.toJson(MineEntity(couponUnreadCount = 2)))
        assertTrue(CouponManager.hasNewCouponSinceLastChecked())
        Pref.ofApp().set("KEY_MINE_INFO", JsonUtils.toJson(MineEntity(couponUnreadCount = 0)))
        assertFalse(CouponManager.hasNewCouponSinceLastChecked())
    }
}
