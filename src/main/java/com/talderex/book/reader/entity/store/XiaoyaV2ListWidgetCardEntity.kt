/*
 * Groups a list of XiaoyaV2WidgetCardEntity cards into one index widget card.
 */
package com.talderex.book.reader.entity.store

class XiaoyaV2ListWidgetCardEntity(val data: List<XiaoyaV2WidgetCardEntity>) : BaseIndexWidgetCardEntity()
