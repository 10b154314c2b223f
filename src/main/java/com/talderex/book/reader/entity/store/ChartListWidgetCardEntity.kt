/*
 * Wraps one chart list as an index card: a sub-card title, a type string, and a ranking list that
 * may be null.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.entity.store.chart.ChartRanking
import com.talderex.book.reader.entity.store.chart.WidgetSubCardTitle

class ChartListWidgetCardEntity(val data: ChartListsData) : BaseIndexWidgetCardEntity() {
    class ChartListsData(
        val title: WidgetSubCardTitle,
        val ranking: List<ChartRanking>?,
        val type: String
    )
}
