package com.talderex.book.reader.event

/**
 * Carries no data: the feed's last checked time changed.
 */
class FeedLastCheckedTimeUpdatedEvent
