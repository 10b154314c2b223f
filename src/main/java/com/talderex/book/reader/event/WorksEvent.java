/*
 * Base event tied to a works id. isValidFor treats id 0 as matching every works and otherwise
 * requires equality, and toString prefixes the id in brackets.
 */
package com.talderex.book.reader.event;

public class WorksEvent {
    private int mWorksId;

    public WorksEvent(int worksId) {
        mWorksId = worksId;
    }

    public boolean isValidFor(int worksId) {
        return mWorksId == 0 || mWorksId == worksId;
    }

    public int getWorksId() {
        return mWorksId;
    }

    @Override
    public String toString() {
        return "[" + mWorksId + "]" + super.toString();
    }
}
