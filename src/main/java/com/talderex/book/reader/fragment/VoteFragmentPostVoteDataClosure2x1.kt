/*
 * Success callback for a posted vote that closes the loading dialog, shows a success toast and
 * dismisses the fragment.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.util.ToastUtils

internal class VoteFragmentPostVoteDataClosure2x1(private val fragment: VoteFragment) : Function1<VoteFragment, Unit> {
    override fun invoke(it: VoteFragment) {
        fragment.dismissLoadingDialog()
        ToastUtils.showToast(R.string.vote_success)
        // An exception from dismissing is reported through CrashHelper instead of being thrown.
        try {
            fragment.dismissAllowingStateLoss()
        } catch (e: Exception) {
            CrashHelper.postCaughtException(e)
        }
    }
}
