package com.talderex.book.reader.event;

/**
 * Event to indicate that weibo user name has been set.
 */
public class WeiboUserNameUpdatedEvent {
}
