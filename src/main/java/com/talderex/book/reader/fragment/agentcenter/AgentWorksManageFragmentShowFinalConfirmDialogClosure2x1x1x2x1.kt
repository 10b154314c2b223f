/*
 * Starts finalizing a work by fetching an optional FinalizeDialog for the work and chapter in the
 * background. If a dialog comes back, its icon and text fill a bottom-sheet confirmation, and
 * finalizing only starts when the user presses the primary button. If none comes back, finalizing
 * starts at once. Both routes show the loading dialog before passing a failure handler and a
 * success handler to doAsync on the same scope.
 */
package com.talderex.book.reader.fragment.agentcenter

import com.talderex.book.reader.entity.agentcenter.AgentWorksDetail
import com.talderex.book.reader.entity.agentcenter.FinalizeDialog
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.fragment.GeneralBottomFragment
import com.talderex.book.reader.fragment.GeneralBottomInnerFragment
import com.talderex.book.reader.fragment.GeneralBottomInnerFragment.ButtonType
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class AgentWorksManageFragmentShowFinalConfirmDialogClosure2x1x1x2x1(
    private val fragment: AgentWorksManageFragment,
    private val detail: AgentWorksDetail?,
    private val chapterId: AtomicReference<String?>,
    private val confirmDialog2: GeneralBottomInnerFragment,
    private val confirmDialog1: GeneralBottomInnerFragment
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val dialog = scope.async(
            block = AgentWorksManageFragmentShowFinalConfirmDialogFinalizeDialogClosure2x1x1x2x1x1(detail, chapterId)
        )
        // await suspends until the fetch finishes, and any exception thrown inside the async block
        // is rethrown here, so neither branch runs.
        val finalDialog: FinalizeDialog? = dialog.await()

        return if (finalDialog != null) {
            // Building and showing the fragments goes through runOnUiThreadSafe because this
            // coroutine's thread is not known.
            fragment.runOnUiThreadSafe {
                val bottomSheet = GeneralBottomFragment()
                val confirmDialog = GeneralBottomInnerFragment()
                confirmDialog.titleImg = finalDialog.titleIcon.url
                confirmDialog.titleImgWidth = finalDialog.titleIcon.width
                confirmDialog.titleImgHeight = finalDialog.titleIcon.height
                confirmDialog.desc = finalDialog.text
                // The success handler gets the sheet built here rather than confirmDialog1, so it
                // can close this sheet.
                confirmDialog.addView("确定完结", ButtonType.Primary) {
                    fragment.showLoadingDialogImmediately()
                    scope.doAsync(
                        AgentWorksManageFragmentShowFinalConfirmDialogClosure2x1x1x2x1x1x1x1x1(fragment),
                        AgentWorksManageFragmentShowFinalConfirmDialogClosure2x1x1x2x1x1x1x1x2(
                            detail,
                            chapterId,
                            fragment,
                            confirmDialog2,
                            confirmDialog
                        )
                    )
                }

                // Cancel only closes the sheet and sends no request.
                confirmDialog.addView("取消", ButtonType.Secondary) {
                    confirmDialog.dismissBottomSheetFragment()
                }
                bottomSheet.setPrimaryFragment(confirmDialog).show(fragment)
            }
            // This branch returns Unit, while the other returns whatever doAsync returns.
            Unit
        } else {
            // No confirmation dialog provided, finalize right away
            fragment.showLoadingDialogImmediately()
            scope.doAsync(
                AgentWorksManageFragmentShowFinalConfirmDialogClosure2x1x1x2x1x2(fragment),
                AgentWorksManageFragmentShowFinalConfirmDialogClosure2x1x1x2x1x3(
                    detail,
                    chapterId,
                    fragment,
                    confirmDialog1
                )
            )
        }
    }
}
