/*
 * Meant to run as the body of an Anko async task for WorksProfileFragment. It reads
 * AdhocRepo.readCountTip and stores it on the fragment, then switches to the fragment's UI thread
 * to add a works summary entry that pairs the captured works with that tip.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.repo.AdhocRepo
import com.talderex.book.reader.viewbinder.profile.WorksSummaryViewBinder
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.support.v4.supportFragmentUiThread

internal class WorksProfileFragmentFetchReadCountTipDataClosure(
    private val fragment: WorksProfileFragment,
    private val works: WorksV1,
) : (AnkoAsyncContext<WorksProfileFragment>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<WorksProfileFragment>) {
        fragment.readCountTip = AdhocRepo.readCountTip

        // The entry reads fragment.readCountTip, so the assignment above must happen before this
        // block runs.
        context.supportFragmentUiThread {
            fragment.addWorksBasicData(
                WorksSummaryViewBinder.WorksWithReadCountTip(
                    works,
                    fragment.readCountTip
                )
            )
        }
    }
}
