package com.talderex.book.reader.event

/**
 * Carries no data: the reader turned a page.
 */
class PageFlipEvent
