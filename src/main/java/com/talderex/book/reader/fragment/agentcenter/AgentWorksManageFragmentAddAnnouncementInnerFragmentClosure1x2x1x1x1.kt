/*
 * Error handler that closes the fragment's loading dialog first and then shows the received
 * throwable to the user as a toast.
 */
package com.talderex.book.reader.fragment.agentcenter

import com.talderex.book.reader.util.ToastUtils

internal class AgentWorksManageFragmentAddAnnouncementInnerFragmentClosure1x2x1x1x1(
    private val fragment: AgentWorksManageFragment
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        fragment.dismissLoadingDialog()
        ToastUtils.showToast(e)
    }
}
