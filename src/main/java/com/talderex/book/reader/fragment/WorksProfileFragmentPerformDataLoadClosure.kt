/*
 * Handles a failed data load by showing the fragment's error page, whose refresh action retries
 * through the fragment's onRefresh.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.view.LoadErrorPageView

class WorksProfileFragmentPerformDataLoadClosure(private val fragment: WorksProfileFragment) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        fragment.showLoadErrorPage(it, object : LoadErrorPageView.RefreshListener {
            override fun onRefresh() {
                fragment.onRefresh()
            }
        })
    }
}
