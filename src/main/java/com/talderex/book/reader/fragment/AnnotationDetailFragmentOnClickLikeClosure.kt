/*
 * Suspending error handler that turns any Throwable it receives into a toast through ToastUtils.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.util.ToastUtils

internal class AnnotationDetailFragmentOnClickLikeClosure : suspend (Throwable) -> Unit {
    override suspend fun invoke(it: Throwable) {
        ToastUtils.showToast(it)
    }
}
