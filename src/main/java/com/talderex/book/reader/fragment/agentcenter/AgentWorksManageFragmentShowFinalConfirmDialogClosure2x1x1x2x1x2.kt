/*
 * Failure callback that toasts the throwable and dismisses the loading dialog on the UI thread via
 * runOnUiThreadSafe.
 */
package com.talderex.book.reader.fragment.agentcenter

import com.talderex.book.reader.util.ToastUtils

internal class AgentWorksManageFragmentShowFinalConfirmDialogClosure2x1x1x2x1x2(private val fragment: AgentWorksManageFragment) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        ToastUtils.showToast(e)
        fragment.runOnUiThreadSafe {
            fragment.performDismissLoadingDialog()
        }
    }
}
