/*
 * WorksEvent subclass that passes its works id to the base and uses 0 when none is given.
 */
package com.talderex.book.reader.event

class WorksSubscribeChangedEvent(worksId: Int = 0) : WorksEvent(worksId)
