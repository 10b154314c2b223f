/*
 * The same finalize step as the two-sheet variant, but it closes one confirmation sheet. The
 * request runs in the async context, and the success toast, event and dismissals follow on the UI
 * thread.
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

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

internal class AgentWorksManageFragmentShowFinalConfirmDialogClosure2x1x1x2x1x3(
    private val data: AgentWorksDetail?,
    private val chapterId: AtomicReference<String?>,
    private val fragment: AgentWorksManageFragment,
    private val confirmDialog: GeneralBottomInnerFragment
) : suspend (AnkoAsyncContext<CoroutineScope>) -> Unit {
    override suspend fun invoke(it: AnkoAsyncContext<CoroutineScope>) {
        // chapterId is read at call time, so the latest chosen chapter is sent. A missing id or
        // chapter is sent as an empty string.
        AgentCenterRepo.WorksRepo.mainFinalizeColumn(id = data?.id?.toString() ?: "", chapter_id = chapterId.get().orEmpty())
        val workDetail = data
        it.uiThread {
            ToastUtils.showToast("当前作品正文完结")
            EventBusUtils.post(workDetail?.let { it1 -> AgentWorksChangedEvent(it1.id) })
            // These UI steps run only if the request returned without throwing.
            fragment.performDismissLoadingDialog()
            confirmDialog.dismissBottomSheetFragment()
        }
    }
}
