/*
 * Adds nothing to WorksEvent; the works id goes straight to its constructor.
 */
package com.talderex.book.reader.event

class WorkCacheDeletedEvent(worksId: Int) : WorksEvent(worksId)
