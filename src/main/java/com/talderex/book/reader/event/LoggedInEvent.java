/*
 * Empty type with no fields; only its class conveys meaning.
 */
package com.talderex.book.reader.event;

public class LoggedInEvent {
}
