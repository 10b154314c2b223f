/*
 * Runs as a suspend block inside an async context to undo the main-text finalization of a works
 * item. The repo call finishes first, and only then does the UI-thread block post a change event,
 * show a success toast, hide the fragment's loading dialog and close the confirm dialog.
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

internal class AgentWorksManageFragmentUndoMainFinalizedConfirmDialogClosure1x1x2(
    private val data: AgentWorksDetail?,
    private val fragment: AgentWorksManageFragment,
    private val confirmDialog: GeneralBottomInnerFragment
) : suspend (AnkoAsyncContext<AgentWorksManageFragment>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<AgentWorksManageFragment>) {
        // A null data or a null id sends an empty id string instead of skipping the call, so the
        // repo call always runs.
        AgentCenterRepo.WorksRepo.undoMainFinalizeColumn(data?.id?.toString().orEmpty())
        context.uiThread {
            // When data is null, the let yields null, so post receives null rather than an event.
            EventBusUtils.post(data?.let { AgentWorksChangedEvent(it.id) })

            ToastUtils.showToast("撤销正文完结成功", true)
            fragment.performDismissLoadingDialog()
            confirmDialog.dismissBottomSheetFragment()
        }
    }
}
