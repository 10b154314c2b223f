/*
 * Refetches the work from remote, with its pricing, on a background thread. Both are stored on the
 * fragment on the UI thread before it is dismissed. dismissAllowingStateLoss allows the dismissal
 * even after the fragment's state was saved.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.repo.worksRepo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class PurchaseColumnFragmentOnEventMainThreadClosure(val fragment: PurchaseColumnFragment) : (AnkoAsyncContext<PurchaseColumnFragment>) -> Unit {
    override fun invoke(ctx: AnkoAsyncContext<PurchaseColumnFragment>) {
        val works = worksRepo.getFromRemote(fragment.worksId)
        val data = worksRepo.getColumnPricing(fragment.worksId)
        ctx.uiThread {
            fragment.works = works
            fragment.data = data
            fragment.dismissAllowingStateLoss()
        }
    }
}
