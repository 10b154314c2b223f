/*
 * Picks one membership tip sentence for a book from a per-style, per-membership table of six
 * texts, or null when no tip applies. The texts are built once when the object is constructed,
 * from vipDiscount and limitedVipCanReadEndTime. getTips first resolves conflicting flags, then
 * selects a list from style and isVip. It then lets getLocate choose a slot from bookType and the
 * flags.
 */
package com.talderex.book.reader.view.item

import com.talderex.book.reader.util.DateUtils
import java.util.Date

/**
 * Every tip list is filled in during construction, so reassigning vipDiscount or
 * limitedVipCanReadEndTime afterwards leaves the already built texts unchanged.
 */
data class VipTips(
    var style: VipView.Style,
    var isVip: Boolean,
    var bookType: VipView.BookType,
    var isVipFree: Boolean,
    var isVipDiscount: Boolean,
    var vipDiscount: String,
    var limitedVipCanReadEndTime: Date?,
) {
    // Each tip list is indexed by getLocate(): 0..2 for ebooks, 3..5 for columns
    val profileNotVip: List<String> = listOf(
        "开通会员，可免费在线阅读本书，首月特惠",
        "开通会员，" + DateUtils.formatDate(limitedVipCanReadEndTime) + " 之前可在线免费阅读",
        "开通会员，购书享受 $vipDiscount 折",
        "开通会员，可免费在线阅读本书，首月特惠",
        "开通会员，" + DateUtils.formatDate(limitedVipCanReadEndTime) + " 之前可在线免费阅读",
        "开通会员，可享受 $vipDiscount 折购书"
    )

    var profileVip: List<String> = listOf(
        "你是会员，可免费在线阅读本书",
        "会员限免，" + DateUtils.formatDate(limitedVipCanReadEndTime) + " 之前在线免费阅读",
        "你是会员，购书可享受 $vipDiscount 折优惠",
        "你是会员，可免费在线阅读本书",
        "会员限免，" + DateUtils.formatDate(limitedVipCanReadEndTime) + " 之前在线免费阅读",
        "你是会员，专享 $vipDiscount 折购书"
    )

    var readerNotVip: List<String> = listOf(
        "开通会员，可免费在线阅读本书，首月特惠",
        "开通会员，" + DateUtils.formatDate(limitedVipCanReadEndTime) + "之前可在线免费阅读",
        "开通会员，购买本书可享 $vipDiscount 折优惠，首月特惠",
        "开通会员，可免费在线阅读本书，首月特惠",
        "开通会员，" + DateUtils.formatDate(limitedVipCanReadEndTime) + "之前可在线免费阅读",
        "开通会员，购买本书可享 $vipDiscount 折优惠，首月特惠"
    )

    /**
     * A null slot means members in the reader see no tip for that case, here the discount slots 2
     * and 5.
     */
    var readerVip: List<String?> = listOf(
        "你是会员，可免费在线阅读全本",
        "会员限免，" + DateUtils.formatDate(limitedVipCanReadEndTime) + "之前在线免费阅读",
        null,
        "你是会员，可免费在线阅读全本",
        "会员限免，" + DateUtils.formatDate(limitedVipCanReadEndTime) + "之前在线免费阅读",
        null
    )

    var buyBookNotVip: List<String> = listOf(
        "开通会员，可免费在线阅读本书，首月特惠",
        "开通会员，" + DateUtils.formatDate(limitedVipCanReadEndTime) + "之前可在线免费阅读",
        "开通会员，可享 $vipDiscount 折优惠，首月特惠",
        "开通会员，可免费在线阅读本书，首月特惠",
        "开通会员，" + DateUtils.formatDate(limitedVipCanReadEndTime) + "之前可在线免费阅读",
        "开通会员，可享 $vipDiscount 折优惠，首月特惠"
    )

    /**
     * Slots 0 and 3 are null, so a member buying a free-to-read book gets no tip.
     */
    var buyBookVip: List<String?> = listOf(
        null,
        "会员限免，" + DateUtils.formatDate(limitedVipCanReadEndTime) + "之前在线免费阅读",
        "已享受会员 $vipDiscount 折优惠",
        null,
        "会员限免，" + DateUtils.formatDate(limitedVipCanReadEndTime) + "之前在线免费阅读",
        "已享受会员 $vipDiscount 折优惠"
    )

    /**
     * Only the free-to-read slots carry text, so storage tips appear only when isVipFree wins in
     * getLocate.
     */
    var storageNotVip: List<String?> = listOf(
        "开通会员可免费在线阅读会员书库内所有作品，首月特惠",
        null,
        null,
        "开通会员可免费在线阅读会员书库内所有作品，首月特惠",
        null,
        null
    )

    var storageVip: List<String?> = listOf(
        "你是豆瓣阅读会员，可免费在线阅读会员书库所有作品",
        null,
        null,
        "你是豆瓣阅读会员，可免费在线阅读会员书库所有作品",
        null,
        null
    )

    var tocVip: List<String?> = listOf(
        "你是会员，会员期间可免费阅读全本",
        "会员限免，" + DateUtils.formatDate(limitedVipCanReadEndTime) + "之前在线免费阅读",
        null,
        "你是会员，会员期间可免费阅读全本",
        "会员限免，" + DateUtils.formatDate(limitedVipCanReadEndTime) + "之前在线免费阅读",
        null
    )

    /**
     * All six slots are null, so non-members never get a table-of-contents tip.
     */
    var tocNotVip: List<Nothing?> = listOf(
        null, null, null,
        null, null, null
    )

    /**
     * Returns the tip at index getLocate() in the list chosen for style and membership. A locate
     * of -1 gives null without touching the list.
     */
    fun getTips(): String? {
        // When both flags are set, the fields themselves are changed so that free reading wins.
        // Later calls and getLocate then see isVipDiscount false.
        if (isVipFree && isVipDiscount) {
            isVipFree = true
            isVipDiscount = false
        }

        // Membership only decides which list of the pair is used; both lists in a pair share the
        // same slot layout.
        val toShow = if (isVip) {
            when (style) {
                VipView.Style.STYLE_PROFILE -> profileVip
                VipView.Style.STYLE_READER -> readerVip
                VipView.Style.STYLE_BUY -> buyBookVip
                VipView.Style.STYLE_STORAGE -> storageVip
                VipView.Style.STYLE_VIP_TOC -> tocVip
                else -> emptyList()
            }
        } else {
            when (style) {
                VipView.Style.STYLE_PROFILE -> profileNotVip
                VipView.Style.STYLE_READER -> readerNotVip
                VipView.Style.STYLE_BUY -> buyBookNotVip
                VipView.Style.STYLE_STORAGE -> storageNotVip
                VipView.Style.STYLE_VIP_TOC -> tocNotVip
                else -> emptyList()
            }
        }

        val locate = getLocate()
        return if (locate >= 0) {
            toShow[locate]
        } else {
            null
        }
    }

    /**
     * Checks conditions in priority order: free reading, then the limited window, then discount.
     * Column books add 3 to the ebook slot. For example, a COLUMN with isVipFree false,
     * DateUtils.isBefore false and isVipDiscount true gives 5. With STYLE_READER and isVip true,
     * that slot in readerVip is null.
     */
    private fun getLocate(): Int {
        return when (bookType) {
            VipView.BookType.EBOOK -> when {
                isVipFree -> 0
                // Reached only when isVipFree is false, so a book that is free to read never shows
                // the limited-window text.
                DateUtils.isBefore(limitedVipCanReadEndTime) -> 1
                isVipDiscount -> 2
                else -> -1
            }
            VipView.BookType.COLUMN -> when {
                isVipFree -> 3
                DateUtils.isBefore(limitedVipCanReadEndTime) -> 4
                isVipDiscount -> 5
                else -> -1
            }
        }
    }

    /**
     * Holds input values with defaults for style and bookType; the two flags and the end time must
     * be given.
     */
    data class Entity(
        val style: VipView.Style = VipView.Style.STYLE_PROFILE,
        val isNightMode: Boolean = false,
        val bookType: VipView.BookType = VipView.BookType.COLUMN,
        val isVipFree: Boolean,
        val isVipDiscount: Boolean,
        val limitedVipCanReadEndTime: Date?,
    )

}
