/*
 * Data class wrapping one TocItem, so equality follows the wrapped item.
 */
package com.talderex.book.reader.event

import com.talderex.book.reader.location.TocItem

data class DiscussionTocChangedEvent(val tocItem: TocItem)
