/*
 * Holds abstract text plus flags for display state. For image sharing it forces the text expanded
 * with the expand handle hidden, and restore returns both flags to their construction values.
 */
package com.talderex.book.reader.viewbinder.profile

import com.talderex.book.reader.fragment.share.ImageSharable

data class AbstractEntity(
    val text: String?,
    val isBundle: Boolean = false,
    val isLoading: Boolean = false,
    val showTitle: Boolean = false,
    var expand: Boolean = false,
    var showExpandHandler: Boolean = true
) : ImageSharable {

    /**
     * These are captured once at construction. If expand is changed later, restore still goes back
     * to these values.
     */
    val defaultExpand = expand
    val defaultShowExpandHandler = showExpandHandler

    override fun beforeImageCreated() {
        expand = true
        showExpandHandler = false
    }

    override fun restore() {
        expand = defaultExpand
        showExpandHandler = defaultShowExpandHandler
    }
}
