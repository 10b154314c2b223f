package com.talderex.book.reader.fragment

/** Shows the loaded works and refreshes the view data. */
internal class PurchaseWorksBottomFragmentLoadDataClosure3x1(
    private val fragment: PurchaseWorksBottomFragment
) : (PurchaseWorksBottomFragment) -> Unit {
    /**
     * Hands the works to the bottom info view before fillViewData runs, then closes the loading
     * dialog.
     */
    override fun invoke(it: PurchaseWorksBottomFragment) {
        fragment.purchase_bottom_info?.works = fragment.works
        fragment.dismissLoadingDialog()
        fragment.fillViewData()
    }

}
