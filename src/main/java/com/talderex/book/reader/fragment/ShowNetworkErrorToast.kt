/*
 * Runnable that shows the network-error toast; ShowNetworkErrorLambda posts it to the UI thread.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.util.ToastUtils

class ShowNetworkErrorToast : Runnable {
    override fun run() {
        ToastUtils.showToast(R.string.toast_failed_network_error)
    }
}
