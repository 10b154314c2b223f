/*
 * Reports a failure as a suspending callback by passing the thrown error straight to a toast.
 */
package com.talderex.book.reader.fragment.ugc

import com.talderex.book.reader.util.ToastUtils

internal class UgcNoteFragmentDoDeleteClosure : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        ToastUtils.showToast(e)
    }
}
