/*
 * Holds FAQ entries, each a text with its links, which default to empty.
 */
package com.talderex.book.reader.viewbinder

import com.talderex.book.reader.entity.TextLink

data class VipFAQ(val item: List<VipFAQItem>){

    data class VipFAQItem(
        val text: String,
        val link: List<TextLink> = emptyList(),
    )

}
