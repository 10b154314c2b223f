/*
 * Mutable holder of an optional Kind list plus a targetCount that starts at 0.
 */
package com.talderex.book.reader.entity

class TwoKind {
    var kinds: MutableList<Kind>? = null
    var targetCount: Int = 0
}
