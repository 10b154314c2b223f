/*
 * Ignores its WorksProfileFragment argument and works on the captured fragment. If worksData is
 * set, it re-adds the summary entry with the current readCountTip and may hand the works to
 * bottomView.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.viewbinder.profile.WorksSummaryViewBinder

internal class WorksProfileFragmentFetchWorksDataSilentlyClosure1x1(
    private val fragment: WorksProfileFragment,
) : (WorksProfileFragment) -> Unit {
    override fun invoke(it: WorksProfileFragment) {
        fragment.worksData?.let { works ->
            fragment.addWorksBasicData(
                WorksSummaryViewBinder.WorksWithReadCountTip(
                    works,
                    fragment.readCountTip
                )
            )
            // bottomView receives the works only when it is not a legacy column, and the safe call
            // skips this when bottomView is null.
            if (!works.isLegacyColumn) {
                fragment.bottomView?.works = works
            }
        }
    }
}
