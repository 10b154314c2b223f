/*
 * Reloads the works and its column pricing from the repository off the UI thread. On the UI thread
 * it then stores both on the fragment and refills the views.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.view.PurchaseBottomInfoView
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class PurchaseListFragmentOnEventMainThreadClosure4(private val fragment: PurchaseListFragment) : Function1<AnkoAsyncContext<PurchaseListFragment>, Unit> {

    override fun invoke(asyncContext: AnkoAsyncContext<PurchaseListFragment>) {
        val works = worksRepo.getFromRemote(fragment.worksId)
        val data = worksRepo.getColumnPricing(fragment.worksId)

        asyncContext.uiThread {
            fragment.works = works
            fragment.data = data
            // The fields are always updated, but fillViewData runs only while the fragment's view
            // still contains the bottom info view.
            if (fragment.view?.findViewById<PurchaseBottomInfoView>(R.id.purchase_bottom_info) != null) {
                fragment.fillViewData()
            }
        }
    }

}
