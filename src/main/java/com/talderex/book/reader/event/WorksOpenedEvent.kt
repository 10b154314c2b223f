/*
 * Adds nothing to WorksEvent; the works id is its only data.
 */
package com.talderex.book.reader.event

class WorksOpenedEvent(worksId: Int) : WorksEvent(worksId)
