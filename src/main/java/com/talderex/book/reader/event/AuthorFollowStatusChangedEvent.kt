/*
 * Data class pairing an agent id with a follow state, so two instances with equal values compare
 * equal.
 */
package com.talderex.book.reader.event

data class AuthorFollowStatusChangedEvent(val followed: Boolean, val agentId: Int)
