/*
 * Endless paged list of the user's donation records. onCreateLister supplies
 * DonateRepo.getUserDonateHistory() as the data source. onItemsRegister maps each Donate item to
 * DonateHistoryItemViewBinder. The title and the empty-page hint are set at construction, and
 * getPageInfo reports the page as Page.DonateHistory.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.entity.Donate
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.DonateRepo
import com.talderex.book.reader.viewbinder.DonateHistoryItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class DonateHistoryListFragment : BaseEndlessRecyclerListFragment<Donate>(), TrackablePage {

    init {
        setTitle(str(R.string.title_donate_record))
        setPageEmptyHint(R.string.hint_no_donation_record)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? BaseActivity)?.disableFloatPlayer()
    }

    override fun onCreateLister(): Lister<Donate> {
        return DonateRepo.getUserDonateHistory()
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(Donate::class.java, DonateHistoryItemViewBinder())
    }

    override fun getPageInfo(): PageInfo {
        return Page.DonateHistory()
    }
}
