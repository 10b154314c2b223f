/*
 * Holds one user's account profile and derives checks from its fields, some of which also read the
 * logged-in session from UserManager. Because isMe and getDisplayName compare against UserManager
 * at call time, the same record can give different answers after a login change. Paired functions
 * and properties exist for Java callers, with @JvmName renaming the generated getters so their JVM
 * signatures do not clash. Nested data classes group related sub-records, and the companion holds
 * type codes and a default instance.
 */
package com.talderex.book.reader.entity

import android.text.TextUtils
import com.talderex.book.reader.R
import com.talderex.book.reader.manager.UserManager
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.Res
import java.util.Date

data class UserInfo(
    override val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val avatar: String = "",
    @get:JvmName("isVipProperty") var isVip: Boolean = false,
    val type: Int = TYPE_USER_ANONYMOUS,
    val amountLeft: Int = 0,
    val purchasedCount: Int = 0,
    val creditLeft: Int = 0,
    val receivedGiftCount: Int = 0,
    val giftPackCount: Int = 0,
    val balanceFromDeposit: Int = 0,
    val couponCount: CouponCount? = null,
    var wishlistCount: Int = 0,
    val wishlistUpdateTime: Date? = null,
    val couponUpdateTime: Date? = null,
    val is_judger: Boolean = false,
    val is_rally_judge: Boolean = false,
    @get:JvmName("is_rally_authorProperty") val is_rally_author: Boolean = false,
    val show_rally_judge_read_time_banner: Boolean = false,
    val is_phone_bound: Boolean = false,
    val is_email_bound: Boolean = false,
    val is_wechat_bound: Boolean = false,
    val is_weibo_bound: Boolean = false,
    val is_douban_bound: Boolean = false,
    @Deprecated("")
    val is_phone_verified: Boolean = false,
    val bound_phone: String? = null,
    val bound_email: String? = null,
    val isCertifiedAuthor: Boolean = false,
    val vip_end_time: Date? = null,
    val vip_subscription: VipSubscription? = null,
    val coupon_balance: Int = 0,
    val agent: Agent? = null,
    val is_once_a_judge: Boolean = false,
    val activityBanner: JudgeActivity? = null,
    val thirdparty_info: ThirdPartyInfo? = null,
    var agentId: Int = 0,
    @get:JvmName("is_blockedProperty") var is_blocked: Boolean = false,
    var avatar_frame: String? = null,
    var is_douban: Boolean = true
) : Identifiable {
    fun is_rally_author() = is_rally_author

    fun is_blocked() = is_blocked

    fun isVip() = isVip

    fun isMe() = UserManager.userId == id

    // Renamed so the property getter does not collide with the getDisplayName() function it
    // delegates to.
    @get:JvmName("displayNameProperty")
    val displayName: String
        get() = getDisplayName()

    // The localized "me" string is used only when this record is the current user and that user is
    // anonymous. Otherwise name is returned as is, and it may be empty by default.
    fun getDisplayName() = if (isMe() && UserManager.isAnonymousUser()) {
        Res.getString(R.string.me)
    } else {
        name
    }

    // A missing agent counts as not an author.
    fun isAuthor() = agent?.has_onsale_works ?: false


    fun isAnonymous() = type == TYPE_USER_ANONYMOUS


    // Both coupon counts fall back to zero when couponCount is null.
    fun getAvailableCouponCount() = couponCount?.available ?: 0

    fun getUnavailableCouponCount() = couponCount?.unavailable ?: 0

    @get:JvmName("availableCouponCountProperty")
    val availableCouponCount: Int
        get() = getAvailableCouponCount()

    @get:JvmName("unavailableCouponCountProperty")
    val unavailableCouponCount: Int
        get() = getUnavailableCouponCount()

    // The result sums two separately stored amounts, for example 300 + 50 = 350.
    fun getCouponAndBalance() = balanceFromDeposit + coupon_balance

    fun hasPhoneNumBind() = !TextUtils.isEmpty(bound_phone)

    // This is true only when is_douban is set and no phone is bound. A null or empty bound_phone
    // counts as unbound, and is_douban false always yields false.
    fun checkPhoneBind(): Boolean {
        if (!is_douban) return false

        return !hasPhoneNumBind()
    }

    fun vipExpired(): Boolean {

        // A user who never had VIP has a null end time, so the result is false. It is true only
        // when VIP is off but an end time was recorded.
        return (!isVip) && (vip_end_time != null)
    }

    // Any subscription object counts as auto-renew, whatever its method or renew_time.
    fun vipAutoRenew() = vip_subscription != null

    data class Agent(
        val id: Int = 0,
        val has_onsale_works: Boolean = false,
        val is_agency: Boolean = false
    )

    data class CouponCount(
        val available: Int = 0,
        val unavailable: Int = 0
    )

    data class IconStyle(
        val height: Int = 0
    )

    data class JudgeActivity(
        var url: String? = null,
        var text: String? = null,
        var icon: String? = null,
        var background_color: String? = null,
        val color: String? = null,
        val icon_style: IconStyle? = null
    )

    data class ThirdPartyInfo(
        val weixin: ThirdPartyItem? = null,
        val weibo: ThirdPartyItem? = null
    )

    data class ThirdPartyItem(
        val avatar: String? = null,
        val nick: String? = null,
        val unique_id: String? = null
    )

    data class VipSubscription(
        val price: Int = 0,
        val renew_time: Date? = null,
        val method: Int = 0
    ) {
        /**
         * These are the codes for VipSubscription.method. The default of 0 matches METHOD_IOS.
         */
        companion object {
            const val METHOD_IOS = 0
            const val METHOD_WECHAT = 1
            const val METHOD_ALPAY = 2
        }
    }

    companion object {
        /**
         * Type defaults to this value, so a default-constructed record reports isAnonymous() as
         * true.
         */
        const val TYPE_USER_ANONYMOUS = 0
        const val TYPE_USER_NORMAL = 1

        /**
         * The default record has id 0 and anonymous type, with the name set to the localized "me"
         * string.
         */
        fun createDefault(): UserInfo {
            return UserInfo(name = Res.getString(R.string.me))
        }
    }
}
