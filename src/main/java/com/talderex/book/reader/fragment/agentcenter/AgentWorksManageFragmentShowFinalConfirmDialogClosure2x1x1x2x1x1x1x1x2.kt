/*
 * Background step that marks a work's main text finalized at the chosen chapter. Then, on the UI
 * thread, it toasts success, posts a change event, and closes the loading dialog and both
 * confirmation sheets.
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

internal class AgentWorksManageFragmentShowFinalConfirmDialogClosure2x1x1x2x1x1x1x1x2(
    private val data: AgentWorksDetail?,
    private val chapterId: AtomicReference<String?>,
    private val fragment: AgentWorksManageFragment,
    private val confirmDialog2: GeneralBottomInnerFragment,
    private val confirmDialog3: GeneralBottomInnerFragment
) : suspend (AnkoAsyncContext<CoroutineScope>) -> Unit {
    override suspend fun invoke(it: AnkoAsyncContext<CoroutineScope>) {
        // A null work or unset chapter becomes an empty string rather than skipping the request.
        // chapterId is read when the request runs, so a chapter set after construction is used.
        AgentCenterRepo.WorksRepo.mainFinalizeColumn(id = data?.id?.toString() ?: "", chapter_id = chapterId.get().orEmpty())
        val workDetail = data
        it.uiThread {
            ToastUtils.showToast("当前作品正文完结")
            // When data is null, null is passed to post instead of an event.
            EventBusUtils.post(workDetail?.let { it1 -> AgentWorksChangedEvent(it1.id) })
            fragment.performDismissLoadingDialog()
            confirmDialog2.dismissBottomSheetFragment()
            confirmDialog3.dismissBottomSheetFragment()
        }
    }
}
