package com.talderex.book.reader.event;

/**
 * A common event that can be occurred in anywhere helps decoupling viewer and callback.
 */
public enum ArkEvent {
	/**
	 * Plain signals without payload, posted from anywhere so senders need no reference to
	 * receivers.
	 */
	SLIDING_UP_PANEL_EXPANDED,
	SLIDING_UP_PANEL_COLLAPSED,
	WEIBO_AUTHENTICATED,
	WEIBO_BOUND,
	WECHAT_BOUND,
	LOGIN_COMPLETED,
	SEARCH_HISTORY_CHANGED
}
