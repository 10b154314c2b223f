/*
 * Holds one bookshelf entry's work data: metadata, pricing flags, reading progress, promotion and
 * audio fields. Its predicates combine these fields with WorksIdentity checks on the identities
 * bit value to decide pricing, mark-as-read and pre-include status. The baseWorks getter copies a
 * subset of the fields into a BaseWorks for callers that use the IdentifiableWorks view.
 */
package com.talderex.book.reader.entity.shelf

import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.IdentifiableWorks
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.WorksIdentity
import java.util.Date

/**
 * [Identifiable.getId] returns the work ID without any prefix.
 */
data class ShelfItemWork(
        override var id: Int = 0,
        var latestPublishTime: Date? = null,
        var chapter_onsale_time: Date? = null,
        var title: String? = null,
        @JvmField
        var coverUrl: String? = null,
        var author: String? = null,
        var identities: Int = 0,
        var unit: String? = null,
        var is_salable: Boolean = true,
        var is_bundle: Boolean = false,
        var can_notify: Boolean = true,
        var is_accessible: Boolean = true,
        var price: Int = 0,
        var root_kind: Int = 0,
        var vip: BaseWorks.Vip? = null,
        var limitedVip: BaseWorks.LimitedVip? = null,
        var limitedReading: BaseWorks.LimitedReading? = null,
        var progress: Progress? = null,
        var rally: Rally? = null,
        var purchased_chapter_count: Int = 0,
        var is_new_works: Boolean = false,
        var is_finalized: Boolean = false,
        var agent_user_id: Int = 0,
        var can_donate: Boolean = false,
        var is_auto_pricing: Boolean = false,
        val is_copyright_expire_soon: Boolean = false,
        var finalized_cn: String? = null,
        @get:JvmName("isAudioProperty") val isAudio: Boolean? = false,
        val audioSourceWorks: AudioSourceWorks? = null,
        val audio_track_count: Int = 0,
        val provider: String? = null,
        @get:JvmName("is_xmly_audioProperty") val is_xmly_audio: Boolean? = null,
        @get:JvmName("is_track_salableProperty") val is_track_salable: Boolean? = null,
        val audio_narrators: List<String>? = null
) : Identifiable, IdentifiableWorks {
    // The matching constructor property's getter is renamed with JvmName, so this function and the
    // getter can both exist on the JVM without a signature clash.
    fun is_xmly_audio() = is_xmly_audio

    fun is_track_salable() = is_track_salable

    fun isAudio() = isAudio


    // Because && binds tighter than ||, a price of 0 still counts as priced for a column or serial
    // with auto pricing on.
    fun wasPriced(): Boolean {
        return price > 0 || WorksIdentity.isColumnOrSerial(identities) && is_auto_pricing
    }


    data class Rally(
            var show_pre_profile: Boolean = false,
            var tip: String? = null,
            var icon: String? = null
    )

    data class Progress(
            var paragraph_count: Int = 0,
            var paragraph_index: Int = 0,
            val toc_title: String? = null,
            val percentage: Int
    )

    // A root_kind of 0 counts as original; any other value does not.
    fun isOriginal() = root_kind == 0

    // Exposes isOriginal() as a property and renames its getter so it does not clash with that
    // function.
    @get:JvmName("isOriginalProperty")
    val isOriginal: Boolean
        get() = isOriginal()

    // Returns false only while the identities mark an uncompleted column or serial.
    fun canBeMarkAsRead() = !WorksIdentity.isUncompletedColumnOrSerial(identities)

    // Returns true only if unit is set, the work is a salable column or serial, and neither
    // publish time is set.
    fun isPreIncludeWorks(): Boolean {
        try {
            return unit != null &&
                    WorksIdentity.isColumnOrSerial(identities) &&
                    is_salable && latestPublishTime == null && chapter_onsale_time == null
        } catch (e: Exception) {
            Logger.eca(e)
        }

        // An exception is logged and then ends up here, so it reads as false.
        return false
    }

    @get:JvmName("isPreIncludeWorksProperty")
    val isPreIncludeWorks: Boolean
        get() = isPreIncludeWorks()

    // A null unit throws on the !! and a non-numeric one throws on parsing; both give 0, while
    // "12" gives 12.
    val unitInt: Int get() = try {
        unit!!.toInt()
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }

    // Builds a new BaseWorks on every access, so changes made to it do not reach this item.
    override val baseWorks: BaseWorks get() {
        return BaseWorks(
                id = id,
                title = title,
                coverUrl = coverUrl,
                identities = identities,
                rootKind = root_kind,
                isBundle = is_bundle,
                authorsStr = author
        ).apply {
            // The qualified this reads this item's isAudio, because the unqualified name inside
            // apply would mean the BaseWorks property.
            isAudio = this@ShelfItemWork.isAudio
        }
    }

    data class AudioSourceWorks(
            val id: Int
    )
}
