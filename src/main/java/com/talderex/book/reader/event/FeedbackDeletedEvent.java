/*
 * Keeps a feedback id; isValidForFeedback is true only for an equal id.
 */
package com.talderex.book.reader.event;

public class FeedbackDeletedEvent extends Object {
	private int mFeedbackId;

	public FeedbackDeletedEvent(int id) {
		mFeedbackId = id;
	}

	public boolean isValidForFeedback(int id) {
		return mFeedbackId == id;
	}
}
