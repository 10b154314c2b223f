/*
 * Base for static resource entities; its identifier is name, or the string "empty" when name is
 * null.
 */
package com.talderex.book.reader.entity.staticres

import com.talderex.book.reader.manager.cache.Identifiable

open class BaseStaticFile : Identifiable {
    var release: Boolean? = false

    val name: String? = null

    override val id: Any get() {
        return name ?: "empty"
    }

    companion object {
        const val TYPE_HOMT_TAB = "tabs"
    }
}
