package com.talderex.book.reader.fragment

import com.talderex.book.reader.fragment.base.BaseIndexFragment
import com.talderex.book.reader.repo.IndexRepo
import java.util.Date

/**
 * One store tab: the index page named by the KEY_PAGE_NAME argument (a StorePageName value),
 * loading older pages one day back at a time.
 */
class StoreIndexFragment : BaseIndexFragment() {
    private var lastUpdateDate: Date? = null

    private val pageName: String by lazy { requireArguments().getString(KEY_PAGE_NAME, "") }

    override fun fetchIndexData() = IndexRepo.getByName(pageName).also {
        lastUpdateDate = it.date
    }

    override fun fetchMoreIndexData() = IndexRepo.getByName(pageName, lastUpdateDate?.let {
        Date(it.time - 86400000L)
    }).also {
        lastUpdateDate = it.date
    }

    companion object {
        const val KEY_PAGE_NAME = "key_page_name"
    }
}
