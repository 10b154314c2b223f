/*
 * A title and uri, both nullable and both required at construction.
 */
package com.talderex.book.reader.entity.agentcenter

data class PrizedWritings(
        val title: String?,
        val uri: String?
)
