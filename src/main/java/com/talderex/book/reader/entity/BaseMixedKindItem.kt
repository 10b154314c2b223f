/*
 * Open, mutable item whose type, name, subname, target count and checked flag are set after
 * construction, and whose base flag subclasses may override.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

open class BaseMixedKindItem : Identifiable {

    open val base: Boolean = true
    /**
     * The id is the instance itself, so two items share an id only when they are the same object.
     */
    override val id: Any get() = this
    var targetCount: Int = 0
    var type: String = ""
    var name: String = ""
    var subname: String = ""
    var checked: Boolean = false

    companion object {
        const val KIND = "kind"
        const val SUB_KIND = "sub_kind"
        const val PLOT = "plot"
        const val CHARACTER = "character"
        const val AGENCY = "agency"
    }
}
