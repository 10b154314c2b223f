/*
 * Fills a bundle's profile header from a WorksV1. The layout is inflated once in init, and then
 * bindData copies title, author, rating, price, promotion, rebate, intro and purchase state into
 * the child views. Price text and colours depend on isPromotion and on how the paid price compares
 * with bundleItemsPrice. The bundle's item count is loaded on a background thread through
 * WorksBundleRepo and applied on the UI thread, where it can overwrite the purchase hint that
 * bindData set earlier.
 */
package com.talderex.book.reader.view

import android.widget.RatingBar
import com.talderex.book.reader.view.card.ParagraphCard
import com.talderex.book.reader.view.card.WorksPromotionCard
import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.textSizeHuge
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.libs.formatPrice
import com.talderex.book.reader.libs.getColor
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.WorksBundleRepo
import com.talderex.book.reader.span.ColorStrikeThroughSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ViewUtils
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.textColor
import org.jetbrains.anko.uiThread

class BundleWorksProfileHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), Dividerable {
    // Views of view_bundle_works_profile_header.
    private val bundleAuthor: TextView get() = findViewById(R.id.bundleAuthor)
    /**
     * Each of these getters calls findViewById on every access, so no view is cached, and each one
     * resolves only after the inflate in init.
     */
    private val bundleCategory: TextView get() = findViewById(R.id.bundleCategory)
    private val bundleIntro: ParagraphCard get() = findViewById(R.id.bundleIntro)
    private val bundleItemsPriceInfo: TextView get() = findViewById(R.id.bundleItemsPriceInfo)
    private val bundlePublisher: TextView get() = findViewById(R.id.bundlePublisher)
    private val bundleUnit: TextView get() = findViewById(R.id.bundleUnit)
    private val bundleListTitle: TextView get() = findViewById(R.id.bundleListTitle)
    private val bundleOriginalPrice: TextView get() = findViewById(R.id.bundleOriginalPrice)
    private val bundlePromotion: WorksPromotionCard get() = findViewById(R.id.bundlePromotion)
    private val bundlePurchaseHint: TextView get() = findViewById(R.id.bundlePurchaseHint)
    private val bundleRealPrice: TextView get() = findViewById(R.id.bundleRealPrice)
    private val bundleRebateEvent: RebateMetaView get() = findViewById(R.id.bundleRebateEvent)
    private val bundleTitle: TextView get() = findViewById(R.id.bundleTitle)
    private val headerCovers: BundleProfileHeaderCoverView get() = findViewById(R.id.headerCovers)
    private val ratingBar: RatingBar get() = findViewById(R.id.ratingBar)
    private val ratingInfo: TextView get() = findViewById(R.id.ratingInfo)
    private val yuanIcon: TextView get() = findViewById(R.id.yuanIcon)

    init {
        inflate(context, R.layout.view_bundle_works_profile_header, this)

        params {
            widthMatchParent()
        }

        yuanIcon.text = RichText.singleIconText(R.drawable.v_chinese_yuan)

        // The intro card's title and expand behaviour are set only once here; bindData supplies
        // only its content.
        bundleIntro
            .title(R.string.text_bundle_abstract_title)
            .titleSizeInDp(textSizeHuge)
            .expandable()
    }

    /**
     * Returns false so this header asks for no divider through the Dividerable contract.
     */
    override fun shouldAddDivider(): Boolean = false

    fun bindData(data: WorksV1) {
        with(data) {
            // The price paid now: the real price when the works has one, else its price.
            val realPrice = realPrice?.price ?: price
            headerCovers.bundle = this
            bundleTitle.text = title

            bundleAuthor.bindText(author)
            bundleCategory.bindText(categoryText)
            bundlePublisher.bindText(publisher)
            bundleUnit.bindText(worksSizeStr)

            // With fewer than 10 ratings the bar shows zero stars whatever averageRating is; 9
            // ratings averaging 4.5 display 0, while 10 display 4.5.
            ratingBar.rating = if (ratingCount < 10) 0.0f else averageRating
            ratingInfo.text = formatRatingInfoWithReaderCount()

            // The original price and the promotion card are visible only during a promotion, and
            // their content is filled only then.
            ViewUtils.showIf(
                isPromotion(),
                bundleOriginalPrice, bundlePromotion
            )
            if (isPromotion()) {
                bundlePromotion.displaySaleInfo(data)

                // Shows the undiscounted price struck through, followed by a space that separates
                // it from the real price.
                bundleOriginalPrice.text = RichText()
                    .appendWithSpans(formatPrice(price), ColorStrikeThroughSpan(R.color.blk_40))
                    .append(' ')
            }
            // Red marks a promoted price and green a regular one.
            if (isPromotion()) {
                bundleRealPrice.textColor = getColor(R.color.red_n)
            } else {
                bundleRealPrice.textColor = getColor(R.color.green_110)
            }
            bundleRealPrice.text = formatPrice(realPrice)
            // The info stays visible only when the paid price does not exceed bundleItemsPrice;
            // the branch below also hides it in the greater case and otherwise sets its text.
            bundleItemsPriceInfo.showIf(realPrice <= bundleItemsPrice)
            if (realPrice > bundleItemsPrice) {
                bundleItemsPriceInfo.gone()
            } else if (realPrice == bundleItemsPrice) {
                bundleItemsPriceInfo.text = str(R.string.text_bundle_price_equal_to_items_total_price)
            } else {
                // The saved amount is the items' total minus the paid price; items at 45 and a
                // paid price of 30 give a highlighted 15 in parentheses.
                val gap = formatPrice(bundleItemsPrice - realPrice)
                bundleItemsPriceInfo.text = RichText()
                    .append(' ')
                    .append('(')
                    .append(R.string.text_bundle_price_saved_money)
                    .append(' ')
                    .appendWithSpans(gap, ForegroundColorSpan(getColor(R.color.red_n)))
                    .append(' ')
                    .append(')')
            }
            ViewUtils.showIf(hasRebateEvent(), bundleRebateEvent)
            if (hasRebateEvent()) {
                // The !! throws if rebateEvent is null, so this depends on hasRebateEvent being
                // true only when rebateEvent is set.
                bundleRebateEvent.rebateInfo = rebateEvent!!
            }

            bundleIntro.content(abstractText)

            // The hint appears only when some items are already bought and the bundle itself is
            // not owned; its count text is set whether or not it is visible.
            bundlePurchaseHint.showIf(purchasedItemsCount > 0 && !hasOwned)
            bundlePurchaseHint.text = Res.getString(R.string.text_bundle_has_purchased_items, purchasedItemsCount)

            // The bundle items are counted off the main thread, and the views are touched only
            // inside uiThread.
            doAsync {
                val bundleItemsList = WorksBundleRepo.getBundleItemsList(id).getListCount()

                uiThread {
                    bundleListTitle.text = Res.getString(
                        R.string.text_bundle_title_count,
                        bundleItemsList
                    )
                    // When every item is already purchased, the hint text is replaced but its
                    // visibility stays as set above; 5 items with 5 purchased and the bundle not
                    // owned shows the all-purchased text.
                    if (bundleItemsList == purchasedItemsCount) {
                        bundlePurchaseHint.text = str(R.string.text_bundle_has_purchased_all_items)
                    }
                }
            }
        }
    }

    /**
     * Hides the TextView when the text is null or empty, assigns the text anyway, and returns the
     * same view for chaining.
     */
    fun TextView.bindText(textContent: String?): TextView {
        showIf(!textContent.isNullOrEmpty())
        text = textContent
        return this
    }
}
