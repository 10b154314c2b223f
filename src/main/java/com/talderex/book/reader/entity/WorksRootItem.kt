/*
 * Base item whose title falls back to name unless subclasses override it.
 */
package com.talderex.book.reader.entity

open class WorksRootItem {
    var checked: Boolean = false
    var id: Int = 0
    @JvmField
    var name: String = ""

    open val title: CharSequence
        get() = name
}
