/*
 * Finalizes a work's column after the second confirmation, then reports success and closes the
 * sheet on the UI thread.
 */
package com.talderex.book.reader.fragment.agentcenter

import com.talderex.book.reader.entity.agentcenter.AgentWorksDetail
import com.talderex.book.reader.event.AgentWorksChangedEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.GeneralBottomInnerFragment
import com.talderex.book.reader.repo.AgentCenterRepo
import com.talderex.book.reader.util.ToastUtils

internal class AgentWorksManageFragmentFinishWorkAllConfirmDialog2Closure1x1x2(
    private val work: AgentWorksDetail?,
    private val fragment: AgentWorksManageFragment,
    private val dialog2: GeneralBottomInnerFragment
) : suspend (AnkoAsyncContext<AgentWorksManageFragment>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<AgentWorksManageFragment>) {
        // A null work or id is sent as an empty string.
        AgentCenterRepo.WorksRepo.finalizeColumn(work?.id?.toString() ?: "")
        context.uiThread {
            ToastUtils.showToast("完结成功")
            fragment.performDismissLoadingDialog()
            // Unlike the fan-fiction path, which falls back to id 0, this passes null when the
            // work is null.
            EventBusUtils.post(work?.let { it -> AgentWorksChangedEvent(it.id) })
            // The sheet closes only after the loading dialog is hidden and the event is posted.
            dialog2.dismissBottomSheetFragment()
        }
    }
}
