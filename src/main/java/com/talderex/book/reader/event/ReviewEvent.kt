/*
 * Base review event: a WorksEvent plus a fixed review id.
 */
package com.talderex.book.reader.event

open class ReviewEvent(worksId: Int, val reviewId: Int) : WorksEvent(worksId)
