package com.talderex.book.reader.viewbinder.profile

/**
 * Holds the works id that each share button passes to the share editor.
 */
data class ProfileShareEntity(
    val worksId: Int,
)
