/*
 * Error handler for data loading that only shows the throwable as a toast.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.util.ToastUtils

internal class GiftPackCreateFragmentLoadDataClosure : suspend (Throwable) -> Unit {
  override suspend fun invoke(th: Throwable) {
    ToastUtils.showToast(th)
  }
}
