/*
 * Models one purchased work or bundle for list display. The identity is the target's numeric id.
 * Diffable comparison uses full data-class equality, so a change to any field, including the
 * mutable checked flag, marks the row as changed.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.entity.shelf.ShelfItemWork
import com.talderex.book.reader.livedata.Diffable
import com.talderex.book.reader.manager.cache.Identifiable
import java.util.Date

/**
 * Purchase record ver 2 supports both work & bundle.
 *
 * @property isBundle   whether this item is a bundle kind (组合销售书籍)
 */
data class PurchaseRecordV2(
    val amount: Int,
    /**
     * 已购章节数
     */
    val purchased_chapter_count: Int,
    val target: Target,
    val time: Date,
    val isBundle: Boolean,
    val type: Int,
    var checked: Boolean,
    val settle_amount: Int,
    val type_summary: String
) : Identifiable, Diffable {
    data class Target(
        val cover: String,
        val id: Int,
        @get:JvmName("is_in_libraryProperty") var is_in_library: Boolean,
        val title: String,
        val author: String,
        @get:JvmName("isAudioProperty") val isAudio: Boolean?,
        val audio_source_works: ShelfItemWork.AudioSourceWorks?
    ) {
        /**
         * The property getters are renamed with JvmName so these Java-style functions can sit
         * beside them without a JVM signature clash.
         */
        fun is_in_library() = is_in_library

        fun isAudio() = isAudio
    }

    override val id: Any
        get() = target.id

    override fun compareTo(another: Diffable): Boolean {
        return another == this
    }

    /**
     * The payload is simply the other instance.
     */
    override fun getChangePayload(another: Diffable): Any {
        return another
    }

    companion object {
        val PURCHASE_FOR_SELF = 2
        val PURCHASE_FOR_GIFT = 1
    }


}
