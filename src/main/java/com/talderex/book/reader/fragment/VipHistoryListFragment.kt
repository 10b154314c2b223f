/*
 * Lists the user's VIP history records with endless paging, taking them from userRepo.vipHistory
 * through the base list fragment and drawing each VipHistory with its own binder. The empty hint
 * and hidden divider are set in init, before the base class creates its views, and getPageInfo
 * reports the page for tracking.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.VipHistory
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.viewbinder.VipHistoryItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.topPadding

class VipHistoryListFragment : BaseEndlessRecyclerListFragment<VipHistory>(),
    TrackablePage {

    init {
        setPageEmptyHint(R.string.hint_no_record)
        showDivider = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The padding is 20 dp less 7.5 dp, i.e. 12.5 dp, truncated to a whole number by toInt.
        list.topPadding = (20.dp - 7.5f.dp).toInt()
    }


    override fun onCreateLister(): Lister<VipHistory> {
        return userRepo.vipHistory
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(VipHistory::class.java, VipHistoryItemViewBinder())
    }

    override fun getPageInfo(): PageInfo {
        return Page.VipHistory
    }
}
