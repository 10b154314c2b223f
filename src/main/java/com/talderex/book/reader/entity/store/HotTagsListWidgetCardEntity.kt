package com.talderex.book.reader.entity.store

import com.talderex.book.reader.viewbinder.store.PlaceHolderData

data class HotTagsListWidgetCardEntity(
    val data: List<BaseIndexWidgetCardEntity>,
    var placeHolderData: PlaceHolderData? = null
) : BaseIndexWidgetCardEntity() {

    /**
     * Only HotTagWidgetCardEntity items are kept; selectedTagIndex indexes this list, not data.
     */
    var dataList: List<HotTagWidgetCardEntity> = data.filterIsInstance<HotTagWidgetCardEntity>()
    var selectedTagIndex: Int = 0
    private var widgetCustomTrackingData: List<Pair<String, Any>>? = null

    override fun setWidgetCustomTrackingData(widgetCustomTrackingData: List<Pair<String, Any>>?) {
        this.widgetCustomTrackingData = widgetCustomTrackingData
    }

    override fun getWidgetCustomTrackingData(): List<Pair<String, Any>>? {
        // Returns the first item's tracking data; the stored field is never read here.
        return data.firstOrNull()?.getWidgetCustomTrackingData()
    }

    fun getWorksList(): List<OriginalListWidgetCardEntity.OriginalListItem> {
        // Throws if selectedTagIndex is outside dataList, including when dataList is empty.
        return dataList[selectedTagIndex].data.works_list
    }
}
