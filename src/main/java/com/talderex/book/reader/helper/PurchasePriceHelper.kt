/*
 * Works out the normal, promotion and VIP prices for the purchase bottom bar. A whole-work
 * purchase takes them from Pricing, and otherwise the chosen single packages are summed. For a
 * whole-work purchase with no Pricing, every price falls back to the summed package price.
 */
package com.talderex.book.reader.helper

import com.talderex.book.reader.entity.PriceSinglePackageEntity
import com.talderex.book.reader.entity.Pricing
import com.talderex.book.reader.view.PurchaseBottomInfoView

object PurchasePriceHelper {
    fun getPriceInfo(
        pricingItem: List<PriceSinglePackageEntity>,
        purchaseWholeWork: Boolean,
        data: Pricing?
    ) = PurchaseBottomInfoView.PriceInfo(
        data,
        price = getTotalPrice(pricingItem, purchaseWholeWork, data),
        promotionPrice = getPromotionPrice(pricingItem, purchaseWholeWork, data),
        vipPrice = getVipPrice(pricingItem, purchaseWholeWork, data)
    )

    private fun getPromotionPrice(
        pricingItem: List<PriceSinglePackageEntity>,
        purchaseWholeWork: Boolean,
        data: Pricing?
    ): Int {
        return if (purchaseWholeWork) {
            // With data null, the promotion price falls back to the full total, not to summed
            // promotion prices; for example, packages priced 100 and 200 with promotions 80 and
            // 150 give 300, not 230.
            data?.run { promotion_price } ?: getTotalPrice(pricingItem, purchaseWholeWork, data)
        } else {
            // An empty package list sums to 0.
            pricingItem.sumOf { it.promotion_price }
        }
    }

    private fun getVipPrice(
        pricingItem: List<PriceSinglePackageEntity>,
        purchaseWholeWork: Boolean,
        data: Pricing?
    ): Int {
        return if (purchaseWholeWork) {
            // Like the promotion price, a missing Pricing makes the VIP price equal to the full
            // total.
            data?.run { vip_price } ?: getTotalPrice(pricingItem, purchaseWholeWork, data)
        } else {
            pricingItem.sumOf { it.vip_price }
        }
    }

    private fun getTotalPrice(
        pricingItem: List<PriceSinglePackageEntity>,
        purchaseWholeWork: Boolean,
        data: Pricing?
    ): Int {
        return if (purchaseWholeWork) {
            // A whole-work purchase without Pricing uses the package sum, the same as the
            // per-package branch.
            data?.run { price } ?: pricingItem.sumOf { it.price }
        } else {
            pricingItem.sumOf { it.price }
        }
    }
}
