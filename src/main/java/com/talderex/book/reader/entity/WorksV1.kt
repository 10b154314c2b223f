package com.talderex.book.reader.entity

import android.text.style.StrikethroughSpan
import java.util.Date
import org.json.JSONObject
import com.talderex.book.reader.R
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.entity.profile.WorksRankInfo
import com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity
import com.talderex.book.reader.helper.StoreUriHelper
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.span.ThemedForegroundColorSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.WorksIdentity

open class WorksV1 : BaseWorks() {
    var chart_rank_info: WorksRankInfo.RankInfo? = null
        private set
    var publishTime: String? = null
    var rec_tags: List<StronglyRecWidgetCardEntity.RecTag>? = null
        private set
    @JvmField
    var author: String = ""
    /** For a bundle: how many works it holds. */
    var bundleItemsCount: Int = 0
    /** For a bundle: how many of its works the user has bought already. */
    var purchasedItemsCount: Int = 0
    /** On sale, priced and not owned yet. */
    fun canBeBought() = isSalable && !hasOwned && price > 0
    /** For a bundle: the covers of its first works. */
    var itemCoverUrls: List<String>? = null
    /** The promotion's price as a share of the full price (0.5 for half price); 0 without one. */
    var promotion_discount: Float = 0f

    /**
     * The works' analytics fields, made once and kept on the item, so a list can add its own keys
     * before attaching them to the row.
     */
    @delegate:Transient
    val trackingData: JSONObject by lazy { JSONObject().put("works_id", id) }

    /**
     * Built from title, author and the store link for this work's id.
     */
    val quotedCopyright: String
        get() = Res.getString(R.string.works_quoted_copyright, title, author,
                              StoreUriHelper.works(id))

    /** Whether the works' content is on the device and ready to open in the reader. */
    fun isContentReady(): Boolean = WorksData[id].isReady()

    /**
     * Author, translator and publisher each go on a new line, and empty ones are skipped.
     */
    fun isPromotion(): Boolean = promotion != null

    /** The full price with the yuan sign, struck through, as shown beside a lower price. */
    val strikeThroughPrice: RichText
        get() = RichText().appendWithSpans(Utils.formatPriceWithSymbol(price), StrikethroughSpan())

    /** The rating out of 10 in red, then the number of readers who rated. */
    fun formatRatingInfoWithReaderCount(): CharSequence = formatRatingInfo(ratingCount, averageRating)

    fun formatBasicInfo(): CharSequence {
        return RichText()
            .appendAsNewLineIf(StringUtils.isNotEmpty(author), Res.getString(R.string.title_author_with_prefix, author))
            .appendAsNewLineIf(StringUtils.isNotEmpty(translator), Res.getString(R.string.title_translator,
                                                                     translator))
            .appendAsNewLineIf(rootKind == 1 && StringUtils.isNotEmpty(publisher),
                                                           Res.getString(R.string.title_publisher,
                                                                     publisher))
    }

    /** Set on a works the user was given: who sent it and the note that came with it. */
    var gift: Gift? = null

    val isGift: Boolean
        get() = gift != null

    var lastPurchaseTime: Date? = null

    class Gift {
        var from: String? = null
        var note: String? = null
    }

    companion object {

        /**
         * The gallery flag in identities picks which size string formats unit.
         */
        fun getWorksSize(identities: Int, unit: Int): String {
            return Res.getString(
                if (WorksIdentity.isGallery(identities))
                    R.string.works_size_for_gallery
                else
                    R.string.works_size_for_non_gallery,
                unit)
        }

        fun titleWithQuote(title: CharSequence): String {
            // Wraps the title in Chinese book-title quotes, so "Foo" becomes "《Foo》".
            return StringUtils.format("《%s》", title)
        }

        /**
         * Below 10 ratings, or with a zero average, only the no-rating text is shown.
         */
        fun formatRatingInfo(ratingCount: Int, averageRating: Float): CharSequence {
            return if (ratingCount >= 10 && averageRating != 0f) {
                RichText()
                    .appendWithSpans(StringUtils.format("%.1f ", averageRating * 2),
                        ThemedForegroundColorSpan(R.array.red))
                    .appendWithSpans(Res.getString(R.string.text_rating_count, ratingCount),
                        ThemedForegroundColorSpan(R.array.reader_theme_secondary_text_color))
            } else {
                Res.getString(R.string.text_no_rating)
            }
        }

        fun getContractText(signed: Boolean, priced: Boolean): CharSequence {
            // Each flag adds its icon and label independently; a signed work also gets two
            // trailing spaces to separate it from the priced label.
            return RichText()
                .appendIconIf(
                    signed, IconFontSpan(R.drawable.v_vertified)
                        .useOriginalColor().paddingRightRatio(0.2f).verticalOffsetRatio(-0.1f)
                ).appendIf(signed, "签约作品").appendIf(signed, ' ').appendIf(signed, ' ')
                .appendIconIf(
                    priced, IconFontSpan(R.drawable.v_vertified)
                        .useOriginalColor().paddingRightRatio(0.2f).verticalOffsetRatio(-0.1f)
                )
                .appendIf(priced, "已定价")
        }
    }
}
