/*
 * Builds the store screen as three tabs, each a StoreIndexFragment told by its KEY_PAGE_NAME
 * argument which store section to load. The opening tab comes from StoreRepo.lastPage, and every
 * tab change writes the new position back there, so a later StoreFragment opens on the same tab.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.constant.StorePageName
import com.talderex.book.reader.repo.StoreRepo
import org.jetbrains.anko.support.v4.withArguments

class StoreFragment : TabFragment() {

    init {
        setOffScreenPageLimit(2)

        // Tabs are appended in order, so their positions are 0, 1 and 2; these are the values
        // stored in StoreRepo.lastPage.
        appendTab(
                StoreIndexFragment().withArguments(
                        StoreIndexFragment.KEY_PAGE_NAME to StorePageName.ORIGINAL_WORKS
                ).setTitle(R.string.title_original_works)
                        .setIcon(R.drawable.v_self_publishing)
        )
        appendTab(
                StoreIndexFragment().withArguments(
                        StoreIndexFragment.KEY_PAGE_NAME to StorePageName.BOOK
                ).setTitle(R.string.title_book)
                        .setIcon(R.drawable.v_ebooks)
        )
        appendTab(
                StoreIndexFragment().withArguments(
                        StoreIndexFragment.KEY_PAGE_NAME to StorePageName.MAGAZINE
                ).setTitle(R.string.title_magazine)
                        .setIcon(R.drawable.v_magazine)
        )

        setTitle(R.string.act_title_store)
        // Runs after the three appends, so the stored position refers to tabs that already exist.
        setDefaultPage(StoreRepo.lastPage)
    }

    override fun onTabChanged(newPosition: Int) {
        super.onTabChanged(newPosition)
        // Saved after the base handling, so the next instance starts on this tab.
        StoreRepo.lastPage = newPosition
    }

    override fun showFloatingBtn(): Boolean {
        return true
    }
}
