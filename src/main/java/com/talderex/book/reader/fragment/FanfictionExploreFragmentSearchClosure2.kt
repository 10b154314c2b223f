/*
 * Fetches the fandom index for query q, then on the UI thread replaces the fragment adapter's
 * items and refreshes the whole list. The UI step does nothing when the adapter is null.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.FandomRepo

internal class FanfictionExploreFragmentSearchClosure2(
    private val q: String,
    private val fragment: FanfictionExploreFragment
) : suspend (AnkoAsyncContext<FanfictionExploreFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<FanfictionExploreFragment>) {
        val fandoms = FandomRepo.getFandomIndex(q).fandoms

        context.uiThread {
            fragment.adapter?.items = fandoms
            fragment.adapter?.notifyDataSetChanged()
        }
    }
}
