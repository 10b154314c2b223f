/*
 * Data class holding one mutable nullable badge count, with a custom toString.
 */
package com.talderex.book.reader.event

data class BadgeEvent(
        var pushBadge: Int? = null
) {
    /**
     * Replaces the generated data-class toString; a null count prints as "pushBadge = null".
     */
    override fun toString() = "pushBadge = $pushBadge"
}
