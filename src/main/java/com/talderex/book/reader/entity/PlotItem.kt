/*
 * A non-base mixed-kind list item holding a nullable list of characters.
 */
package com.talderex.book.reader.entity

class PlotItem : BaseMixedKindItem() {
    override val base: Boolean get() = false
    var data: MutableList<CharacterItem.Character>? = null
}
