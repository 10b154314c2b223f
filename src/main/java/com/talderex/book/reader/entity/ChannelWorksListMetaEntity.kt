/*
 * Wraps a single description string as metadata for a channel works list.
 */
package com.talderex.book.reader.entity

data class ChannelWorksListMetaEntity(
    val description: String
)
