/*
 * Wraps one untyped search results feature block and its numeric type code, and parseResult turns
 * it into typed display items. The data payload is written back to JSON and read again as the
 * class that type selects. Each resulting item gets a dcm tag naming its block kind, and works
 * inside a works list get the same tag. The items share the sealed SearchSerpFeaturesData base,
 * which gives them a mutable dcm and a click handler.
 */
package com.talderex.book.reader.entity.search

import android.view.View
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.JsonUtils
import kotlin.annotation.AnnotationRetention

data class SearchSerpFeatures(
    val data: Any,
    val type: Int
) : Identifiable {
    /**
     * Computed once, at construction, from the data class hash of data and type, so equal payloads
     * get the same id.
     */
    override var id = hashCode().toString()


    /**
     * Only the Author case can return more than one item, one per array element; every other case
     * returns a one-element list.
     */
    fun parseResult(): List<SearchSerpFeaturesData> = when (type) {
        Type.Fandom -> {
            listOf(JsonUtils.fromJson(JsonUtils.toJson(data), Fandom::class.java)).also {
                it.forEach { t -> t.dcm = "serp-features-fandom" }
            }
        }
        Type.TagWorksList, Type.FanfictionTagWorksList -> {
            listOf(
                JsonUtils.fromJson(JsonUtils.toJson(data), TagWorksList::class.java).apply {
                    // For example, type 2 sets isFanfiction to true and uses the fanfiction tag,
                    // while type 1 sets it to false and uses the plain tag.
                    isFanfiction = type == Type.FanfictionTagWorksList
                    works_list?.forEach { t ->
                        t.dcm = if (type == Type.FanfictionTagWorksList) "serp-features-fanfiction-tag-works-list" else "serp-features-tag-works-list"
                    }
                    dcm = if (type == Type.FanfictionTagWorksList) "serp-features-fanfiction-tag-works-list" else "serp-features-tag-works-list"
                }
            )
        }
        Type.FandomList -> {
            listOf(
                JsonUtils.fromJson(JsonUtils.toJson(data), FandomList::class.java).apply {
                    dcm = "serp-features-fandom-list"
                }
            )
        }
        Type.Author -> {
            // The payload must be a JSON array here; each element is round-tripped on its own into
            // a Contributor.
            JsonUtils.fromJson(JsonUtils.toJson(data), List::class.java).map {
                JsonUtils.fromJson(JsonUtils.toJson(it), Contributor::class.java).apply {
                    dcm = "serp-features-authors"
                }
            }
        }
        else -> {
            // This branch handles type 5 and also any code not matched above.
            listOf(JsonUtils.fromJson(JsonUtils.toJson(data), FandomWorksList::class.java)).also {
                it.forEach { t ->
                    t.works_list?.forEach { works ->
                        works.dcm = "serp-features-fandom-works-list"
                    }
                    t.dcm = "serp-features-fandom-works-list"
                }
            }
        }
    }

    sealed class SearchSerpFeaturesData : Identifiable {
        var dcm = ""

        abstract fun onClick(view: View)
    }

    /**
     * The annotation is kept only in source and serves as a namespace for the type codes that
     * parseResult matches.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type {
        companion object {
            const val TagWorksList = 1
            const val FanfictionTagWorksList = 2
            const val Fandom = 3
            const val FandomList = 4
            const val FandomWorksList = 5

            const val Author = 6
        }
    }
}
