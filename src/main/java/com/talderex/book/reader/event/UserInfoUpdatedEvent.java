/*
 * Empty class whose type is the only information it carries.
 */
package com.talderex.book.reader.event;

public class UserInfoUpdatedEvent {

}
