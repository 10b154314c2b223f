/*
 * Holds a vote user's id, display name and avatar as strings.
 */
package com.talderex.book.reader.repo

data class VoteUser(
    val id: String,
    val name: String,
    val avatar: String
)
