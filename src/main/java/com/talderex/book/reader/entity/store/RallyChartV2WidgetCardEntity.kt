package com.talderex.book.reader.entity.store

import kotlin.Pair

data class RallyChartV2WidgetCardEntity(
    val title: TitleWidgetCardEntity?,
    val data: List<BaseIndexWidgetCardEntity>
) : BaseIndexWidgetCardEntity() {
    /**
     * Only cards of type RallyAttentionV2WidgetCardEntity are kept, so an index here need not
     * match the same position in data.
     */
    var dataList: List<RallyAttentionV2WidgetCardEntity> = data
        .filterIsInstance<RallyAttentionV2WidgetCardEntity>()

    // Reads come from the first card; assigned values are only stored.
    override var widgetCustomTrackingData: List<Pair<String, Any?>>?
        get() = data.firstOrNull()?.widgetCustomTrackingData
        set(value) {
            customTrackingData = value
        }

    private var customTrackingData: List<Pair<String, Any?>>? = null
    var selectedTagIndex: Int = 0

    /**
     * Null when dataList is empty or selectedTagIndex is at or past its size.
     */
    fun getWorksList() = dataList.getOrNull(selectedTagIndex)?.data?.works_list
}
