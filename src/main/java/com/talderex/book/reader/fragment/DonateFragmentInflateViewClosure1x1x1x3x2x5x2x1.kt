/*
 * Handles a failure by switching to the UI thread, dismissing the loading dialog and showing the
 * error in a snackbar on the fragment's container.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.util.SnackBarUtils

class DonateFragmentInflateViewClosure1x1x1x3x2x5x2x1(val fragment: DonateFragment) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        fragment.activity?.runOnUiThread {
            fragment.dismissLoadingDialog()
            SnackBarUtils.showSnack(fragment.container, it)
        }
    }
}
