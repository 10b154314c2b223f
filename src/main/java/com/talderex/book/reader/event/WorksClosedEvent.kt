/*
 * Adds nothing to WorksEvent; it only forwards the works id.
 */
package com.talderex.book.reader.event

class WorksClosedEvent(worksId: Int) : WorksEvent(worksId)
