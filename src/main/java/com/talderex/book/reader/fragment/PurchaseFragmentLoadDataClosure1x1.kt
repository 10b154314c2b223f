/*
 * Lets a load-error page's refresh action rerun loadData on the given PurchaseFragment.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.view.LoadErrorPageView

class PurchaseFragmentLoadDataClosure1x1(private val fragment: PurchaseFragment) : LoadErrorPageView.RefreshListener {
    override fun onRefresh() {
        fragment.loadData()
    }
}
