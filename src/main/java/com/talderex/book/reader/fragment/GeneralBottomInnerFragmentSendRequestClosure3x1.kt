/*
 * No-argument callback whose only job is to run the fragment's beforeCallback hook.
 */
package com.talderex.book.reader.fragment

internal class GeneralBottomInnerFragmentSendRequestClosure3x1(private val fragment: GeneralBottomInnerFragment) : () -> Unit {
  override fun invoke() {
    fragment.beforeCallback()
  }
}
