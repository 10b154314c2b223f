/*
 * Background task that calls RallyRepo.applyJudge and then fetches the current user from the
 * server, then shows a toast and the ticket view on the UI thread.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.repo.RallyRepo
import com.talderex.book.reader.repo.getUserRepo
import com.talderex.book.reader.util.ToastUtils

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class VoteFragmentInitHaveNoRightClosure3x2(private val fragment: VoteFragment) : Function1<AnkoAsyncContext<VoteFragment>, Unit> {
    override fun invoke(asyncContext: AnkoAsyncContext<VoteFragment>) {
        RallyRepo.applyJudge()
        getUserRepo().getCurrentUserFromServer()
        // This step runs only after both calls return, so if either throws, no toast appears.
        asyncContext.uiThread {
            ToastUtils.showToast("报名成功")
            fragment.initHaveTicket()
        }
    }
}
