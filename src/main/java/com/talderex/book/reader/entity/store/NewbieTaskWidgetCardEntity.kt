/*
 * Wraps a NewbieTask payload in a BaseIndexWidgetCardEntity subclass.
 */
package com.talderex.book.reader.entity.store

data class NewbieTaskWidgetCardEntity(
    val data: NewbieTask
) : BaseIndexWidgetCardEntity()
