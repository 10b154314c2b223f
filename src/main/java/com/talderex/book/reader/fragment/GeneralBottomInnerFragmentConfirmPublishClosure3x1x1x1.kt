/*
 * Error handler for a suspend call: shows the throwable as a toast, then hides the loading
 * indicator shown on the given view.
 */
package com.talderex.book.reader.fragment

import android.view.View
import com.talderex.book.reader.extension.dismissLoadingBird
import com.talderex.book.reader.util.ToastUtils

internal class GeneralBottomInnerFragmentConfirmPublishClosure3x1x1x1(private val view: View) :
  suspend (Throwable) -> Unit {
  override suspend fun invoke(e: Throwable) {
    ToastUtils.showToast(e)
    view.dismissLoadingBird()
  }
}
