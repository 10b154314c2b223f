/*
 * Works event carrying the Progress object given to its constructor in a public field.
 */
package com.talderex.book.reader.event;

import com.talderex.book.reader.entity.Progress;

public class ReadingProgressUpdatedEvent extends WorksEvent {

    public Progress progress;

    public ReadingProgressUpdatedEvent(int worksId, Progress progress) {
        super(worksId);
        this.progress = progress;
    }
}
