/*
 * Wraps one timeline item as raw JSON plus a type tag, and turns it into a typed entity each time
 * parseResult is read. The JSON is serialized and parsed back into the class chosen by type.
 * Reading the works_recommend or review types also overwrites id.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.JsonUtils
import com.google.gson.JsonObject

/**
 * 用户时间轴 - 内容的实体类
 */
data class UserUgc(
    val data: JsonObject,
    val type: String
) : Identifiable {

    /**
     * Starts as the string form of the data-class hash of data and type.
     */
    override var id: String = hashCode().toString()

    /**
     * The getter parses again on every read and caches nothing, so each call returns a new object.
     */
    var parseResult: Any? = null
        get() {

            when (type) {
                "works_recommend" -> {
                    // Serializing and parsing back converts the JsonObject into the target class.
                    val entity = JsonUtils.fromJson(
                        JsonUtils.toJson(data),
                        WorksRecommendsEntity::class.java
                    )
                    // After this read, id equals the entity's own id.
                    id = entity.id.toString()
                    return entity
                }
                "works_comment" -> {
                    return JsonUtils.fromJson(
                        JsonUtils.toJson(data),
                        CommentEntity::class.java
                    )
                }
                "annotation" -> {
                    return JsonUtils.fromJson(JsonUtils.toJson(data), Note::class.java)
                }
                "review" -> {
                    val entity = JsonUtils.fromJson(JsonUtils.toJson(data), Review::class.java)
                    id = entity.id.toString()
                    return entity
                }
                else -> {
                    // For unmatched types, returns whatever was last assigned, which is null by
                    // default.
                    return field
                }
            }
        }

    data class UgcWorks(
        val column: Column?,
        val title: String,
        val uri: String,
        val id: Int
    ) {
        data class Column(
            val uri: String,
            val id: Int,
            val title: String
        )

        /**
         * When a column is present, its title is used; otherwise the work's own title is used.
         */
        val worksTitle: String get() {
            if (column != null) {
                if (column.title != null)
                    return column.title
                else
                    return title
            } else {
                return title
            }
        }

        /**
         * Same preference as worksTitle: the column's id when a column exists.
         */
        val worksId: Int get() {
            if (column != null) {
                return column.id
            } else {
                return id
            }
        }
    }
}
