/*
 * Mixed shelf recommendation payload deserialized with Gson. It holds reason-annotated works,
 * ranked random works, cover urls and a total. The recommend_type string is meant to be one of the
 * RecommendType constants. RecommendWorks looks up kind information from WorksKindManager's memory
 * cache using only the first entry of kind_ids.
 */
package com.talderex.book.reader.entity.shelf

import androidx.annotation.StringDef
import com.talderex.book.reader.constant.StorePageId
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.repo.WorksKindManager
import com.google.gson.annotations.SerializedName
import java.util.Date

data class MixedRecommend(
        /***
         * 添加推荐日期
         */
        @SerializedName("date") val date: Date,
        @SerializedName("list") val list: List<RecommendListItem>,
        @SerializedName("random_list") val random_list: List<RandomListItem>,
        @SerializedName("recommend_type") val recommend_type: String,
        @SerializedName("cover_urls") val cover_urls: List<String>,
        @SerializedName("total") val total: Int
) : Identifiable {

    data class RandomListItem(
            @SerializedName("works") val works: RecommendWorks,
            @SerializedName("rank") val rank: Int
    )

    /**
     * StringDef with SOURCE retention only constrains values at compile/lint time; Gson can still
     * put any string into recommend_type.
     */
    @StringDef(RecommendType.GUESS_RECOMMEND, RecommendType.SALES_CHART)
    @Retention(AnnotationRetention.SOURCE)
    annotation class RecommendType {
        companion object {
            const val GUESS_RECOMMEND = "guess_recommend"
            const val SALES_CHART = "words_sales_chart"
        }
    }

    data class RecommendWorks(
            @SerializedName("author") val author: String,
            @SerializedName("cover_url") val cover_url: String,
            @SerializedName("id") val id: Int,
            @SerializedName("identities") val identities: Int,
            @SerializedName("kind_ids") val kind_ids: List<Int>,
            @SerializedName("tags") val tags: List<Tag>,
            @SerializedName("title") val title: String
    ) {

        data class Tag(
                val id: String,
                val name: String,
                val uri: String
        )


        /**
         * If kind_ids is empty, kind_ids[0] throws; the exception is logged and the initial "" is
         * returned. If the kind is missing from the memory cache, the safe call yields null
         * instead.
         */
        fun kind(): String? {
            var sname: String? = ""
            try {
                sname = WorksKindManager.getFromMemoryCache(kind_ids[0])?.name
            } catch (e: Exception) {
                Logger.e(e)
            }
            return sname
        }

        /**
         * True only when the root kind of the first kind id is StorePageId.ORIGINAL. A cache miss
         * gives false, and an empty kind_ids list throws, is logged and also gives false.
         */
        val isOriginalWorks: Boolean
            get() {
                return try {
                    val rootKind =
                            WorksKindManager.getRootKindFromMemoryCacheFor(kind_ids[0])
                    (rootKind != null && rootKind.id == StorePageId.ORIGINAL)
                } catch (e: Exception) {
                    Logger.e(e)
                    false
                }
            }
    }


    data class RecommendListItem(
            @SerializedName("works") val works: RecommendWorks,
            @SerializedName("reason") val reason: String,
            @SerializedName("version") val version: String
    )


    /**
     * Every instance reports the constant 0 as its Identifiable id.
     */
    override val id: Any get() {
        return 0
    }
}
