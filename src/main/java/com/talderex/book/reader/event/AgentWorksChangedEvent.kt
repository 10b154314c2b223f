/*
 * Subclass of WorksEvent that adds no members and hands its id straight to the WorksEvent
 * constructor.
 */
package com.talderex.book.reader.event

class AgentWorksChangedEvent(id: Int) : WorksEvent(id)
