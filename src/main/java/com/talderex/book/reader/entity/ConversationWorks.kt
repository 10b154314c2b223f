/*
 * Cover and title pair for a work; both strings are non-null.
 */
package com.talderex.book.reader.entity

data class ConversationWorks(
        val cover: String,
        val title: String
)
