/*
 * Wraps a list of base cards as one widget card entity.
 */
package com.talderex.book.reader.entity.store

class RallyChartListWidgetCardEntity(
    val data: List<BaseIndexWidgetCardEntity>
) : BaseIndexWidgetCardEntity()
