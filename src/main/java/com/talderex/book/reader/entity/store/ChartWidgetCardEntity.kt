/*
 * Describes a chart card: a ranking of items, each holding a work's id, title, author, optional
 * cover and banner, its mutable chart position and its last rank.
 */
package com.talderex.book.reader.entity.store

class ChartWidgetCardEntity(val data: ChartData) : BaseIndexWidgetCardEntity() {
    inner class ChartData(
        val ranking: List<ChartItem>
    )

    class ChartItem(val works: ChartItemWorks, val lastRank: Int) : BaseIndexWidgetCardEntity()
    data class ChartItemWorks(
        val id: String,
        val title: String,
        val author: String,
        val cover: String? = "",
        val banner: String? = "",
        var chartIndex: Int
    )
}
