/*
 * Handles a failed cover crop by ignoring the throwable and toasting a fixed failure message.
 */
package com.talderex.book.reader.fragment.agentcenter

import com.talderex.book.reader.util.ToastUtils

internal class AgentWorksManageFragmentOnCropClosure : suspend (Throwable) -> Unit {

    override suspend fun invoke(it: Throwable) {
        ToastUtils.showToast("封面修改失败", false)
    }
}
