/*
 * Reloads column pricing in the background, then on the UI thread closes the loading dialog and
 * stores the pricing on the fragment.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.repo.worksRepo
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class PurchaseColumnFragmentOnEventMainThreadClosure3(val fragment: PurchaseColumnFragment) : (AnkoAsyncContext<PurchaseColumnFragment>) -> Unit {
    override fun invoke(ctx: AnkoAsyncContext<PurchaseColumnFragment>) {
        val pricing = worksRepo.getColumnPricing(fragment.worksId)
        ctx.uiThread {
            fragment.dismissLoadingDialog()
            fragment.data = pricing
            // Posting defers the callback with false to a later pass of the view's message queue,
            // after data has been set.
            fragment.purchase_bottom_info.post {
                fragment.onCheckedCallback.invoke(false)
            }
        }
    }
}
