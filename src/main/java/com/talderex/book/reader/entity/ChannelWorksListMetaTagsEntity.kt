/*
 * Holds a tag list and a mutable checkedIndex, which starts at the first tag.
 */
package com.talderex.book.reader.entity

data class ChannelWorksListMetaTagsEntity(
    val tags: List<String>,
    var checkedIndex:Int = 0
)
