/*
 * Runs the first step of finishing a work: it fetches an optional finalize dialog from the
 * repository off the main thread, then branches on the UI thread. When a dialog comes back, the
 * first sheet is replaced by a server-described confirmation sheet. Fan fiction is finalized
 * directly. Everything else swaps the first sheet for the prebuilt second confirmation sheet. The
 * confirm and fan-fiction paths show a loading dialog before their async finalize calls.
 */
package com.talderex.book.reader.fragment.agentcenter

import com.talderex.book.reader.entity.agentcenter.AgentWorksDetail
import com.talderex.book.reader.event.AgentWorksChangedEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.GeneralBottomFragment
import com.talderex.book.reader.fragment.GeneralBottomInnerFragment
import com.talderex.book.reader.repo.AgentCenterRepo
import com.talderex.book.reader.util.ToastUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class AgentWorksManageFragmentFinishWorkAllConfirmDialog1Closure1x1x1(
    private val fragment: AgentWorksManageFragment,
    private val data: AgentWorksDetail?,
    private val dialog1: GeneralBottomInnerFragment,
    private val confirmDialog2: GeneralBottomInnerFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // null when the finalize dialog could not be loaded
        val dialog = scope.async {
            runCatching {
                // A missing work or id is sent as an empty string, and the last argument is always
                // empty.
                AgentCenterRepo.WorksRepo.finalizeDialog("finalize", data?.id?.toString() ?: "", "")
            }.getOrNull()
        }.await()
        // Sheet and loading-dialog calls touch views, so the branching waits for the async result
        // and then runs on the UI thread.
        fragment.runOnUiThreadSafe {
            if (dialog != null) {
                // The first sheet is closed before the new sheet opens, so the two are never
                // stacked.
                dialog1.dismissBottomSheetFragment()
                val bottomFragment = GeneralBottomFragment()
                val finalBottomFragment = GeneralBottomInnerFragment().apply {
                    // Icon URL, size and description all come from the fetched dialog rather than
                    // fixed text.
                    titleImg = dialog.titleIcon.url
                    titleImgWidth = dialog.titleIcon.width
                    titleImgHeight = dialog.titleIcon.height
                    desc = dialog.text
                    // Confirming hands the work to two async closures that receive the fragment
                    // and this sheet, and the second one also receives the work.
                    addView(
                        "确定完结",
                        buttonType = GeneralBottomInnerFragment.ButtonType.Primary,
                        onClick = {
                            fragment.showLoadingDialogImmediately()
                            scope.doAsync(
                                AgentWorksManageFragmentFinishWorkAllConfirmDialog1Closure1x1x1x1x1x1x1(fragment, this@apply),
                                AgentWorksManageFragmentFinishWorkAllConfirmDialog1Closure1x1x1x1x1x1x2(data, fragment, this@apply)
                            )
                        }
                    )
                    // Cancel only closes this sheet and sends no request.
                    addView("取消", buttonType = GeneralBottomInnerFragment.ButtonType.Secondary, onClick = {
                        dismissBottomSheetFragment()
                    })
                }
                bottomFragment.setPrimaryFragment(finalBottomFragment).show(fragment)
            } else if (data!!.is_fanfiction) {
                // fan fiction is finalized right away without the second confirmation
                fragment.showLoadingDialogImmediately()
                // The trailing block finalizes the column, then on the UI thread toasts success,
                // hides the loading dialog, posts a change event and closes the first sheet.
                scope.doAsync(AgentWorksManageFragmentFinishWorkAllConfirmDialog1Closure1x1x1x1x2(fragment, dialog1)) {
                    AgentCenterRepo.WorksRepo.finalizeColumn(data?.id?.toString() ?: "")
                    uiThread {
                        ToastUtils.showToast("完结成功")
                        fragment.performDismissLoadingDialog()
                        // When the work has no id, the event carries 0.
                        EventBusUtils.post(AgentWorksChangedEvent(data?.id ?: 0))
                        dialog1.dismissBottomSheetFragment()
                    }
                }
            } else {
                // The second sheet is shown before the first is dismissed, so a sheet stays
                // visible throughout the swap.
                GeneralBottomFragment().setPrimaryFragment(confirmDialog2).show(fragment)
                dialog1.dismissBottomSheetFragment()
            }
        }
    }
}
