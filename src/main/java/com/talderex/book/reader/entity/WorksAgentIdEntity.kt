/*
 * Wraps a single integer agent id.
 */
package com.talderex.book.reader.entity

/**
 * This is not a data class, so instances compare by identity.
 */
class WorksAgentIdEntity(val agentId: Int)
