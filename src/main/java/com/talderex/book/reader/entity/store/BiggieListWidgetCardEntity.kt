/*
 * Card of a chart-list widget whose payload pairs a sub-card title and one featured author with a
 * list of ranking entries.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.entity.store.chart.ChartBiggieAuthor
import com.talderex.book.reader.entity.store.chart.ChartRanking
import com.talderex.book.reader.entity.store.chart.WidgetSubCardTitle

class BiggieListWidgetCardEntity(val data: ChartListsData) : BaseIndexWidgetCardEntity() {
    class ChartListsData(
        val title: WidgetSubCardTitle,
        val biggie: ChartBiggieAuthor,
        val ranking: List<ChartRanking>
    )
}
