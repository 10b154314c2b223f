/*
 * No fields or methods; receivers can only check its type.
 */
package com.talderex.book.reader.event;

public class UserAgentUpdatedEvent {
}
