/*
 * Carries a single integer index for receivers to act on.
 */
package com.talderex.book.reader.event

class OriginalTabFragmentChangeEvent(val index: Int) {
}
