/*
 * Carries no fields; the class alone is the whole message.
 */
package com.talderex.book.reader.event;

public class LoggedOutEvent {
}
