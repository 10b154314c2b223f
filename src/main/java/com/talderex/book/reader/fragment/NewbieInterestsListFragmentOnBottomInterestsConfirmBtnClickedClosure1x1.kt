/*
 * Refresh listener that forwards every refresh to the fragment's confirm handler, so retrying
 * re-runs the interests confirm action.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.view.LoadErrorPageView

class NewbieInterestsListFragmentOnBottomInterestsConfirmBtnClickedClosure1x1 internal constructor(private val fragment: NewbieInterestsListFragment) : LoadErrorPageView.RefreshListener {
    override fun onRefresh() {
        fragment.onBottomInterestsConfirmBtnClicked()
    }
}
