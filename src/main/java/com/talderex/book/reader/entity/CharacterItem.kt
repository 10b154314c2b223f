/*
 * Mixed-kind item that holds an optional list of characters and always reports base as false.
 */
package com.talderex.book.reader.entity

class CharacterItem : BaseMixedKindItem() {
    var data: List<Character>? = null

    override val base: Boolean
        get() = false

    data class Character(
        val id: Int,
        val uri: String,
        val name: String,
        val is_hot: Boolean
    )
}
