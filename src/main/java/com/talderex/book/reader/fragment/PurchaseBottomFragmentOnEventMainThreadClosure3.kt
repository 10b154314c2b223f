/*
 * Reloads only the column pricing in the background, then on the UI thread closes the loading
 * dialog and stores the pricing before the checked callback runs.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.repo.worksRepo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class PurchaseBottomFragmentOnEventMainThreadClosure3(private val fragment: PurchaseBottomFragment) : Function1<AnkoAsyncContext<PurchaseBottomFragment>, Unit> {
    override fun invoke(asyncContext: AnkoAsyncContext<PurchaseBottomFragment>) {
        val result = worksRepo.getColumnPricing(fragment.worksId)
        asyncContext.uiThread {
            fragment.dismissLoadingDialog()
            fragment.data = result
            // Posting queues the callback on the view's message queue, so it runs after this block
            // with the new data already assigned.
            fragment.purchase_bottom_info.post { fragment.onCheckedCallback.invoke(false) }
        }
    }
}
