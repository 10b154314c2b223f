/*
 * Wraps one MixedRecommend with the id of the works currently picked from it. Both the tracking
 * payload and currentWorks branch on recommend_type: "words_sales_chart" reads random_list and
 * "guess_recommend" reads list. Any other type adds nothing to the base tracking params and yields
 * no current works.
 */
package com.talderex.book.reader.entity.shelf

import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.tracking.Trackable
import com.talderex.book.reader.util.Analysis
import org.json.JSONObject

open class ShelfRecommendEntity(
        val recommend: MixedRecommend,
        val currentWorksId: Int
): Identifiable, Trackable {
    /**
     * Returns 0 here for every instance, whatever recommend holds.
     */
    override val id: Any get() {
        return 0
    }

    override val trackingData: JSONObject get() {
        return Analysis.baseParams.apply {
            when (recommend.recommend_type) {
                "words_sales_chart" -> {
                    // Reports the ids of every works in random_list, not just the current one.
                    put("works_ids",recommend.random_list.map {
                        it.works.id
                    })
                    put("widget_type", "library_recommend_original")
                    put("event_name", "widget_exposure")
                }
                "guess_recommend" -> {
                    // reason and version come from the entry matching currentWorksId; they are
                    // null when no entry matches.
                    val it = recommend.list.firstOrNull { it.works.id == currentWorksId }
                    put("reason", it?.reason)
                    put("version",it?.version)
                    put("works_id",currentWorksId)
                    put("event_name", "library_recommendation")
                }
            }
        }
    }

    val currentWorks: MixedRecommend.RecommendWorks? get() {
        when (recommend.recommend_type) {
            "words_sales_chart" -> {
                return recommend.random_list.firstOrNull {
                    it.works.id == currentWorksId
                }?.works
            }
            "guess_recommend" -> {
                return recommend.list.firstOrNull {
                    it.works.id == currentWorksId
                }?.works
            }
        }
        return null;
    }

    /**
     * Returns true here; the function is open so subclasses can change it.
     */
    open fun hasMore(): Boolean{
        return true;
    }
}
