/*
 * Background step that withdraws the statement for the fragment's works and then, on the UI
 * thread, closes the loading dialog and the bottom sheet, shows a success toast and calls
 * dataUpdated on the fragment.
 */
package com.talderex.book.reader.fragment.agentcenter

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.GeneralBottomInnerFragment
import com.talderex.book.reader.repo.AgentCenterRepo
import com.talderex.book.reader.util.ToastUtils

internal class AgentWorksManageFragmentAddAnnouncementInnerFragmentClosure1x2x1x1x2(
    private val fragment: AgentWorksManageFragment,
    private val dialog: GeneralBottomInnerFragment
) : suspend (AnkoAsyncContext<AgentWorksManageFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<AgentWorksManageFragment>) {
        AgentCenterRepo.WorksRepo.withdrawnStatement(fragment.worksId.toString())
        // This block runs only after withdrawnStatement returns. If that call throws, the dialogs
        // stay open and dataUpdated is not called.
        context.uiThread {
            fragment.dismissLoadingDialog()
            dialog.dismissBottomSheetFragment()
            ToastUtils.showToast("撤销成功")
            fragment.dataUpdated()
        }
    }
}
