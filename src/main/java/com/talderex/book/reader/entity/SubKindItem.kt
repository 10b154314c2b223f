/*
 * A non-base mixed kind item with an optional list of Kind entries.
 */
package com.talderex.book.reader.entity

class SubKindItem : BaseMixedKindItem() {

    override val base: Boolean get() = false

    val data: List<Kind>? = null

}
