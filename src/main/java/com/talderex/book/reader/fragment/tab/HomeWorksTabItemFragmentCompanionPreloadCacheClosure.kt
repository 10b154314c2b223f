/*
 * Loads every item of the featured original index and then of the ebook index, and stores each
 * result in a static cache on HomeWorksTabItemFragment.
 */
package com.talderex.book.reader.fragment.tab

import com.talderex.book.reader.repo.EbookIndexRepo
import com.talderex.book.reader.repo.OriginalIndexRepo
import org.jetbrains.anko.AnkoAsyncContext

internal object HomeWorksTabItemFragmentCompanionPreloadCacheClosure :
    Function1<AnkoAsyncContext<HomeWorksTabItemFragment.Companion>, Unit> {
    override fun invoke(ctx: AnkoAsyncContext<HomeWorksTabItemFragment.Companion>) {
        HomeWorksTabItemFragment.originalFeaturedCache = OriginalIndexRepo.getIndexContentLister("featured").loadAll()
        // Runs after the first load, so an exception there leaves ebookCache unchanged.
        HomeWorksTabItemFragment.ebookCache = EbookIndexRepo.getIndexContentLister("ebook").loadAll()
    }
}
