/*
 * Works event with a fromSpeech flag that starts false and changes only through its setter after
 * construction.
 */
package com.talderex.book.reader.event;

public class ManifestUpdatedEvent extends WorksEvent {
    boolean fromSpeech = false;

    public ManifestUpdatedEvent(int worksId) {
        super(worksId);
    }

    public void setFromSpeech(boolean fromSpeech) {
        this.fromSpeech = fromSpeech;
    }

    public boolean getFromSpeech() {
        return fromSpeech;
    }
}
