/*
 * Holds a work's optional Review and note count, both mutable after construction.
 */
package com.talderex.book.reader.entity.profile

import com.talderex.book.reader.entity.Review

data class ProfileUgcEntity(
    val worksId: Int,
    var review: Review?,
    var noteCount: Int
)
