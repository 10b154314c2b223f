/*
 * WorksEvent that passes its workId to the base constructor and also exposes it as a property.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.event.WorksEvent

class TocSyncedEvent(val workId: Int) : WorksEvent(workId)
