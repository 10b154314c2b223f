/*
 * Waits a set time, loads the VIP profile from userRepo and pushes it into the view model's
 * vipProfileFlow.
 */
package com.talderex.book.reader.viewmodel

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.repo.userRepo
import kotlinx.coroutines.delay

class MemberCenterViewModelLoadDataClosure3(
    private val delayMillis: Long,
    val viewModel: MemberCenterViewModel
) : suspend (AnkoAsyncContext<MemberCenterViewModel>) -> Unit {
    override suspend fun invoke(p1: AnkoAsyncContext<MemberCenterViewModel>) {
        // The wait comes before the request, so delayMillis delays the fetch itself, and a value
        // of zero starts it at once.
        delay(delayMillis)
        val profile = userRepo.vipProfile()

        viewModel.vipProfileFlow.tryEmit(profile)
    }
}
