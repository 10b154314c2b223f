/*
 * Works event that adds nothing to WorksEvent beyond its type.
 */
package com.talderex.book.reader.event;

public class SpeechFinishEvent extends WorksEvent {

    public SpeechFinishEvent(int worksId) {
        super(worksId);
    }
}
