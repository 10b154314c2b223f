package com.talderex.book.reader.event

/**
 * Carries no data: the unread notification count changed.
 */
class UnreadCountChangedEvent
