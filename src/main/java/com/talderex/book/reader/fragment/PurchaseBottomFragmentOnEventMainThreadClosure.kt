/*
 * Refetches the work from the remote source and its column pricing in the background, stores both
 * on the fragment, then dismisses the fragment on the UI thread, permitting dismissal even after
 * its state is saved.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.repo.worksRepo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class PurchaseBottomFragmentOnEventMainThreadClosure(private val fragment: PurchaseBottomFragment) : Function1<AnkoAsyncContext<PurchaseBottomFragment>, Unit> {
    override fun invoke(asyncContext: AnkoAsyncContext<PurchaseBottomFragment>) {
        fragment.works = worksRepo.getFromRemote(fragment.worksId)
        fragment.data = worksRepo.getColumnPricing(fragment.worksId)
        asyncContext.uiThread {
            fragment.dismissAllowingStateLoss()
        }
    }
}
