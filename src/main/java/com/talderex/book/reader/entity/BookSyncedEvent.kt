/*
 * Event subclass that passes its workId on to the WorksEvent constructor.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.event.WorksEvent

class BookSyncedEvent(val workId: Int) : WorksEvent(workId)
