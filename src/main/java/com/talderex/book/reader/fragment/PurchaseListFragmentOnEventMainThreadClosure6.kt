/*
 * Fetches column pricing off the UI thread. On the UI thread it then dismisses the loading dialog,
 * stores the pricing on the fragment and schedules an unchecked callback.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.view.PurchaseListPackagesItemView
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class PurchaseListFragmentOnEventMainThreadClosure6(private val fragment: PurchaseListFragment) :
        Function1<AnkoAsyncContext<PurchaseListFragment>, Unit> {

    override fun invoke(asyncContext: AnkoAsyncContext<PurchaseListFragment>) {
        val columnPricing = worksRepo.getColumnPricing(fragment.worksId)

        asyncContext.uiThread {
            fragment.dismissLoadingDialog()
            fragment.data = columnPricing
            // Posting to the header view delays onCheckedCallback(false) until the current UI work
            // is done. If the header view is missing, no callback runs.
            fragment.view?.findViewById<PurchaseListPackagesItemView>(R.id.header_view)?.post {
                fragment.onCheckedCallback(false)
            }
        }
    }

}
