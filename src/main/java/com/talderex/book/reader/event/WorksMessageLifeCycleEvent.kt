/*
 * Forwards the works id to WorksEvent and adds a read-only pageOpened flag.
 */
package com.talderex.book.reader.event

class WorksMessageLifeCycleEvent (worksId: Int, val pageOpened: Boolean) : WorksEvent(worksId)
