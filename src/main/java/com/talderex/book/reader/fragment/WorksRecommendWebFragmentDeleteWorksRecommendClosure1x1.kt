/*
 * Shows any throwable it receives as a toast message and does nothing else.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.util.ToastUtils

internal class WorksRecommendWebFragmentDeleteWorksRecommendClosure1x1 : suspend (Throwable) -> Unit {

    override suspend fun invoke(e: Throwable) {
        ToastUtils.showToast(e)
    }
}
