/*
 * Wraps a list of original-work items as an index widget card; ChunckedData pairs an item list
 * with a fillWidth flag.
 */
package com.talderex.book.reader.entity.store

data class OriginalScrollListEntity(
    val data: OriginalScrollListItemsData
) : BaseIndexWidgetCardEntity() {
    inner class OriginalScrollListItemsData(
        val items: List<OriginalListWidgetCardEntity.OriginalListItem>
    )

    class ChunckedData(
        val fillWidth: Boolean,
        val items: List<OriginalListWidgetCardEntity.OriginalListItem>
    )
}
