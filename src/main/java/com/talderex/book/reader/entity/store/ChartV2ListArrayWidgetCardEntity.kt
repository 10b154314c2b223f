/*
 * Groups chart list cards under an optional title, and selectedTagIndex picks which chart list's
 * ranking worksList returns.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.entity.store.chart.ChartRanking

class ChartV2ListArrayWidgetCardEntity(val title: TitleWidgetCardEntity?, val data: List<BaseIndexWidgetCardEntity>) : BaseIndexWidgetCardEntity() {
    var selectedTagIndex = 0

    // Reads always come from the first card; the stored value is never returned.
    override var widgetCustomTrackingData: List<Pair<String, Any?>>? = null
        get() = data.firstOrNull()?.widgetCustomTrackingData
        set(value) {
            field = value
        }

    var dataList: List<ChartListWidgetCardEntity> = data.filterIsInstance<ChartListWidgetCardEntity>()

    /**
     * The index must be below dataList's size or this throws, so with no chart lists even index 0
     * fails.
     */
    val worksList: List<ChartRanking>? get() = dataList[selectedTagIndex].data.ranking
}
