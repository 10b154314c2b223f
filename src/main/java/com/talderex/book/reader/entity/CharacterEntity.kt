/*
 * Plain value holder for four character strings: typeCn, name, iconColor and desc.
 */
package com.talderex.book.reader.entity

data class CharacterEntity(
    val typeCn: String,
    val name: String,
    val iconColor: String,
    val desc: String,
)
