/*
 * Keeps only the hot-tag cards from a mixed list and serves the works of the tag that
 * selectedTagIndex points at.
 */
package com.talderex.book.reader.entity.store

data class HotTagsFastSellingWidgetCardEntity(
    val title: TitleWidgetCardEntity?,
    val data: List<BaseIndexWidgetCardEntity>
) : BaseIndexWidgetCardEntity() {

    var dataList: List<HotTagWidgetCardEntity> = data.filterIsInstance<HotTagWidgetCardEntity>()
    var selectedTagIndex: Int = 0
    override var widgetCustomTrackingData: List<Pair<String, Any?>>? = null
        get() = data.firstOrNull()?.widgetCustomTrackingData

    fun getWorksList(): List<OriginalListWidgetCardEntity.OriginalListItem> {
        // An index outside dataList, including when it is empty, gives an empty list instead of
        // throwing.
        return dataList.getOrNull(selectedTagIndex)?.data?.works_list ?: emptyList()
    }
}
