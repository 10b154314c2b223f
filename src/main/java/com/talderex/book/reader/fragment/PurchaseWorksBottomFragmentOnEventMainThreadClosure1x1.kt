/*
 * Callback that closes the bottom fragment with dismissAllowingStateLoss, so it does not fail if
 * state is already saved.
 */
package com.talderex.book.reader.fragment

internal class PurchaseWorksBottomFragmentOnEventMainThreadClosure1x1(
    private val fragment: PurchaseWorksBottomFragment
) : (PurchaseWorksBottomFragment) -> Unit {
    override fun invoke(it: PurchaseWorksBottomFragment) {
        fragment.dismissAllowingStateLoss()
    }

}
