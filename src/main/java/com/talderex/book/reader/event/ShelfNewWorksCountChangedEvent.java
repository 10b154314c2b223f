/*
 * Field-less class; its type alone carries the message.
 */
package com.talderex.book.reader.event;

public class ShelfNewWorksCountChangedEvent {

}
