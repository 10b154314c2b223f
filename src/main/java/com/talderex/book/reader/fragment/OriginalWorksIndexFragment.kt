/*
 * Index fragment for the original-works store page that loads IndexRepo data by date and sends
 * scroll statistics through an IndexStatDelegate. The first load asks for the newest data. Each
 * load-more asks for the day before the last date returned, so paging walks backward one day at a
 * time. lastUpdateDate is the only state shared between the two fetches.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.StorePageId
import com.talderex.book.reader.delegate.IndexStatDelegate
import com.talderex.book.reader.fragment.base.BaseIndexFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.IndexRepo
import java.util.Date

class OriginalWorksIndexFragment : BaseIndexFragment(),
    IndexStatDelegate.IndexStatObject {
    private var lastUpdateDate: Date? = null
    /**
     * Created in onCreate and attached in onViewCreated, so it must not be used before onCreate
     * runs.
     */
    private lateinit var scrollStatDelegate: IndexStatDelegate

    init {
        title = str(R.string.drawer_menu_origin)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scrollStatDelegate = IndexStatDelegate(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollStatDelegate.attach(this)
    }

    override fun fetchIndexData() = IndexRepo.getByDate(StorePageId.ORIGINAL).also {
        lastUpdateDate = it.date
    }

    override fun fetchMoreIndexData() = IndexRepo.getByDate(StorePageId.ORIGINAL, getLoadMoreDate()).also {
        lastUpdateDate = it.date
    }

    // one day before the last loaded date
    private fun getLoadMoreDate() = lastUpdateDate?.let {
        // For example, a lastUpdateDate of 172800000 ms gives 86400000 ms (24 hours earlier).
        // Before any load, null is passed instead.
        Date(it.time - 86400000L)
    }

    override fun isDataRefreshing() = isRefreshing

    override fun clearStatCache() {
        scrollStatDelegate.clearCache()
    }
}
