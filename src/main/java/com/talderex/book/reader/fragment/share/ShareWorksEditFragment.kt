package com.talderex.book.reader.fragment.share

import com.talderex.book.reader.fragment.ShareProfileEditDialogFragment

class ShareWorksEditFragment(worksId: Int) : ShareProfileEditDialogFragment(worksId)
