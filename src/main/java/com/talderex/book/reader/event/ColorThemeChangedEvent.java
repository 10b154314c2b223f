/*
 * Carries no data; receivers can react only to its type.
 */
package com.talderex.book.reader.event;

public class ColorThemeChangedEvent {

}
