/*
 * Error callback that shows any Throwable it receives as a toast message.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.util.ToastUtils

internal object VoteFragmentInitHaveNoRightClosure3x1 : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        ToastUtils.showToast(it)
    }
}
