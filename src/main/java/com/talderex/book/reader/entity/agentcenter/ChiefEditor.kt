/*
 * Immutable value record of an editor's contact and display fields, all nullable.
 */
package com.talderex.book.reader.entity.agentcenter

data class ChiefEditor(
        val email: String?,
        val real_name: String?,
        val screen_name: String?,
        val avatar: String?
)
