package com.talderex.book.reader.fragment.agentcenter

/**
 * Failure handler for undoing finalization. It ignores the throwable and only dismisses the
 * loading dialog on the UI thread, showing no message.
 */
internal class AgentWorksManageFragmentUndoFinalizedConfirmDialog1Closure1x1x1(
    private val fragment: AgentWorksManageFragment
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        fragment.runOnUiThreadSafe {
            fragment.performDismissLoadingDialog()
        }
    }
}
