/*
 * Suspend function that hides the fragment's loading dialog and page loading indicator, then logs;
 * an exception from these calls is caught and logged instead of propagating.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.helper.Logger
import kotlinx.coroutines.CoroutineScope

class MemberCenterFragmentOnVipStatusChangeInvokeSuspendInlinedRunOnUiThreadClosure2x1(
    private val fragment: MemberCenterFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            fragment.dismissLoadingDialog()
            fragment.dismissPageLoading()
            Logger.d("run_on_ui_with_lifecycle")
        }.exceptionOrNull()?.let {
            Logger.e("run_on_ui_error:$it")
        }
    }
}
