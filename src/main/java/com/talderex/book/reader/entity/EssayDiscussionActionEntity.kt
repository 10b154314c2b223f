/*
 * Pairs an essay id with its title, kept as a CharSequence.
 */
package com.talderex.book.reader.entity

data class EssayDiscussionActionEntity(
    val essayId: Int,
    val essayTitle: CharSequence,
)
