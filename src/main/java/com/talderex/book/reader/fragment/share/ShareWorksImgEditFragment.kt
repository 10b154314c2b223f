package com.talderex.book.reader.fragment.share

import com.talderex.book.reader.fragment.ShareProfileEditDialogFragment

/**
 * like [ShareWorksEditFragment], but enable share to image
 */
class ShareWorksImgEditFragment(worksId: Int) : ShareProfileEditDialogFragment(worksId) {
    override fun enableShareToImage(): Boolean = true
}
