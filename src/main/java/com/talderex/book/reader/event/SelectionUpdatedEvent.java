/*
 * Selection event for a book id; a negative id, such as the no-arg default of -1, matches every
 * book.
 */
package com.talderex.book.reader.event;

public class SelectionUpdatedEvent {

	int mBookId;
	
	public SelectionUpdatedEvent(int id) {
		mBookId = id;
	}
	
	public SelectionUpdatedEvent() {
		this(-1);
	}
	
	public boolean isValidForBook(int id) {
		return mBookId < 0 || mBookId == id;
	}
}
