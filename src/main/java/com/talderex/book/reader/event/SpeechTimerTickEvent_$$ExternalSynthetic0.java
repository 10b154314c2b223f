/*
 * Declares an empty public class with no fields or methods.
 */
package com.talderex.book.reader.event;

public class SpeechTimerTickEvent_$$ExternalSynthetic0 {
}
