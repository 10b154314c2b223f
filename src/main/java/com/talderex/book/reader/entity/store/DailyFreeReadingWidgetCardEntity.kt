/*
 * Wraps a list of index widget cards for the daily free reading area.
 */
package com.talderex.book.reader.entity.store

class DailyFreeReadingWidgetCardEntity(val data: List<BaseIndexWidgetCardEntity>) : BaseIndexWidgetCardEntity()
