package com.talderex.book.reader.fragment

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.userRepo

/**
 * Posts the fragment's data in the background, then drops the cached draft
 * for the current user and notifies the fragment on the UI thread.
 */
internal class BaseEditDialogFragmentUploadDataClosure3x2(
    private val fragment: BaseEditDialogFragment,
    private val t: String?,
    private val r: String?
) : suspend (AnkoAsyncContext<BaseEditDialogFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<BaseEditDialogFragment>) {
        // Runs off the UI thread; the cache entry is dropped only after postData returns, so a
        // failed post leaves the draft in place.
        fragment.postData(
            fragment.getData(), t, r
        )
        context.uiThread {
            fragment.getKey()?.let {
                // Cache keys join the fragment key with the user id, so one user's draft is never
                // removed for another.
                BaseEditDialogFragment.cache.remove(it + userRepo.userId)
            }
            fragment.onDataPosted()
        }
    }
}
