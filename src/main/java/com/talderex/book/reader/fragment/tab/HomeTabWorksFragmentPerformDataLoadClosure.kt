/*
 * Handles a failed data load on the UI thread by passing the error to handleDataLoadFailed, with a
 * flag for five or fewer adapter items and a retry that reruns performDataLoad.
 */
package com.talderex.book.reader.fragment.tab

import com.talderex.book.reader.extension.handleDataLoadFailed

internal class HomeTabWorksFragmentPerformDataLoadClosure(private val fragment: HomeTabWorksFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.runOnUiThreadSafe(Runnable {
            fragment.apply {
                handleDataLoadFailed(
                    error,
                    adapter.itemCount <= 5
                ) {
                    performDataLoad()
                }
            }
        })
    }

}
