package com.talderex.book.reader.event;

/**
 * A event that notifies works updated.
 */
public class WorksUpdatedEvent extends WorksEvent {
    /**
     * A works id of 0 notifies about all works.
     */
    public WorksUpdatedEvent(int worksId) {
        super(worksId);
    }
}
