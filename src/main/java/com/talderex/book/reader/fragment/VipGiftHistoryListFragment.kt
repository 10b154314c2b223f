/*
 * Shows the user's VIP gift history as an endlessly loading list. The base list fragment pulls
 * pages from the Lister returned by onCreateLister and draws each VipGift with the binder
 * registered in onItemsRegister. The empty hint and divider flag are set in init, before the base
 * class builds any view.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.VipGift
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.viewbinder.VipGiftItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.topPadding

class VipGiftHistoryListFragment : BaseEndlessRecyclerListFragment<VipGift>(),
    TrackablePage {

    init {
        setPageEmptyHint(R.string.hint_no_record)
        showDivider = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The net top padding is 20 dp minus 7.5 dp, so 12.5 dp, with any fraction dropped by
        // toInt.
        list.topPadding = (20.dp - 7.5f.dp).toInt()
    }


    override fun onCreateLister(): Lister<VipGift> {
        return userRepo.vipGiftHistory
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(VipGift::class.java, VipGiftItemViewBinder())
    }

    /**
     * Names this page for tracking.
     */
    override fun getPageInfo(): PageInfo {
        return Page.VipGiftHistory
    }
}
