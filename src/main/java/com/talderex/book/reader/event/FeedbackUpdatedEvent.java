/*
 * Holds a feedback id; isValidForFeedback returns true only when the ids are equal.
 */
package com.talderex.book.reader.event;

public class FeedbackUpdatedEvent {
    private int mFeedbackId;

    public FeedbackUpdatedEvent(int id) {
        mFeedbackId = id;
    }

    public boolean isValidForFeedback(int id) {
        return mFeedbackId == id;
    }
}
