/*
 * Mixed-kind item carrying an optional list of Kind entries, with base reporting false.
 */
package com.talderex.book.reader.entity

class KindItem : BaseMixedKindItem() {
    val data: List<Kind>? = null

    override val base: Boolean get() = false
}
