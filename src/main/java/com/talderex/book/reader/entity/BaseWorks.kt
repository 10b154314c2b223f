package com.talderex.book.reader.entity

import android.content.Context
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import androidx.annotation.ColorRes
import com.talderex.book.reader.R
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.WorksIdentity
import com.google.gson.annotations.SerializedName
import java.text.NumberFormat
import java.util.Date
import java.util.Locale

/**
 * The fields every works answer of the server carries, whatever shape the rest of it has. The
 * derived flags read the fields at call time. Flags that callers read both as a property and as a
 * call are written in both forms.
 */
open class BaseWorks() : Identifiable, IdentifiableWorks {
    override var id: Int = 0
    var title: String? = null
    var subtitle: String? = null
    var translator: String? = null
    var publisher: String? = null
    var writer: String? = null
    @SerializedName("abstract")
    var abstractText: String? = null
    var cover: String? = null
    var coverUrl: String? = null
    var large_cover_url: String? = null
    var cover_label: String? = null
    var highlight_tag: String = ""
    var highlight_tags: List<Tag>? = null
    var kind: String = ""
    var kind_name: String? = null
    var kind_ids: List<Int>? = null
    var finalized_cn: String? = null
    var selling_point: String? = null
    var tags: List<Tag>? = null
    var profile_tags: List<Tag>? = null
    var uri: String? = null
    var categoryText: String? = null

    var identities: Int = 0
    var rootKind: Int = 0
    private var rootKindName: String? = null
    var unit: Int = 0
    var price: Int = 0
    var promotionPrice: Int = 0
    /** Out of 5; the rating texts show it doubled. */
    var averageRating: Float = 0f
    var ratingCount: Int = 0
    var readCount: Int = 0
    var bookAverageRating: Float = 0f
    var bookRatingCount: Int = 0
    var ratingDataReady: Boolean = true
    var no_rating_reason: String? = null
    var in_library_count: Int = 0
    var subscriptionCount: Int = 0
    var noteCount: Int = 0
    /** The user's own rating of the works, with its review if one was written; null until rated. */
    var review: Review? = null
    fun hasRatedByMe() = review != null
    var purchased_chapter_count: Int = 0
    var rec_vote_count: Int? = null
    var today_voted_count: Int = 0
    var agentId: Int = 0
    var agent_user_id: Int = 0
    var column_id: Int = 0
    var availableCouponAndBalance: Int = 0
    /** For a bundle: what its works cost when bought one by one. */
    var bundleItemsPrice: Int = 0
    /** The Chinese name of the works' type; empty for a plain works. */
    var typeNameCn: String? = null
    @Transient
    var chartIndex: Int = 0

    @get:JvmName("isInWishlistProperty") var isInWishlist: Boolean = false
    fun isInWishlist() = isInWishlist
    var isInBundle: Boolean = false
    var isBundle: Boolean = false
    var isSalable: Boolean = false
    @get:JvmName("isFreeProperty") var isFree: Boolean = false
    fun isFree() = isFree
    var hasOwned: Boolean = false
    @get:JvmName("is_in_libraryProperty") var is_in_library: Boolean = false
    fun is_in_library() = is_in_library
    var is_accessible: Boolean = true
    @get:JvmName("is_contract_signedProperty") var is_contract_signed: Boolean = false
    fun is_contract_signed() = is_contract_signed
    @get:JvmName("isLegacyColumnProperty") var isLegacyColumn: Boolean = false
    fun isLegacyColumn() = isLegacyColumn
    @get:JvmName("isAudioProperty") var isAudio: Boolean? = null
    fun isAudio() = isAudio
    @get:JvmName("is_xmly_audioProperty") var is_xmly_audio: Boolean = false
    fun is_xmly_audio() = is_xmly_audio
    @get:JvmName("is_ai_audioProperty") var is_ai_audio: Boolean = false
    fun is_ai_audio() = is_ai_audio
    var is_finalized: Boolean = false
    var can_notify: Boolean = false
    var can_create_chapter: Boolean = false
    var can_use_coupon: Boolean = false
    var force_bind_phone: Boolean = false
    var canDonate: Boolean = false
    var hasSubscribed: Boolean = false
    var content_entry_summary_ready: Boolean = false
    var is_new_works: Boolean = false
    @get:JvmName("is_track_salableProperty") var is_track_salable: Boolean = false
    fun is_track_salable() = is_track_salable
    var is_auto_charge: Boolean? = null
    @get:JvmName("is_fanfictionProperty") var is_fanfiction: Boolean? = null
    fun is_fanfiction() = is_fanfiction
    var isRecentlyPublished: Boolean? = null
    var has_marked_as_read: Boolean = false
    var in_active_stage_final_list: Boolean = false
    @SerializedName("is_main_finalized")
    var mainFinalized: Boolean = false
    @SerializedName("is_notifiee")
    var notifiee: Boolean = false

    var price_time: Date? = null
    var chapter_onsale_time: Date? = null
    var latestPublishTime: Date? = null

    var audio_narrators: List<String>? = null
    var audio_source_authors: List<String>? = null
    var audio_source_works: BaseWorks? = null
    var related_audio_works: List<AudioWork>? = null
    var added_library_users: List<LibraryUser>? = null
    var mark_read_info: MarkReadInfo? = null

    var vip: Vip? = null
    var limitedVip: LimitedVip? = null
    var limitedReading: LimitedReading? = null
    var promotion: Promotion? = null
    var real_price: RealPrice? = null
    var rebateEvent: RebateEvent? = null
    var rally: Rally? = null
    var series: Series? = null
    var fanfiction: Fanfiction? = null
    var copyright_info: Copyright? = null
    var editorHighlight: Highlight? = null
    var releaseInfo: ReleaseInfo? = null

    /**
     * The author's name, where a subclass reads the answer's author in another shape.
     */
    @Transient
    @get:JvmName("authorNameOrNull")
    @set:JvmName("setAuthorNameOrNull")
    var _author: String? = null

    /**
     * Set on a works built from a few known fields only, not read from the server.
     */
    @Transient
    var isMinimalWorks: Boolean = false

    val minimalWorks: Boolean
        get() = isMinimalWorks

    /**
     * A works known by the few fields a list item or shelf entry carries.
     */
    constructor(id: Int, title: String?, coverUrl: String?, identities: Int, rootKind: Int, isBundle: Boolean,
                authorsStr: String? = null) : this() {
        this.id = id
        this.title = title
        this.coverUrl = coverUrl
        this.identities = identities
        this.rootKind = rootKind
        this.isBundle = isBundle
        this._author = authorsStr
    }

    constructor(id: Int, title: String?, cover_url: String?, identities: Int, root_kind: Int, is_album: Boolean) :
        this(id, title, cover_url, identities, root_kind, is_album, null)

    /** A works answer is its own base works. */
    override val baseWorks: BaseWorks
        get() = this

    val root_kind: Int
        get() = rootKind

    @get:JvmName("realPriceProperty")
    val realPrice: RealPrice?
        get() = real_price

    fun getRealPrice(): RealPrice? = realPrice

    val audioSourceWorks: BaseWorks?
        get() = audio_source_works

    @get:JvmName("relatedAudioWorksProperty")
    val relatedAudioWorks: List<AudioWork>?
        get() = related_audio_works

    fun getRelatedAudioWorks(): List<AudioWork>? = relatedAudioWorks

    val kindName: String?
        get() = kind_name

    val highlightTag: String
        get() = highlight_tag

    /**
     * The highlight tag, or the kind when there is none.
     */
    @get:JvmName("highlightOrKindProperty")
    val highlightOrKind: CharSequence
        get() = if (TextUtils.isEmpty(highlight_tag)) kind else highlight_tag

    fun getHighlightOrKind(): CharSequence = highlightOrKind

    /**
     * The large cover when there is one, else the cover.
     */
    val validCover: String?
        get() = if (!large_cover_url.isNullOrEmpty()) large_cover_url
            else if (coverUrl.isNullOrEmpty()) cover else coverUrl

    fun get_author(): String? = _author

    fun set_author(author: String?) {
        _author = author
    }

    fun getRootKindName(): String? = rootKindName

    fun setRootKindName(rootKindName: String?) {
        this.rootKindName = rootKindName
    }

    val worksRootKindName: String?
        get() = rootKindName

    // ---- identities

    fun isOriginal(): Boolean = WorksIdentity.isOriginal(identities)

    @get:JvmName("isOriginalProperty")
    val isOriginal: Boolean
        get() = isOriginal()

    fun isColumnOrSerial(): Boolean = WorksIdentity.isColumnOrSerial(identities)

    @get:JvmName("isColumnOrSerialProperty")
    val isColumnOrSerial: Boolean
        get() = isColumnOrSerial()

    fun isUncompletedColumnOrSerial(): Boolean = WorksIdentity.isUncompletedColumnOrSerial(identities)

    @get:JvmName("isUncompletedColumnOrSerialProperty")
    val isUncompletedColumnOrSerial: Boolean
        get() = isUncompletedColumnOrSerial()

    fun isCompleted(): Boolean = WorksIdentity.isCompleted(identities)

    @get:JvmName("isCompletedProperty")
    val isCompleted: Boolean
        get() = isCompleted()

    fun isGallery(): Boolean = WorksIdentity.isGallery(identities)

    @get:JvmName("isGalleryProperty")
    val isGallery: Boolean
        get() = isGallery()

    fun isEssay(): Boolean = WorksIdentity.isEssay(identities)

    val isSerial: Boolean
        get() = identities and WorksIdentity.SERIAL != 0

    /**
     * A finished column or serial, or any works that is not published in parts.
     */
    fun is_finalize(): Boolean = !isColumnOrSerial() || is_finalized || isCompleted()

    @get:JvmName("is_finalizeProperty")
    var is_finalize: Boolean
        get() = is_finalize()
        set(value) {
            is_finalized = value
        }

    fun is_main_finalized(): Boolean = mainFinalized

    fun hasMarkedAsRead(): Boolean = has_marked_as_read

    fun isNotifiee(): Boolean = notifiee

    fun inActiveStageFinalList(): Boolean = in_active_stage_final_list

    fun hasRebateEvent(): Boolean = rebateEvent != null

    fun hasHighlight(): Boolean = !editorHighlight?.texts.isNullOrEmpty()

    /**
     * Whether the works costs anything at all.
     */
    fun workPriced(): Boolean = price > 0 && !isFree

    fun isPreRallyWorks(): Boolean = rally?.show_pre_profile == true

    @get:JvmName("isPreRallyWorksProperty")
    val isPreRallyWorks: Boolean
        get() = isPreRallyWorks()

    /**
     * A works shown before it is released: its release date is still to come.
     */
    fun isPreIncludedWorks(): Boolean = DateUtils.isBefore(releaseInfo?.date)

    @get:JvmName("isPreIncludedWorksProperty")
    val isPreIncludedWorks: Boolean
        get() = isPreIncludedWorks()

    val isOnPre: Boolean
        get() = isPreIncludedWorks()

    /**
     * A works in a rally that the rally has marked abnormal.
     */
    val isAbnormalEmptyRallyWorks: Boolean
        get() = rally != null && rally?.is_normal == false

    // ---- VIP and limited-time reading

    fun isVipCanReadState(): Boolean = vip?.canRead == true

    @get:JvmName("isRallyWorkProperty")
    val isRallyWork: Boolean
        get() = rally != null
    fun isRallyWork() = isRallyWork

    /** A column's or serial's writing progress. */
    var schedule: Schedule? = null

    class Schedule {
        var written_num: Int = 0
    }

    @get:JvmName("isVipCanReadStateProperty")
    val isVipCanReadState: Boolean
        get() = isVipCanReadState()

    /**
     * VIP members may read it and the user has not bought it.
     */
    fun isVipCanReadStateForMe(): Boolean = isVipCanReadState() && !hasOwned

    @get:JvmName("isVipCanReadStateForMeProperty")
    val isVipCanReadStateForMe: Boolean
        get() = isVipCanReadStateForMe()

    @get:JvmName("isVipCanReadProperty") val isVipCanRead: Boolean
        get() = isVipCanReadStateForMe()
    fun isVipCanRead() = isVipCanRead

    /**
     * A VIP price of 0 or one equal to the regular price is no discount; owning the works
     * cancels it.
     */
    fun isVipDiscounted(): Boolean = vip?.let { it.price > 0 && it.price != price && !hasOwned } ?: false

    @get:JvmName("isVipDiscountedProperty")
    val isVipDiscounted: Boolean
        get() = isVipDiscounted()

    /** Members pay a lower price for this works, whether or not it is owned. */
    fun isVipDiscountedForWork(): Boolean = vip?.let { it.price > 0 && it.price != price } ?: false

    @get:JvmName("isVipDiscountedForWorkProperty")
    val isVipDiscountedForWork: Boolean
        get() = isVipDiscountedForWork()

    fun shouldShowVipDiscounted(): Boolean = isVipDiscounted() && !isVipCanRead && !hasOwned

    /** The price shows the promotion: there is one and the works is not owned. */
    fun showPromotion(): Boolean = promotion != null && !hasOwned

    fun showVipPrice(): Boolean = shouldShowVipDiscounted()

    /**
     * -1 when there is no VIP data.
     */
    val vipDiscount: Float
        get() = vip?.discount ?: -1f

    /**
     * -1 when there is no VIP price.
     */
    val vipPrice: Int
        get() = vip?.price ?: -1

    fun isLimitedVipCanReadState(): Boolean = limitedVip?.isLimitedVipCanReadValid() == true

    @get:JvmName("isLimitedVipCanReadStateProperty")
    val isLimitedVipCanReadState: Boolean
        get() = isLimitedVipCanReadState()

    val isLimitedVipCanReadValid: Boolean
        get() = isLimitedVipCanReadState()

    fun isLimitedVipCanReadStateForMe(): Boolean = isLimitedVipCanReadState() && !hasOwned

    @get:JvmName("isLimitedVipCanReadStateForMeProperty")
    val isLimitedVipCanReadStateForMe: Boolean
        get() = isLimitedVipCanReadStateForMe()

    val isLimitedGeneralCanReadStateForMe: Boolean
        get() = limitedReading?.isLimitedGeneralCanReadValid() == true && !hasOwned

    /**
     * Free to read for a limited time, for everyone or for VIP members.
     */
    val isLimit: Boolean
        get() = limitedReading?.isLimitedCanReadValid() == true || isLimitedVipCanReadState()

    val isPromotionOrLimit: Boolean
        get() = promotion != null || isLimit

    fun isNotOwnedLimitedPromotionColumn(): Boolean = isColumnOrSerial() && !hasOwned && isPromotionOrLimit

    /**
     * Null when there is no limited VIP reading, or it does not allow reading.
     */
    fun limitedVipCanReadEndTime(): Date? = limitedVip?.takeIf { it.canRead }?.endTime

    // ---- texts

    /**
     * Pages for a gallery, words for the rest, e.g. "12,345字".
     */
    fun formatUnit(): String = NumberFormat.getNumberInstance(Locale.US).format(unit) + if (isGallery()) "页" else "字"

    val worksSizeStr: String
        get() = Res.getString(
            if (isGallery()) R.string.works_size_for_gallery else R.string.works_size_for_non_gallery, unit)

    /**
     * "Free" for a free works; else the price, and when the price paid now differs from it and
     * showRealPrice is set, the price paid now followed by the price struck through. A colour of 0
     * keeps the text's own colour.
     */
    @JvmOverloads
    fun formatPriceWithColor(@ColorRes priceColor: Int = 0, @ColorRes realPriceColor: Int = 0,
                             showRealPrice: Boolean = true, context: Context? = null): CharSequence {
        val paid = real_price
        if (isFree || price <= 0 && (paid == null || paid.price <= 0)) {
            return Res.getString(R.string.text_free)
        }
        val text = RichText()
        if (showRealPrice && paid != null && paid.type != 0 && paid.price != price) {
            text.appendWithSpans(Utils.formatPriceWithSymbol(paid.price), colorSpan(realPriceColor))
                .append(' ')
                .appendWithSpans(Utils.formatPriceWithSymbol(price), StrikethroughSpan(), colorSpan(priceColor))
        } else {
            text.appendWithSpans(Utils.formatPriceWithSymbol(price), colorSpan(priceColor))
        }
        return text
    }

    private fun colorSpan(@ColorRes color: Int): Any? =
        if (color == 0) null else ForegroundColorSpan(Res.getColor(color))

    /** The title in book quotes, as the lists name a works. */
    fun titleWithQuote(): String = WorksV1.titleWithQuote(title ?: "")

    fun formatPriceWithSymbol(): CharSequence = Utils.formatPriceWithSymbol(price)

    /** The price paid now (the real price when the answer has one), with the yuan sign. */
    val formattedRealPrice: String
        get() = Utils.formatPriceWithSymbol(real_price?.price ?: price)

    fun formatRealPriceTextForReader(): CharSequence =
        real_price?.text?.takeIf { it.isNotEmpty() } ?: formatPriceWithColor()

    fun bundleRealPriceInfo(): String? = real_price?.info

    fun formatOwnedInfo(): CharSequence = if (hasOwned) "已购买" else ""

    fun formatLastEditTime(): CharSequence = latestPublishTime?.let { DateUtils.formatPrettyDateTime(it) } ?: ""

    fun formatInLibraryCount(): CharSequence = "${in_library_count}人加入书架"

    /**
     * Narrators and kind of an audio works, separated by a pipe.
     */
    val audioAuthorAndKind: RichText
        get() {
            val narrators = audio_narrators?.joinToString(" ") ?: ""
            return RichText().append(narrators).appendIf(narrators.isNotEmpty() && highlightOrKind.isNotEmpty(), " | ")
                .append(highlightOrKind)
        }

    /**
     * The label on the works' cover: free for a time, or on sale; empty when neither.
     */
    fun getLabelStr(): String = if (isLimit) "限免" else if (promotion != null) "特价" else ""

    fun getLabelColor(): Int = when {
        isLimit -> Res.getColor(R.color.green_n)
        promotion != null -> Res.getColor(R.color.red)
        else -> 0
    }

    @get:JvmName("labelStrProperty")
    val labelStr: String
        get() = getLabelStr()

    @get:JvmName("labelColorProperty")
    val labelColor: Int
        get() = getLabelColor()

    fun shouldShowReadCount(): Boolean = readCount > 0

    /**
     * The rating out of 10, or the no-rating text below 10 ratings.
     */
    fun formatRatingText(): CharSequence = if (ratingCount >= 10 && averageRating != 0f) {
        StringUtils.format("%.1f", averageRating * 2)
    } else {
        Res.getString(R.string.text_no_rating)
    }

    fun formatRatingTextWithReaderCount(): CharSequence = Res.getString(R.string.text_rating_count, ratingCount)

    /**
     * The rating out of 10 and the number of ratings, or the no-rating text below 10 ratings.
     */
    fun formatRatingInfo(): CharSequence = if (ratingCount >= 10 && averageRating != 0f) {
        StringUtils.format("%.1f ", averageRating * 2) + Res.getString(R.string.text_rating_count, ratingCount)
    } else {
        Res.getString(R.string.text_no_rating)
    }

    fun formatRatingInfoWithoutRatingCount(): CharSequence = formatRatingText()

    val bookRatingOnlyStar: String
        get() = if (bookRatingCount > 0) getRatingStart(Math.round(bookAverageRating)) else ""

    // ---- nested answers

    open class Vip {
        var canRead: Boolean = false
        var price: Int = 0
        var discount: Float = 0f
    }

    class LimitedVip {
        var canRead: Boolean = false
        var startTime: Date? = null
        var endTime: Date? = null
        var displayLimitEndTime: String? = null

        fun isLimitedVipCanReadValid(): Boolean =
            canRead && !DateUtils.isBefore(startTime) && DateUtils.isBefore(endTime)

        @get:JvmName("isLimitedVipCanReadValidProperty")
        val isLimitedVipCanReadValid: Boolean
            get() = isLimitedVipCanReadValid()
    }

    class LimitedReading {
        var canRead: Boolean = false
        @get:JvmName("isVipProperty") var isVip: Boolean = false
        fun isVip() = isVip
        var startTime: Date? = null
        var endTime: Date? = null
        var displayLimitEndTime: String? = null

        fun isLimitedCanReadValid(): Boolean =
            canRead && !DateUtils.isBefore(startTime) && DateUtils.isBefore(endTime)

        fun isLimitedVipCanReadValid(): Boolean = isVip && isLimitedCanReadValid()

        fun isLimitedGeneralCanReadValid(): Boolean = !isVip && isLimitedCanReadValid()

        @get:JvmName("isLimitedVipCanReadValidProperty")
        val isLimitedVipCanReadValid: Boolean
            get() = isLimitedVipCanReadValid()

        @get:JvmName("isLimitedGeneralCanReadValidProperty")
        val isLimitedGeneralCanReadValid: Boolean
            get() = isLimitedGeneralCanReadValid()
    }

    open class Promotion {
        var event_id: Int = 0
        var price: Int = 0
        var remark: String? = null
        var url: String? = null
        var rebateType: Int = 0
        @SerializedName("end_time")
        var endTime: Date? = null

        val end_time: Date?
            get() = endTime
    }

    /**
     * The price the user pays now; type 0 is the plain price.
     */
    class RealPrice {
        var type: Int = 0
        var price: Int = 0
        var text: String? = null
        var textColor: String? = null
        var info: String? = null
    }

    class Series {
        var id: String? = null
        var cover: String? = null
        var agent_avatar: String? = null
        var works_count: Int = 0
        var title: String? = null
        var description: String? = null
    }

    class Fanfiction {
        var fandoms: List<Fandom>? = null
        var tags: List<Tag>? = null
        var badges: List<Badge>? = null
        var kudo_count: Int = 0
        var has_kudo_given: Boolean = false
        @get:JvmName("is_fandom_light_eventProperty") var is_fandom_light_event: Boolean = false
        fun is_fandom_light_event() = is_fandom_light_event

        /**
         * An original works the fan fiction is written on.
         */
        class Fandom {
            var id: Int = 0
            var title: String? = null
            var url: String? = null
        }

        class Badge {
            var url: String? = null
            var title: String? = null
        }
    }

    class Copyright {
        var adapted_name: String? = null
        var newly_adapted: Boolean = false
        var published_name: String? = null
        var newly_published: Boolean = false
        var short_drama_name: String? = null
        var newly_short_drama: Boolean = false
        var medium_drama_name: String? = null
        var newly_medium_drama: Boolean = false

        fun hasData(): Boolean = !adapted_name.isNullOrEmpty() || newly_adapted || !published_name.isNullOrEmpty() ||
            newly_published || !short_drama_name.isNullOrEmpty() || newly_short_drama ||
            !medium_drama_name.isNullOrEmpty() || newly_medium_drama
    }

    /**
     * The works' place in a writing contest (rally).
     */
    class Rally {
        @get:JvmName("is_normalProperty") var is_normal: Boolean? = null
        fun is_normal() = is_normal
        var can_show_widget: Boolean? = null
        var show_pre_profile: Boolean? = null
        var season: Int = 0
        var vote_stage_is_active: Boolean = false
        var icon: String? = null
        var topic: String? = null
        var link: String? = null
    }

    class Highlight {
        var texts: List<String>? = null
    }

    class ReleaseInfo {
        var date: Date? = null
    }

    /**
     * One of the users who added the works to their library.
     */
    class LibraryUser {
        var id: Int = 0
        var avatar: String? = null
    }

    companion object {
        /**
         * A works with no data, for screens that need one before the real works is loaded.
         */
        @JvmStatic
        fun emptyWorks(): BaseWorks = BaseWorks().apply {
            title = ""
            isMinimalWorks = true
        }

        /**
         * A 1-5 rating as that many filled stars followed by the empty ones.
         */
        @JvmStatic
        fun getRatingStart(rating: Int): String {
            val stars = rating.coerceIn(0, 5)
            return "★".repeat(stars) + "☆".repeat(5 - stars)
        }
    }
}
