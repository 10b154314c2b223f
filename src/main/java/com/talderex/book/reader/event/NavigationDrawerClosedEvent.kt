package com.talderex.book.reader.event

/**
 * Carries no data: the navigation drawer closed.
 */
class NavigationDrawerClosedEvent
