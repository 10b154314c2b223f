package com.talderex.book.reader.fragment

import com.talderex.book.reader.util.ToastUtils

// Shows the error raised while toggling a like.
internal class ReviewDetailFragmentOnClickLikeClosure : suspend (Throwable) -> Unit {

    /**
     * Gets the failure from the like toggle and shows it to the user.
     */
    override suspend fun invoke(e: Throwable) {
        ToastUtils.showToast(e)
    }
}
