/*
 * Groups several index widget cards, of any kind, into one card.
 */
package com.talderex.book.reader.entity.store

class ChartListArrayWidgetCardEntity(val data: List<BaseIndexWidgetCardEntity>) : BaseIndexWidgetCardEntity()
