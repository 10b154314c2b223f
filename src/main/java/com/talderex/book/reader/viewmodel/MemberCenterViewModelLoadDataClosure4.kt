/*
 * Error path for the free-works load: it runs the shared handler, then emits null works.
 */
package com.talderex.book.reader.viewmodel

class MemberCenterViewModelLoadDataClosure4(
    val onError: suspend (Throwable) -> Unit,
    val viewModel: MemberCenterViewModel
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        onError(e)
        // The null goes out only after onError returns, and the combining closure in this package
        // accepts null works.
        viewModel.vipFreeWorksFlow.tryEmit(null)
    }
}
