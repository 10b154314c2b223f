package com.talderex.book.reader.entity

/**
 * getBase returns false; data stays null until assigned.
 */
class PlotItem : BaseMixedKindItem() {
    override fun getBase(): Boolean = false
    var data: MutableList<CharacterItem.Character>? = null
}
