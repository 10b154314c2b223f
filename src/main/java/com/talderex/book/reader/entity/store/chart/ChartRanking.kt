/*
 * Holds one chart ranking row and reports it for tracking with its works id and position.
 */
package com.talderex.book.reader.entity.store.chart

import com.talderex.book.reader.tracking.Trackable
import org.json.JSONObject

data class ChartRanking(
        val lastRank: Int,
        val works: ChartWorks? = null,
        val index: Int,
        val rankingCount: Int
) : Trackable {

    var trackData: JSONObject = JSONObject()


    /**
     * Defaults to true; the getter only returns the stored value.
     */
    var show = true
        get() = field

    /**
     * Writes straight into trackData, so the keys stay there after each read; with works null,
     * works_id is removed, because org.json put drops a key given null.
     */
    override val trackingData: JSONObject get() {
        return trackData.apply {
            put("works_id", works?.id)
            put("pos", index)
        }
    }
}
