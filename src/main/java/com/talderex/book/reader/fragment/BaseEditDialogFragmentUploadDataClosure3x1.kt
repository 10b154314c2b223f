/*
 * Handles a failed upload by posting work to the main thread in the fragment's lifecycle scope.
 * There it shows a toast when the failure's cause is a business exception, then sets the send
 * button to call uploadData again. Errors inside that block are logged and not rethrown.
 */
package com.talderex.book.reader.fragment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.network.exception.ArkBizException
import com.talderex.book.reader.util.ToastUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BaseEditDialogFragmentUploadDataClosure3x1(
    private val fragment: BaseEditDialogFragment
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(it: Throwable) {
        val owner = fragment as? LifecycleOwner
        // If the fragment is not a lifecycle owner, the failure is dropped without any message.
        if (owner != null) {
            owner.lifecycleScope.launch(Dispatchers.Main) {
                runCatching {
                    // Only the wrapped cause is checked, not the throwable itself, so a null cause
                    // shows no toast.
                    it.cause.let { cause ->
                        if (cause is ArkBizException) {
                            ToastUtils.showToast(cause.humanReadableMessage)
                        }
                    }

                    // Let the send button retry the upload
                    fragment.editBottomView?.onClickSend = fragment::uploadData
                    Logger.d("run_on_ui_with_lifecycle")
                }.onFailure { e ->
                    Logger.e("run_on_ui_error" + ":" + e)
                }
            }
        }
    }
}
