/*
 * Adds nothing to WorksEvent; the works id is its only data.
 */
package com.talderex.book.reader.event

class WorksDownloadSuccessEvent(worksId: Int) : WorksEvent(worksId)
