/*
 * Wraps one recommended works with its reason and derives its cache id, tracking JSON and card
 * padding from those fields.
 */
package com.talderex.book.reader.recommend

import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.tracking.Trackable
import org.json.JSONObject

class RecommendItem(
    val works: WorksV1?,
    val reason: String,
    val version: String,
    val hash: String
) : Identifiable, Trackable {
    /**
     * Every item without works reports the same id, 0.
     */
    override val id: Any get() {
        return works?.id ?: 0
    }

    /**
     * Setting pos to null leaves it out of tracking data; the default 0 is sent as 0.
     */
    var pos: Int? = 0

    /**
     * org.json drops works_id when works is null, and reason is added only when non-empty.
     */
    override val trackingData: JSONObject get() {
        return JSONObject().put("works_id", works?.id)
            .apply {
                if (reason.isNotEmpty()) put("reason", reason)
            }.apply {
                pos?.let {
                    put("pos", it)
                }
            }
    }

    fun isReasonGone(): Boolean {
        return reason.isEmpty()
    }

    /**
     * An empty reason gives 5.getDp(), and any other reason gives 10.getDp().
     */
    fun getVerticalPadding(): Int {
        return (if (isReasonGone()) 5 else 10).getDp()
    }


}
