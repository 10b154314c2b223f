package com.talderex.book.reader.event;

/**
 * Fired when a subscription has been canceled.
 */
public class SubscriptionCanceledEvent {

}
