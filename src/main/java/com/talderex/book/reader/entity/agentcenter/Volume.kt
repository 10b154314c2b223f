/*
 * Volume name, type and custom-start flag, all nullable, so absent values stay null.
 */
package com.talderex.book.reader.entity.agentcenter

data class Volume(
        val name: String?,
        val type: Int?,
        val isCustomStart: Boolean?
)
