/*
 * Subclass of WorksEvent that passes worksId, default 0, to the WorksEvent constructor.
 */
package com.talderex.book.reader.event

class EssayFavouriteChangedEvent(worksId: Int = 0) : WorksEvent(worksId)
