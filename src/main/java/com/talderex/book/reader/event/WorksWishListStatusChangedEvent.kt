/*
 * WorksEvent subclass that adds a wish-list flag beside the works id handed to its base.
 */
package com.talderex.book.reader.event

class WorksWishListStatusChangedEvent(worksId: Int, val isInWishList: Boolean) : WorksEvent(worksId)
