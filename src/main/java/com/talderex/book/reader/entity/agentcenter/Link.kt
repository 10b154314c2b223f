/*
 * Two nullable text parts with no defaults, so both must be passed, even as null.
 */
package com.talderex.book.reader.entity.agentcenter

data class Link(
        val prefix: String?,
        val content: String?
)
