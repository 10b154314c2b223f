/*
 * Ignores the throwable and posts the network-error toast to the UI thread; shows nothing while no
 * activity is attached.
 */
package com.talderex.book.reader.fragment

class ShowNetworkErrorLambda(val fragment: BookShelfItemMoreDialogFragment,) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        fragment.activity?.runOnUiThread(ShowNetworkErrorToast())
    }
}
