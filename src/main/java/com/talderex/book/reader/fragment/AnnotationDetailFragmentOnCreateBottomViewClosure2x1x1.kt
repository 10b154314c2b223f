/*
 * Suspending error handler that reports a Throwable as a toast shown against the fragment.
 */
package com.talderex.book.reader.fragment

import androidx.fragment.app.Fragment
import com.talderex.book.reader.R
import com.talderex.book.reader.util.ToastUtils

internal class AnnotationDetailFragmentOnCreateBottomViewClosure2x1x1(
    private val fragment: AnnotationDetailFragment,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(it: Throwable) {
        // The cast selects the Fragment overload of showToast, and R.string.error_rest_bad_request
        // is passed alongside the throwable as a message resource.
        ToastUtils.showToast(fragment as Fragment, it, R.string.error_rest_bad_request)
    }
}
