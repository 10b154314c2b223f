/*
 * Adds nothing to WorksEvent; it only passes the works id up.
 */
package com.talderex.book.reader.event

class VoteEvent (worksId: Int) : WorksEvent(worksId)
