/*
 * Wraps a typed list of works as an index widget card. The list is exposed with nullable elements.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.entity.WorksV1

class TodaySpecialCardEntity(
    val data: ItemsData
) : BaseIndexWidgetCardEntity(){

    inner class ItemsData(
        val type: String,
        items: List<WorksV1>
    ) {
        val items: List<WorksV1?> = items
    }
}
