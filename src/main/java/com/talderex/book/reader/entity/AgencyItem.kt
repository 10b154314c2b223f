/*
 * Mixed-kind list entry holding agencies with id, avatar and name; data starts null.
 */
package com.talderex.book.reader.entity

class AgencyItem : BaseMixedKindItem() {
    var data: List<Agency>? = null
        private set

    /**
     * Always reports false for base, whatever data holds.
     */
    override val base: Boolean get() = false

    data class Agency(val id: Int, val avatar: String, val name: String)
}
