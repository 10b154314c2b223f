/*
 * Optional announcement text with links; its id is the value itself, compared by content.
 */
package com.talderex.book.reader.manager

import com.talderex.book.reader.entity.TextLink
import com.talderex.book.reader.manager.cache.Identifiable

data class VipAnnouncement(
    val text: String?,
    val links: List<TextLink>
) : Identifiable {
    override val id: Any get() = this
}
