/*
 * Stores the feedback id given at construction in a private field.
 */
package com.talderex.book.reader.event;

public class FeedbackCreatedEvent {
	private int mFeedbackId;

	public FeedbackCreatedEvent(int id) {
		mFeedbackId = id;
	}
}
