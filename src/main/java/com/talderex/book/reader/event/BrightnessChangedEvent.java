package com.talderex.book.reader.event;

/**
 * Empty event used to notify that brightness has been changed its value.
 */
public class BrightnessChangedEvent {
}
