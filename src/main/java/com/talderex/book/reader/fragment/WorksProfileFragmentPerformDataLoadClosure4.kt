/*
 * Fetches competition info for the works in the background, stores it on the fragment, then shows
 * it on the UI thread.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.repo.worksRepo

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.support.v4.supportFragmentUiThread

class WorksProfileFragmentPerformDataLoadClosure4(private val fragment: WorksProfileFragment) : (AnkoAsyncContext<WorksProfileFragment>) -> Unit {
    override fun invoke(it: AnkoAsyncContext<WorksProfileFragment>) {
        fragment.competitionInfo = worksRepo.competitionInfo(fragment.worksId)

        it.supportFragmentUiThread {
            // Skips the view update if the fragment is no longer attached when the result arrives.
            if (fragment.isAdded) {
                fragment.competitionInfo?.let {
                    fragment.addCompetitionData(it)
                }
            }
        }
    }
}
