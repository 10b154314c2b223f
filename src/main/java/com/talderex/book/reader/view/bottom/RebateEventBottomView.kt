/*
 * Shows the wishlist total and a rebate banner along the bottom of a screen. Assigning wishlist is
 * the only entry point: it hides the coupon status, shows the price row, computes the banner text
 * and discounted total in bakePriceBannerText, and sets the cart button to open the wish list.
 * Each coupon class is a list whose first element is the spending threshold and whose last is the
 * amount taken off. The code reads the group's first class as the top tier and its last class as
 * the lowest.
 */
package com.talderex.book.reader.view.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.RebateWishList
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.WishListFragment
import com.talderex.book.reader.libs.formatPriceWithSymbol
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils

class RebateEventBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleInt: Int = 0) : ConstraintLayout(context, attrs, defStyleInt) {
    /**
     * Child views are looked up lazily, so the first lookup happens after init has inflated the
     * layout.
     */
    private val couponStatus: TextView by lazy {
        findViewById<TextView>(R.id.coupon_status)
    }
    private val priceBanner: TextView by lazy {
        findViewById<TextView>(R.id.price_banner)
    }
    private val topDivider: View by lazy {
        findViewById<View>(R.id.top_divider)
    }
    private val priceContainer: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.price_container)
    }
    private val totalPrice: TextView by lazy {
        findViewById<TextView>(R.id.total_price)
    }
    private val cartBtn: TextView by lazy {
        findViewById<TextView>(R.id.cart_btn)
    }
    private fun format(i: Int): String =
        Utils.formatPriceIgnoreTrailingZeros(i)

    private var bottomViewCallback: RebateEventBottomViewCallback ?=null

    init {
        eventAwareHere()
        View.inflate(context, R.layout.view_rebate_event_bottom, this)
    }
    /**
     * Returns this so registration can be chained after construction.
     */
    fun registerBottomViewCallback(callback: RebateEventBottomViewCallback) : RebateEventBottomView {
        bottomViewCallback = callback
        return this
    }
    /**
     * Write-only: reading throws, and each assignment redraws the bar and replaces the cart click
     * listener.
     */
    var wishlist: RebateWishList
        get() = throw UnsupportedOperationException("")
        set(v) {
            gone(couponStatus)
            visible(priceContainer)
            bakePriceBannerText(v)
            cartBtn.setOnClickListener {
                WishListFragment().showAsActivity(this@RebateEventBottomView)
            }
        }

    private fun bakePriceBannerText(wishlistData: RebateWishList) {
        // A zero or negative total hides the banner, shows the divider in its place and applies no
        // rebate.
        if(wishlistData.totalPrice <= 0) {
            gone(priceBanner)
            visible(topDivider)
            totalPrice.text = wishlistData.totalPrice.formatPriceWithSymbol()
            return
        } else{
            visible(priceBanner)
            gone(topDivider)
        }
        // With no coupon classes, the banner stays visible but keeps whatever text it had before.
        if (wishlistData.availableCouponGroup.isEmpty()) return
        val currentClass = wishlistData.availableCouponGroup.first()
        val nextClass = wishlistData.availableCouponGroup.last()
        // Non-repeatable coupons apply once, so only the one class that has been reached is taken
        // off the total.
        if (!wishlistData.is_coupon_repeatable) {
            if (wishlistData.totalPrice >= currentClass.first()) {
                priceBanner.text = Res.getString(R.string.text_already_satisfy_highest_rebate_class, format(currentClass.first()), format(currentClass.last()))
                totalPrice.text = (wishlistData.totalPrice - currentClass.last()).formatPriceWithSymbol()
            }
            if (wishlistData.totalPrice < nextClass.first()) {
                priceBanner.text = RichText().append("购满 ${format(nextClass.first())} 减 ${format(nextClass.last())}，").append("还差 ").append(format(nextClass.first() - wishlistData.totalPrice))
                totalPrice.text = wishlistData.totalPrice.formatPriceWithSymbol()
            }
            // Example: classes [[300,50],[200,30],[100,10]] with a total of 250 pick [200,30] as
            // reached and [300,50] as next, so the banner asks for 50 more and the total shows
            // 220. Both !! lookups succeed because the last class's threshold is at or below the
            // total and the first class's threshold is above it.
            if (wishlistData.totalPrice >= nextClass.first() && wishlistData.totalPrice < currentClass.first()) {
                // the class already reached and the closest class still above the total
                val currentRebateClass: List<Int> = wishlistData.availableCouponGroup.firstOrNull {
                    it.first() <= wishlistData.totalPrice
                }!!
                val nextRebateClass: List<Int> = wishlistData.availableCouponGroup.lastOrNull {
                    it.first() > wishlistData.totalPrice
                }!!
                priceBanner.text = Res.getString(R.string.text_to_satisfy_another_rebate_class, format(currentRebateClass.first()), format(currentRebateClass.last()), format(nextRebateClass.first() - wishlistData.totalPrice), format(nextRebateClass.last()))
                totalPrice.text = (wishlistData.totalPrice - currentRebateClass.last()).formatPriceWithSymbol()
                return
            }
        } else {
            // Repeatable coupons use only the group's last class, applied once for each full
            // threshold reached.
            if (wishlistData.totalPrice < nextClass.first()) {
                priceBanner.text = "每满 ${format(nextClass.first())} 减 ${format(nextClass.last())}"
                totalPrice.text = wishlistData.totalPrice.formatPriceWithSymbol()
            } else {
                // Integer division counts the full thresholds: threshold 100, rebate 10 and total
                // 250 give a rebate of 20, with 50 more needed for a rebate of 30, and a total of
                // 230. An exact multiple such as 200 asks for a full 100 more.
                val rebate = (wishlistData.totalPrice / nextClass.first()) * nextClass.last()
                val remainPurchase = nextClass.first() - (wishlistData.totalPrice % (nextClass.first()))
                priceBanner.text = "已减 ${format(rebate)} ，再购 ${format(remainPurchase)} 可减 ${format(rebate + nextClass.last())}"
                totalPrice.text = (wishlistData.totalPrice - rebate).formatPriceWithSymbol()
            }
        }
    }
    interface RebateEventBottomViewCallback{
        fun doClaimCoupon()
    }

}
