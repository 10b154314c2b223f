/*
 * Holds the id of one works, as the cart item added event.
 */
package com.talderex.book.reader.event

class CartItemAddedEvent(val worksId: Int)
