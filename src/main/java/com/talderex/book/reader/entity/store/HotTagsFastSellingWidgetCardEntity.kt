package com.talderex.book.reader.entity.store

data class HotTagsFastSellingWidgetCardEntity(
    val title: TitleWidgetCardEntity?,
    val data: List<BaseIndexWidgetCardEntity>
) : BaseIndexWidgetCardEntity() {

    /**
     * Only HotTagWidgetCardEntity items are kept, so indices here may differ from indices in data.
     */
    var dataList: List<HotTagWidgetCardEntity> = data.filterIsInstance<HotTagWidgetCardEntity>()
    var selectedTagIndex: Int = 0
    private var widgetCustomTrackingData: List<Pair<String, Any>>? = null

    override fun setWidgetCustomTrackingData(widgetCustomTrackingData: List<Pair<String, Any>>?) {
        this.widgetCustomTrackingData = widgetCustomTrackingData
    }

    override fun getWidgetCustomTrackingData(): List<Pair<String, Any>>? {
        // Reads the first item's tracking data, not the value stored by the setter.
        return data.firstOrNull()?.getWidgetCustomTrackingData()
    }

    fun getWorksList(): List<OriginalListWidgetCardEntity.OriginalListItem> {
        // Out-of-range index or no tags yields an empty list instead of throwing.
        return dataList.getOrNull(selectedTagIndex)?.data?.works_list ?: emptyList()
    }
}
