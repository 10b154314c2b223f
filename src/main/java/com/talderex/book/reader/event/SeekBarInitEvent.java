/*
 * Event that only passes its works id to the WorksEvent constructor.
 */
package com.talderex.book.reader.event;

public class SeekBarInitEvent extends WorksEvent {
    public SeekBarInitEvent(int worksId) {
        super(worksId);
    }
}
