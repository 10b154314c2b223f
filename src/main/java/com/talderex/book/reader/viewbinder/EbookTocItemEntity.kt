/*
 * Wraps a TocItem and computes its left indent once, as level × 20.dp.
 */
package com.talderex.book.reader.viewbinder

import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.location.TocItem

class EbookTocItemEntity(val tocItem: TocItem) {
    val paddingLeft = tocItem.level * 20.dp
}
