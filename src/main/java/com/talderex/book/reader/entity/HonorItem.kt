/*
 * Pairs an optional text label with an optional icon.
 */
package com.talderex.book.reader.entity

data class HonorItem(
    val text: String?,
    val icon: Icon?
)
