/*
 * Wraps a single Int count as an immutable value with generated equality.
 */
package com.talderex.book.reader.fragment

data class ExpireWorksCountTitle(
    val count: Int
)
