/*
 * Four required style flags with no defaults, so every one must be given explicitly.
 */
package com.talderex.book.reader.entity.agentcenter

data class InlineStyles(
        val BOLD: Boolean,
        val CODE: Boolean,
        val ITALIC: Boolean,
        val STRIKETHROUGH: Boolean
)
