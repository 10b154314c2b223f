/*
 * Holds a feedback id and matches it against another by exact equality.
 */
package com.talderex.book.reader.event;

public class FeedbackReadEvent extends Object {
	private int mFeedbackId;

	public FeedbackReadEvent(int id) {
		mFeedbackId = id;
	}

	public boolean isValidForFeedback(int id) {
		return mFeedbackId == id;
	}
}
