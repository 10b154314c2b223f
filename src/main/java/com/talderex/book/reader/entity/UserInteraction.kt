/*
 * Wraps a raw interaction JSON object with its type tag so that it can be cached by id, and turns
 * "donation" and "rec_vote" payloads into typed records when they are read. Donation and RecVote
 * share the nested User and InteractionWorks shapes. InteractionWorks and Column each copy their
 * fields onto a new BaseWorks. Reading parseResult for the two known types rewrites id, so an id
 * read before the first parse can differ from one read after it.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.JsonUtils
import com.google.gson.JsonObject
import java.util.Date

data class UserInteraction(
    val data: JsonObject,
    val type: String,
) :
    Identifiable {
    /**
     * Starts as the string form of the data-class hash, which covers only data and type.
     */
    override var id = hashCode().toString()
        private set

    // Known types are parsed from data on each read and take over the parsed entry's id
    var parseResult: Any? = null
        get() {
            // The JSON object is turned into text and parsed again on every access, so each read
            // returns a fresh object. Any other type returns the backing field, which stays null
            // unless something assigns it.
            return if (type == "donation") {
                val result = JsonUtils.fromJson(JsonUtils.toJson(data), Donation::class.java)
                id = result.id
                result
            } else if (type == "rec_vote") {
                val result = JsonUtils.fromJson(JsonUtils.toJson(data), RecVote::class.java)
                id = result.id
                result
            } else {
                field
            }
        }

    data class Donation(
        val amount: Int,
        val create_time: Date,
        val id: String,
        val user: User,
        val works: InteractionWorks
    )


    data class RecVote(
        val count: Int,
        val create_time: Date,
        val id: String,
        val user: User,
        val works: InteractionWorks
    )

    data class User(
        val avatar: String,
        val avatar_frame: String?,
        val id: String,
        val name: String
    )

    data class InteractionWorks(
        val author: String,
        val column: Column?,
        val cover_url: String,
        val id: Int,
        val identities: Int,
        val is_finalized: Boolean,
        @get:JvmName("is_in_libraryProperty") val is_in_library: Boolean,
        val kind_ids: List<Int>,
        val title: String,
        val uri: String,
        val word_count: Int,
        val finalized_cn: String?
    ) {
        /**
         * The JvmName on the property getter keeps its JVM name apart from this function's name.
         */
        fun is_in_library() = is_in_library

        /**
         * This getter is renamed so that it does not clash with getBaseWorks(). Each access builds
         * a new BaseWorks.
         */
        @get:JvmName("baseWorksProperty")
        val baseWorks: BaseWorks get() = getBaseWorks()

        /**
         * cover_url fills both cover and coverUrl, and word_count goes into unit. A null
         * finalized_cn becomes an empty string. The nested column is not copied.
         */
        fun getBaseWorks(): BaseWorks = BaseWorks.emptyWorks().also {
            it._author = author
            it.cover = cover_url
            it.coverUrl = cover_url
            it.id = id
            it.identities = identities
            it.is_finalize = is_finalized
            it.is_in_library = is_in_library
            it.kind_ids = kind_ids
            it.title = title
            it.uri = uri
            it.unit = word_count
            it.finalized_cn = finalized_cn ?: ""

        }
    }

    data class Column(
        val author: String,
        val cover_url: String,
        val id: Int,
        val identities: Int,
        val is_finalized: Boolean,
        @get:JvmName("is_in_libraryProperty") val is_in_library: Boolean,
        val kind_ids: List<Int>,
        val title: String,
        val uri: String,
        val word_count: Int,
        val finalized_cn: String?
    ) {
        fun is_in_library() = is_in_library

        @get:JvmName("baseWorksProperty")
        val baseWorks: BaseWorks get() = getBaseWorks()

        /**
         * Uses the same field mapping as InteractionWorks.getBaseWorks.
         */
        fun getBaseWorks(): BaseWorks = BaseWorks.emptyWorks().also {
            it._author = author
            it.cover = cover_url
            it.coverUrl = cover_url
            it.id = id
            it.identities = identities
            it.is_finalize = is_finalized
            it.is_in_library = is_in_library
            it.kind_ids = kind_ids
            it.title = title
            it.uri = uri
            it.unit = word_count
            it.finalized_cn = finalized_cn ?: ""
        }
    }
}
