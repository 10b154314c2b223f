/*
 * Holds announcement text with expand state. Image sharing forces the text expanded and the handle
 * hidden.
 */
package com.talderex.book.reader.viewbinder.profile

import com.talderex.book.reader.fragment.share.ImageSharable

data class AnnouncementEntity(
        val text: String,
        var expand: Boolean = false,
        var showExpandHandler: Boolean = true
) : ImageSharable {
    override fun beforeImageCreated() {
        expand = true
        showExpandHandler = false
    }

    /**
     * This always resets to false and true, not to the values given at construction.
     */
    override fun restore() {
        expand = false
        showExpandHandler = true
    }
}
