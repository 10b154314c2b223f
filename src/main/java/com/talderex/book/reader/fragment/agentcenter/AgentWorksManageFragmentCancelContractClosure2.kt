/*
 * Background step that cancels the contract application with the given id and reports the result
 * on the UI thread. On success it shows a success toast and refreshes the fragment; otherwise it
 * shows the response's error messages.
 */
package com.talderex.book.reader.fragment.agentcenter

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.AgentCenterRepo
import com.talderex.book.reader.util.ToastUtils

internal class AgentWorksManageFragmentCancelContractClosure2(
    private val id: Int,
    private val fragment: AgentWorksManageFragment
) : suspend (AnkoAsyncContext<AgentWorksManageFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<AgentWorksManageFragment>) {
        val response = AgentCenterRepo.WorksRepo.cancelContract(id)
        context.uiThread {
            if (response.success) {
                ToastUtils.showToast("撤回签约申请成功", true)
                fragment.onRefresh()
            } else {
                // joinToString uses its default separator, so the errors ["a", "b"] are shown as
                // "a, b".
                ToastUtils.showToast(response.error.joinToString(), false)
            }
        }
    }
}
