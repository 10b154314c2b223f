/*
 * A url and its text, both required and non-null, with no defaults.
 */
package com.talderex.book.reader.entity.agentcenter

data class Link2(
        val url: String,
        val text: String
)
