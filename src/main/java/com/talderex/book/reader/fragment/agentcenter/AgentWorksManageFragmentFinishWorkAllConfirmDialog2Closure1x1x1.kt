/*
 * Handles a failed finalize from the second confirmation sheet: it toasts the throwable, then
 * tidies the UI.
 */
package com.talderex.book.reader.fragment.agentcenter

import com.talderex.book.reader.fragment.GeneralBottomInnerFragment
import com.talderex.book.reader.util.ToastUtils

internal class AgentWorksManageFragmentFinishWorkAllConfirmDialog2Closure1x1x1(
    private val fragment: AgentWorksManageFragment,
    private val dialog2: GeneralBottomInnerFragment
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(it: Throwable) {
        ToastUtils.showToast(it)
        // Hiding the loading dialog and closing the sheet touch views, so they run on the UI
        // thread.
        fragment.runOnUiThreadSafe {
            fragment.performDismissLoadingDialog()
            dialog2.dismissBottomSheetFragment()
        }
    }
}
