/*
 * Holds contract text with optional inline links, an optional action button and an optional
 * headline.
 */
package com.talderex.book.reader.entity.agentcenter

import com.talderex.book.reader.entity.TextLink
import com.talderex.book.reader.extension.parseTextLink

data class ContractInfo(
    val text: String,
    val links: List<TextLink>?,
    val action: ActionButton?,
    val headline: Headline?
) {

    /**
     * Uses the link-parsed form of text when parseTextLink gives a non-null result, otherwise the
     * plain text.
     */
    val content: CharSequence
        get() = text.parseTextLink(links) ?: text

    data class Headline(
        val text: String,
        val url: String?,
        val bg_color: String?
    )

    data class ActionButton(
        val text: String,
        val url: String
    )
}
