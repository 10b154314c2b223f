/*
 * Holds a user's membership profile and turns it into display text, prices and links for the
 * membership screen. VipProfile carries account state along with nested plan, subscription and
 * savings data. Its getters build the status, renew and banner values. Each VipPlan derives its
 * own payment price, tag, name, description, agreement links and purchase label from its
 * constructor values. No derived value is stored: each getter recomputes on every access, and
 * banner reads the current theme at that moment.
 */
package com.talderex.book.reader.viewmodel

import android.net.Uri
import androidx.annotation.IntDef
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.TextLink
import com.talderex.book.reader.extension.appendSmallPipe
import com.talderex.book.reader.extension.parseTextLink
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.span.ForegroundColorSpan
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ThemedUtils
import com.talderex.book.reader.util.Utils
import java.text.DecimalFormat
import java.util.Date
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Satisfies Identifiable through the overridden id; vip_saving_average falls back to 4200 when the
 * caller omits it.
 */
data class VipProfile(
    val avatar: String,
    val avatar_frame: String,
    override val id: String,
    val is_auto_renewable: Boolean,
    val is_vip: Boolean,
    val name: String,
    val vip_end_time: String?,
    val vip_plans: List<VipPlan>,
    val vip_subscription: VipSubscription?,
    val vip_saving: VipSaving?,
    val banner_url: String,
    val banner_dark_url: String,
    val vip_saving_average: Int = 4200,
) : Identifiable {
    /**
     * Limits annotated Int types to the four month counts below; with SOURCE retention this is a
     * compile-time lint check only and does nothing at runtime.
     */
    @Target(AnnotationTarget.TYPE)
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        VipPlanType.one_month,
        VipPlanType.three_months,
        VipPlanType.six_months_promotion_78,
        VipPlanType.twelve_months
    )
    annotation class VipPlanType {
        companion object {
            const val one_month = 1
            const val three_months = 3
            const val six_months_promotion_78 = 6
            const val twelve_months = 12
        }
    }

    data class VipPlan(
        val icon: String = "",
        val label: String? = "",
        val ios_price: Int,
        val is_auto_renewable: Boolean,
        val months: Int,
        val id: Int,
        val product_id: String,
        private val price: Int,
        private val sales_price: Int,
        private val discount_price: Int,
    ) {
        val underLinePrice: Int
            get() = price

        val paymentPrice: Int
            get() {
                // Uses discount_price whenever it differs from sales_price, for any plan type.
                // Example: sales 1500 and discount 900 gives 900; sales 1500 and discount 1500
                // gives 1500.
                return if (hasAutoRenewDiscount() || discount_price != sales_price) {
                    discount_price
                } else {
                    sales_price
                }
            }

        val tagString: String?
            get() = when {
                // Auto-renewable plans always get one of two fixed tags, picked by
                // hasAutoRenewDiscount; other plans pass label through, which may be null.
                is_auto_renewable -> {
                    if (hasAutoRenewDiscount()) {
                        "首月特惠"
                    } else {
                        "推荐"
                    }
                }
                else -> {
                    label
                }
            }

        val agreementString: CharSequence?
            get() = when {
                // parseTextLink links each bracketed phrase to its URL. Only auto-renewable plans
                // add the auto-renew agreement, and toastText keeps the same phrase list per
                // branch; a null result becomes an empty string.
                is_auto_renewable -> {
                    "已阅读并同意《会员订阅服务协议》、《自动续费协议》、《豆瓣阅读隐私政策》".parseTextLink(
                        listOf(
                            TextLink(
                                "《会员订阅服务协议》",
                                "https://read.talderex.com/membership/subscription?dcs=membership-shop"
                            ),
                            TextLink(
                                "《自动续费协议》",
                                "https://read.talderex.com/membership/auto_renewable?dcs=membership-shop"
                            ),
                            TextLink(
                                "《豆瓣阅读隐私政策》",
                                "https://read.talderex.com/privacy?view=app"
                            )
                        )
                    )


                }
                else -> {
                    "已阅读并同意《会员订阅服务协议》、《豆瓣阅读隐私政策》".parseTextLink(
                        listOf(
                            TextLink(
                                "《会员订阅服务协议》",
                                "https://read.talderex.com/membership/subscription?dcs=membership-shop"
                            ),
                            TextLink(
                                "《豆瓣阅读隐私政策》",
                                "https://read.talderex.com/privacy?view=app"
                            )
                        )
                    )
                }
            } ?: ""

        val toastText: String
            get() = when {
                is_auto_renewable -> {
                    "请先阅读并同意《会员订阅服务协议》、《自动续费协议》、《豆瓣阅读隐私政策》"
                }
                else -> {
                    "请先阅读并同意《会员订阅服务协议》、《豆瓣阅读隐私政策》"
                }
            }

        val planName: String
            get() {
                return when {
                    // is_auto_renewable is checked before months, so an auto-renew plan gets the
                    // monthly-subscription name whatever its months value; a month count outside
                    // the four constants yields an empty string.
                    is_auto_renewable -> "连续包月"
                    else -> when (months) {
                        VipPlanType.one_month -> "月卡"
                        VipPlanType.three_months -> "季卡"
                        VipPlanType.six_months_promotion_78 -> "半年卡"
                        VipPlanType.twelve_months -> "年卡"
                        else -> ""
                    }
                }
            }
        /**
         * Integer division truncates, e.g. sales_price 1000 over 3 months gives 333; a months
         * value of 0 would throw ArithmeticException.
         */
        private val planMonthPrice: Int
            get() = sales_price / months

        val desText: String
            get() = when {
                // A discounted auto-renew plan charges paymentPrice first, so the text quotes
                // sales_price as the following month's price rather than a per-month average.
                is_auto_renewable -> if (hasAutoRenewDiscount()) {
                    "次月 ${Utils.formatPrice(sales_price)} 元，自动续期，可随时关闭续费"
                } else {
                    "每月仅需 ${Utils.formatPrice(planMonthPrice)} 元，自动续期，可随时关闭续费"
                }

                else -> "每月仅需 ${Utils.formatPrice(planMonthPrice)} 元"
            }

        fun hasAutoRenewDiscount(): Boolean {
            // Strict less-than: an equal discount price means no discount.
            return is_auto_renewable && discount_price < sales_price
        }

        /**
         * Divides paymentPrice by 100 and formats with at most one decimal, e.g. 1250 gives
         * "12.5", 1200 gives "12" and 1299 rounds to "13". isVip chooses between the renew and
         * open suffixes.
         */
        fun getPurchaseText(isVip: Boolean): CharSequence = RichText()
            .appendIcon(IconFontSpan(R.drawable.v_chinese_yuan).setDrawOnCenter(true))
            .append(
                DecimalFormat("0.#").format(paymentPrice / 100f)
            ).appendIf(isVip, " 立即续费")
            .appendIf(!isVip, " 立即开通")

        val planUri: Uri
            get() = ReaderUri.vipPlan(id.toString())

        fun showUnderLinePrice(): Boolean {
            // The struck-through list price (underLinePrice) is shown only when sales_price is
            // below price.
            return sales_price < price
        }
    }

    data class VipSaving(
        val days: Int,
        val purchase_discount: Saving,
        val free_reading: Saving,
    ) {
        data class Saving(
            val count: Int,
            val amount: Int,
        )

        /**
         * Adds the amount of both saving kinds; the count fields do not affect it.
         */
        val totalSaving: Int
            get() = purchase_discount.amount + free_reading.amount
    }

    data class VipSubscription(
        val renew_time: Date,
        val price: Int,
        private val method: Int,
    ) {
        /**
         * Only method codes 1 and 0 are recognised; any other value makes both checks return
         * false.
         */
        fun isWechatPay(): Boolean = (method == 1)
        fun isApplePay(): Boolean = (method == 0)
    }

    val banner: String
        get() = if (ThemedUtils.isUsingDarkMode()) {
            banner_dark_url
        } else {
            banner_url
        }

    val statusText: String
        get() = when {
            // is_vip wins over the end time. For a non-member, a null or empty vip_end_time means
            // never subscribed, and any other value is shown as an expiry date.
            is_vip -> "会员有效期至 ${DateUtils.formatDate(vip_end_time)}"
            vip_end_time.isNullOrEmpty() -> "暂未开通会员"
            else -> "会员已于 ${DateUtils.formatDate(vip_end_time)} 过期"
        }

    val renewText: CharSequence?
        get() = when {
            // Returns null for non-renewing profiles; otherwise it joins the enabled label and a
            // green manage action with a small pipe.
            !is_auto_renewable -> null

            else -> RichText().append("已开启连续包月")
                .appendSmallPipe()
                .appendWithSpans(
                    "管理",
                    ForegroundColorSpan(Res.getColor(R.color.green))
                )
        }

}
