/*
 * Success path for undoing a column's finalization. It calls the repository undo with the work id,
 * then on the UI thread posts a change event, shows a toast, and closes both the loading dialog
 * and the given bottom sheet.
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

internal class AgentWorksManageFragmentUndoFinalizedConfirmDialog1Closure1x1x2(
    private val detail: AgentWorksDetail?,
    private val fragment: AgentWorksManageFragment,
    private val confirmDialog1: GeneralBottomInnerFragment
) : suspend (AnkoAsyncContext<AgentWorksManageFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<AgentWorksManageFragment>) {
        // A null detail or a null id sends an empty string as the id.
        AgentCenterRepo.WorksRepo.undoFinalizeColumn(detail?.id?.toString() ?: "")

        // Runs only after the repository call returns; if that call throws, none of this block
        // runs.
        context.uiThread {
            // With a null detail the event is null, and that null is still passed to post.
            val event = if (detail != null) {
                AgentWorksChangedEvent(detail.id)
            } else null
            EventBusUtils.post(event)
            ToastUtils.showToast("撤销全文完结成功", true)
            fragment.performDismissLoadingDialog()
            confirmDialog1.dismissBottomSheetFragment()
        }
    }
}
