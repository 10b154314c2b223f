/*
 * Holds a work's price tiers, balances and purchasable packages, and answers display and download
 * questions using WorksData and the current user's VIP flag. Because showPromotionPrice negates
 * showVipPrice, at most one of the two is true. Each package checks its own state and etag in
 * WorksData by its package id.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.StringUtils
import java.util.Date

data class Pricing(
    override val id: Int,
    val price: Int,
    val promotion_price: Int,
    val vip_price: Int,
    val unit_price: String,
    val price_time: Date?,
    val etag: String,

    val coupon: Int,
    val balance: Int,

    val sample_percentage: Int,
    val packages: List<PurchasePackage>?,
    val vip_discount: Float?
) : Identifiable {

    /**
     * Partial and full downloads are both READY and are told apart only by isPartial.
     */
    val isPartialDownloaded: Boolean
        get () {
            val worksData = WorksData.get(id)
            return worksData.status == WorksData.Status.READY && worksData.isPartial
        }

    val isDownloaded: Boolean
        get() {
            val worksData = WorksData.get(id)
            return worksData.status == WorksData.Status.READY && !worksData.isPartial
        }

    /**
     * True only for VIP users when vip_price is positive, below price and not above
     * promotion_price; e.g. price 100, promotion 80, vip 70 gives true.
     */
    fun showVipPrice(): Boolean =
        userRepo.userInfo.isVip
                && vip_price < price
                && vip_price <= promotion_price
                && vip_price > 0


    fun showPromotionPrice(): Boolean = !showVipPrice() && promotion_price < price

    /**
     * Falls back to the list price when vip_price is zero or negative.
     */
    val vipPrice: Int
        get() = if (vip_price > 0) vip_price else price

    data class PurchasePackage(
        val price: Int,
        val title: String,
        val has_purchased: Boolean,
        val etag: String,
        val id: Int,
        val promotion_price: Int,
        val vip_price: Int,
        val isWithdrawn: Boolean
    ) {

        /**
         * Looks up works data through the cached manifest; any exception is logged and counts as
         * not downloaded.
         */
        fun downloaded(worksId: Int): Boolean {
            try {
                val worksData = WorksData.get(Manifest.getFromCache(worksId))
                return worksData.getPackageData(id).status == WorksData.Status.READY
            } catch (e: Exception) {
                Logger.ec(e)
            }

            return false
        }

        /**
         * True when the stored package etag differs from this etag; a failed lookup returns false
         * without logging.
         */
        fun newVersion(worksId: Int): Boolean {
            try {
                return !StringUtils.equals(WorksData.get(worksId).getPackageData(id).eTag, etag)
            } catch (e: Exception) {
                return false
            }
        }
    }

    companion object {
        fun getPricingTime(pricing: Pricing?): String? {
            return pricing?.let { DateUtils.formatDate(it.price_time) }
        }
    }
}
