package com.talderex.book.reader.event;

/**
 * Notify that the app content has been cleared.
 */
public class AppContentClearEvent {
}
