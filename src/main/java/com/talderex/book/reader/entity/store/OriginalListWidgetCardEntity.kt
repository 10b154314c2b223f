/*
 * Models a store index card that lists original works. The card holds an optional typed list of
 * items, and each item carries book metadata plus display state. An item's dataType string is
 * mapped through getTypeClass to an empty marker class, so display code can branch on a Class
 * value, and any unrecognised type falls back to DefaultType. Items also build tracking JSON from
 * the base card's data plus their id, dct and extra entries, and assemble a BaseWorks from their
 * own fields.
 */
package com.talderex.book.reader.entity.store

import android.text.TextUtils
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.EssayCompetitionActivityEntity
import com.talderex.book.reader.entity.IdentifiableWorks
import com.talderex.book.reader.extension.formatDecimal
import com.talderex.book.reader.helper.Logger
import org.json.JSONObject

class OriginalListWidgetCardEntity (
        val data: OriginalListItemsData?
): BaseIndexWidgetCardEntity() {
    /**
     * Because this class is inner, an instance can only be created through an existing
     * OriginalListWidgetCardEntity instance.
     */
    inner class OriginalListItemsData(
        val type: String?,
        val items: List<OriginalListItem>
    )

    class OriginalListItem(
        val id: Int,
        val title: String,
        val author: String,
        val averageRating: String?,
        val ratingCount: Int,
        val abstract: String,
        val identities: Int,
        val highlight_tag: String?,
        val kind: String?,
        val cover: String,
        val isRecentlyPublished: Boolean,
        val favoriteCount: Int,
        val editorHighlight: HighLight?,
        val recVoteCount: Int?,
        val activity: EssayCompetitionActivityEntity?,
        val vip: BaseWorks.Vip?,
        val cover_label: String?,
        val root_kind: Int,
        val is_bundle: Boolean,
        val unit: Int,
        val fanfiction_tags: List<Tag>?
    ) : BaseIndexWidgetCardEntity (), IdentifiableWorks {
        var `hasBottomCorner` = false
        /**
         * Read by typeClass on every access; the default means an item whose type is never set
         * still resolves to DefaultType.
         */
        var `dataType`: String = Type.DEFAULT
        var `dct`: String? = null
        /**
         * Copied key by key into trackingData after works_id and dct are written, so a matching
         * key here replaces those values.
         */
        var `extraTrackingData`: Map<String, Any>? = null

        // Derived from dataType on every read; cannot be assigned.
        var `typeClass`: Class<*>
        get() = getTypeClass(dataType)
        set(v) {
            throw UnsupportedOperationException("set method for typeClass is not supported")
        }

        companion object {
            /**
             * The when checks branches top to bottom and returns the first match; null or an
             * unknown string such as "carousel" yields DefaultType.
             */
            fun getTypeClass(type: String?): Class<*> {
                return when (type) {
                    Type.DEFAULT -> DefaultType::class.java
                    Type.COMPACT -> CompactType::class.java
                    Type.MINIMAL -> MinimalType::class.java
                    BaseIndexWidgetCardEntity.ESSAY -> EssayType::class.java
                    BaseIndexWidgetCardEntity.BULLETIN -> BulletinType::class.java
                    Type.FINALIZED -> FinalizedType::class.java
                    Type.COMPACT_STRONGLY_REC -> CompactStronglyRec::class.java
                    Type.GRID -> Grid::class.java
                    Type.HALF_WIDTH -> HalfWidthType::class.java
                    BaseIndexWidgetCardEntity.FAST_SELLING_GOLDEN -> FastSellingGoldenType::class.java
                    BaseIndexWidgetCardEntity.SUMMIT_STREAK_CHART_LIST -> SUMMIT_STREAK_TYPE::class.java
                    else -> DefaultType::class.java
                }
            }
        }

        override val `trackingData`: JSONObject
        get() {
            // putOpt leaves dct out entirely when it is null, so no null entry is written.
            val trackingData = super.trackingData
                .put("works_id", id)
                .putOpt("dct", dct)
            if(extraTrackingData != null) {
                for (entry in extraTrackingData!!) {
                    trackingData.putOpt(entry.key, entry.value)
                }
            }

            return trackingData
        }

        override val `baseWorks`: BaseWorks
        get() = BaseWorks(id, title, cover, identities, root_kind, is_bundle).also {
            it._author = author
            it.ratingCount = ratingCount
            it.averageRating = averageRating?.toFloatOrNull() ?: 0.0f
        }

        /**
         * Shows a rating only with at least 10 ratings and a parsed average above zero, so 12
         * ratings averaging "0" return false; any thrown exception is logged and also returns
         * false.
         */
        fun displayRating(): Boolean {
            return try {
                ratingCount >= 10 && (averageRating?.toFloatOrNull() ?: 0.0f) > 0
            } catch (e: Exception) {
                Logger.ec(e)
                false
            }
        }

        fun formatUnit() : CharSequence? {
            return "" + unit.formatDecimal() + "字"
        }

        val `highlightOrKind`: CharSequence?
        get() {
            // Prefers highlight_tag when it is non-null and non-empty; otherwise returns kind,
            // which may itself be null.
            if (!TextUtils.isEmpty(highlight_tag))
                return highlight_tag
            return kind
        }

        object Type {
            val DEFAULT = "default"
            val COMPACT = "compact"
            val MINIMAL = "minimal"
            val ESSAY = "essay"
            val BULLETIN = "bulletin"
            val FINALIZED = "finalized"
            val COMPACT_STRONGLY_REC = "compact-strongly-rec"
            val GRID = "grid"
            val HALF_WIDTH = "half-width"
            val FAST_SELLING_GOLDEN = "fast-selling-golden"
        }

        /**
         * Abstract markers with no members, used only as the Class values that getTypeClass
         * returns.
         */
        abstract class DefaultType
        abstract class EssayType
        abstract class BulletinType
        abstract class CompactType
        abstract class CompactStronglyRec
        abstract class FastSellingGoldenType
        abstract class MinimalType
        abstract class FinalizedType
        abstract class Grid
        abstract class HalfWidthType
        abstract class SUMMIT_STREAK_TYPE
    }

    data class HighLight(
        val texts: List<String>
    )

    data class Tag(val name: String = "")
}
