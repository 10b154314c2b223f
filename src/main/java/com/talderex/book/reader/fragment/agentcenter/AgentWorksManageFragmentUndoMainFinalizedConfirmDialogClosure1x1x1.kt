/*
 * Failure handler for undoing the main finalization. It toasts the throwable, then dismisses the
 * loading dialog through runOnUiThreadSafe.
 */
package com.talderex.book.reader.fragment.agentcenter

import com.talderex.book.reader.util.ToastUtils

internal class AgentWorksManageFragmentUndoMainFinalizedConfirmDialogClosure1x1x1(
    private val fragment: AgentWorksManageFragment
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        // Unlike the dismissal, the toast call is not wrapped in runOnUiThreadSafe.
        ToastUtils.showToast(e)
        fragment.runOnUiThreadSafe {
            fragment.performDismissLoadingDialog()
        }
    }
}
