/*
 * Wraps an error handler as a suspend function, forwarding every throwable to it unchanged.
 */
package com.talderex.book.reader.viewmodel

class MemberCenterViewModelLoadDataClosure2(val onError: suspend (Throwable) -> Unit) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        onError(e)
    }
}
