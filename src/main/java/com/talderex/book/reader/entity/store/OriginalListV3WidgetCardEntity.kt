/*
 * Holds a widget card's data as a type string plus items typed as
 * OriginalListWidgetCardEntity.OriginalListItem.
 */
package com.talderex.book.reader.entity.store

class OriginalListV3WidgetCardEntity(
    val data: OriginalListItemsData,
) : BaseIndexWidgetCardEntity() {

    inner class OriginalListItemsData(
        val type: String,
        val items: List<OriginalListWidgetCardEntity.OriginalListItem>
    )
}
