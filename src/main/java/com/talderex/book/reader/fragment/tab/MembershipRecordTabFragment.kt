package com.talderex.book.reader.fragment.tab

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.fragment.TabFragment
import com.talderex.book.reader.fragment.VipGiftHistoryListFragment
import com.talderex.book.reader.fragment.VipHistoryListFragment
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import com.talderex.book.reader.util.Res

class MembershipRecordTabFragment : TabFragment() {
    /**
     * Title and show interceptor are set at construction, before the view is created.
     */
    init {
        forceDarkAllowed = false
        setTitle(Res.getString(R.string.membership_record))
        setShowInterceptor(ForcedLoginInterceptor(false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tabs are appended after super.onViewCreated, in this order: card_membership at position
        // 0, card_gift at position 1.
        appendTab(VipHistoryListFragment().setTitle(getString(R.string.card_membership)))
        appendTab(VipGiftHistoryListFragment().setTitle(getString(R.string.card_gift)))
        (activity as? BaseActivity)?.toolbarElevation(0)

        // The toolbar call above is skipped when the activity is not a BaseActivity. The tab
        // strip, if present, gets elevation 4.dpF, so it carries the shadow in place of the
        // toolbar.
        mTabLayout?.applyElevation(4.dpF)
    }
}
