/*
 * An index widget card holding only a width and height, defaulting to -1 and -2.
 */
package com.talderex.book.reader.entity.store

data class PlaceHolderWidgetEntity(
    val width: Int = -1,
    val height: Int = -2
): BaseIndexWidgetCardEntity()
