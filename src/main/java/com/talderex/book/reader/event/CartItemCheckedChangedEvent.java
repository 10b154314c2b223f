package com.talderex.book.reader.event;

/**
 * Fired when the checked state of a cart item changes.
 */
public class CartItemCheckedChangedEvent {
}
