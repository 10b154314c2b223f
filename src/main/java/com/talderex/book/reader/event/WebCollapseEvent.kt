/*
 * Declares no fields or members, so an instance holds no data.
 */
package com.talderex.book.reader.event

class WebCollapseEvent
