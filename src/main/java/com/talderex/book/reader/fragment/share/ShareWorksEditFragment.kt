package com.talderex.book.reader.fragment.share

import com.talderex.book.reader.fragment.ShareProfileEditDialogFragment

/** Built without an id (as a page), it takes the works id from its arguments (KEY_WORKS_ID). */
open class ShareWorksEditFragment(worksId: Int = 0) : ShareProfileEditDialogFragment(worksId) {
    override val worksId: Int get() = arguments?.getInt(KEY_WORKS_ID, super.worksId) ?: super.worksId

    companion object {
        const val KEY_WORKS_ID = "key_works_id"
    }
}
