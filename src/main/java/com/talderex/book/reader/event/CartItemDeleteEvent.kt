/*
 * Holds the id of one works, as the cart item deleted event.
 */
package com.talderex.book.reader.event

class CartItemDeleteEvent(val worksId: Int)
