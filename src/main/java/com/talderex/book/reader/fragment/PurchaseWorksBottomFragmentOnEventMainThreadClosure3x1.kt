/*
 * Callback that hides the loading dialog, stores new pricing in the fragment's data, then triggers
 * onCheckedCallback(false).
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.Pricing

internal class PurchaseWorksBottomFragmentOnEventMainThreadClosure3x1(
    private val fragment: PurchaseWorksBottomFragment,
    private val pricing: Pricing
) : (PurchaseWorksBottomFragment) -> Unit {
    override fun invoke(it: PurchaseWorksBottomFragment) {
        fragment.dismissLoadingDialog()
        fragment.data = pricing

        // Posted to the info view, so the callback runs on a later main-thread pass; if
        // purchase_bottom_info is null, it is not run.
        fragment.purchase_bottom_info?.post { fragment.onCheckedCallback(false) }
    }

}
