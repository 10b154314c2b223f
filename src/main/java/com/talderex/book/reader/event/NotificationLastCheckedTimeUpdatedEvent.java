/*
 * Has no fields or methods; its class is the signal.
 */
package com.talderex.book.reader.event;

public class NotificationLastCheckedTimeUpdatedEvent {
}
