/*
 * Keeps only the hot-tag cards from a mixed list, with an optional placeholder, and returns the
 * works of the selected tag.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.viewbinder.store.PlaceHolderData

data class HotTagsListWidgetCardEntity(
    val data: List<BaseIndexWidgetCardEntity>,
    var placeHolderData: PlaceHolderData? = null
) : BaseIndexWidgetCardEntity() {

    var dataList: List<HotTagWidgetCardEntity> = data.filterIsInstance<HotTagWidgetCardEntity>()
    var selectedTagIndex: Int = 0
    /**
     * The getter reads the first entry of the unfiltered data, whatever its type, so values
     * assigned here are never returned.
     */
    override var widgetCustomTrackingData: List<Pair<String, Any?>>? = null
        get() = data.firstOrNull()?.widgetCustomTrackingData

    fun getWorksList(): List<OriginalListWidgetCardEntity.OriginalListItem> {
        // Throws IndexOutOfBoundsException when selectedTagIndex is outside dataList, including
        // when data held no hot-tag cards.
        return dataList[selectedTagIndex].data.works_list
    }
}
