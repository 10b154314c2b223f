/*
 * Background step that finalizes the column for the given works detail. On the UI thread it then
 * shows a success toast, closes the loading dialog, posts an AgentWorksChangedEvent and closes the
 * bottom sheet.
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

import kotlinx.coroutines.CoroutineScope

internal class AgentWorksManageFragmentFinishWorkAllConfirmDialog1Closure1x1x1x1x1x1x2(
    private val data: AgentWorksDetail?,
    private val fragment: AgentWorksManageFragment,
    private val dialog: GeneralBottomInnerFragment
) : suspend (AnkoAsyncContext<CoroutineScope>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<CoroutineScope>) {
        // A null data or id sends an empty string to finalizeColumn.
        val str = data?.id?.toString() ?: ""
        AgentCenterRepo.WorksRepo.finalizeColumn(str)

        // These UI steps run only if finalizeColumn returns without throwing.
        context.uiThread {
            ToastUtils.showToast("完结成功")
            fragment.performDismissLoadingDialog()
            // If the works detail has no id, the event carries 0; for example, a null data gives
            // AgentWorksChangedEvent(0).
            EventBusUtils.post(AgentWorksChangedEvent(data?.id ?: 0))
            dialog.dismissBottomSheetFragment()
        }
    }
}
