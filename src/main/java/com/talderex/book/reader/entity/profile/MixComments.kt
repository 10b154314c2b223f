/*
 * Wraps a raw JSON comment payload with a type tag and turns it into a discussion comment, review
 * or note entity when asked, with an id for caching. The id starts as the data class hash and
 * changes to the parsed entity's id once parseResult is read.
 */
package com.talderex.book.reader.entity.profile

import com.talderex.book.reader.entity.CommentEntity
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.entity.Review
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.JsonUtils
import com.google.gson.JsonObject

data class MixComments(
        val target: JsonObject,
        val type: String
) : Identifiable {
    override var id: Any = hashCode().toString()
        private set

    // Parsed anew on every read; known types also update id from the parsed entity
    var parseResult: Any? = null
        get() {
            return when (type) {
                DISCUSSION -> {
                    JsonUtils.fromJson(JsonUtils.toJson(target), CommentEntity::class.java).apply { this@MixComments.id = id }
                }
                REVIEW -> {
                    JsonUtils.fromJson(JsonUtils.toJson(target), Review::class.java).apply { this@MixComments.id = this.id.toString() }
                }
                ANNOTATION -> {
                    JsonUtils.fromJson(JsonUtils.toJson(target), Note::class.java).apply {
                        // A parsed note always has its privacy set to P before it is returned.
                        privacy = "P"
                        this@MixComments.id = this.id.toString()
                    }
                }
                else -> {
                    // Unknown types return the last value assigned, which is null by default, and
                    // leave id unchanged.
                    field
                }
            }
        }
}
