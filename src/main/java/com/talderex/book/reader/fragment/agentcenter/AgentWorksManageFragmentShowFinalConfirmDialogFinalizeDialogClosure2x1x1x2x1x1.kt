/*
 * Fetches the dialog content shown before finalizing the main text, using the work id and the
 * chapter id held at call time. Each falls back to an empty string when absent.
 */
package com.talderex.book.reader.fragment.agentcenter

import com.talderex.book.reader.entity.agentcenter.AgentWorksDetail
import com.talderex.book.reader.entity.agentcenter.FinalizeDialog
import com.talderex.book.reader.repo.AgentCenterRepo

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

internal class AgentWorksManageFragmentShowFinalConfirmDialogFinalizeDialogClosure2x1x1x2x1x1(private val data: AgentWorksDetail?, private val chapterId: AtomicReference<String?>) : suspend (CoroutineScope) -> FinalizeDialog? {
    // Yields null when the request fails
    override suspend fun invoke(scope: CoroutineScope): FinalizeDialog? {
        // runCatching also catches CancellationException, so a cancelled scope yields null here
        // instead of propagating the cancellation.
        return runCatching {
            AgentCenterRepo.WorksRepo.finalizeDialog(type = "main_finalize", id = data?.id?.toString()
                    ?: "", chapterId = chapterId.get().orEmpty())
        }.getOrNull()
    }
}
