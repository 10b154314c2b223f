/*
 * A single shared error handler that shows any Throwable it receives as a toast.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import com.talderex.book.reader.util.ToastUtils

object ShelfBookItemViewBinderBindViewHolderClosure3x1x1x4x1x1 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        ToastUtils.showToast(it)
    }
}
