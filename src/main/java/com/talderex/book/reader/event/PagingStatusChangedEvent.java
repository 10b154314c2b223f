package com.talderex.book.reader.event;

/**
 * A event that notifies pagination status changed.
 *
 * It also can be super class of proper status changed events, such as {@link PagingFailedEvent}.
 */
public class PagingStatusChangedEvent extends WorksEvent {
	/**
	 * The bookId is treated as a works id, so 0 matches every works.
	 */
	public PagingStatusChangedEvent(int bookId) {
		super(bookId);
	}
}
