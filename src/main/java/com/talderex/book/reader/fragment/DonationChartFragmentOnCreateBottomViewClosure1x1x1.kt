/*
 * A suspend callback that, run with a bottom-view async context, ignores that context and asks the
 * fragment to refresh without visible loading.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.view.DonationChartBottomView

internal class DonationChartFragmentOnCreateBottomViewClosure1x1x1(
    private val fragment: DonationChartFragment
) : suspend (AnkoAsyncContext<DonationChartBottomView>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<DonationChartBottomView>) {
        fragment.refreshSilently()
    }
}
