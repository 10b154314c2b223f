/*
 * Finish-work error handler with the same steps as the Closure1x1x1x1x1x1x1 handler. It toasts the
 * throwable, then closes the loading dialog and the bottom sheet through runOnUiThreadSafe.
 */
package com.talderex.book.reader.fragment.agentcenter

import com.talderex.book.reader.fragment.GeneralBottomInnerFragment
import com.talderex.book.reader.util.ToastUtils

internal class AgentWorksManageFragmentFinishWorkAllConfirmDialog1Closure1x1x1x1x2(
    private val fragment: AgentWorksManageFragment,
    private val dialog: GeneralBottomInnerFragment
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        ToastUtils.showToast(e)
        fragment.runOnUiThreadSafe {
            fragment.performDismissLoadingDialog()
            dialog.dismissBottomSheetFragment()
        }
    }
}
