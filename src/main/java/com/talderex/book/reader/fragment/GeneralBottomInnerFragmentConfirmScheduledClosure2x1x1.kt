/*
 * Error handler for the scheduled publish request that only closes the fragment's loading dialog.
 */
package com.talderex.book.reader.fragment

internal class GeneralBottomInnerFragmentConfirmScheduledClosure2x1x1(private val fragment: GeneralBottomInnerFragment) :
  suspend (Throwable) -> Unit {
  override suspend fun invoke(th: Throwable) {
    fragment.dismissLoadingDialog()
  }
}
