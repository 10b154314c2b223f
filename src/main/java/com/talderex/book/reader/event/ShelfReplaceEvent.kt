/*
 * An event naming a target, which can only be GROUP, with an optional untyped payload that
 * defaults to null.
 */
package com.talderex.book.reader.event

data class ShelfReplaceEvent(val targetFrag: Target, val payload: Any? = null) {
    enum class Target {
        GROUP
    }
}
