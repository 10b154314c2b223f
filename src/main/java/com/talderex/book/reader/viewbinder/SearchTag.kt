/*
 * Pairs a Tag with a flag that SearchTagsViewBinder uses to tell placeholders from real tags.
 */
package com.talderex.book.reader.viewbinder

import com.talderex.book.reader.entity.Tag

data class SearchTag(
        val tag: Tag,
        val isPlaceHolder: Boolean = false
)
