/*
 * Shows the cancel-contract failure toast and writes a debug log line. An exception from either
 * call is caught and written as an error log, so it never reaches the caller.
 */
package com.talderex.book.reader.fragment.agentcenter

import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.ToastUtils
import kotlinx.coroutines.CoroutineScope

class AgentWorksManageFragmentCancelContractInvokeSuspendInlinedRunOnUiThreadClosure1x1 :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Failures while showing the toast are only logged
        runCatching {
            ToastUtils.showToast("撤回签约申请失败", false)
            Logger.d("run_on_ui_with_lifecycle")
        }.onFailure { error ->
            Logger.e("run_on_ui_error:$error")
        }
    }
}
