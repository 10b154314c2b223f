/*
 * Field-less class; receivers can only act on its type.
 */
package com.talderex.book.reader.event;

public class NewShelfItemAddedEvent {
}
