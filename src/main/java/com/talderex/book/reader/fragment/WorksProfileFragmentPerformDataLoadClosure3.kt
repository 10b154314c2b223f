/*
 * On failure, still fetches the competition enrollment for the works in the background, then adds
 * it to the fragment on the UI thread if it is non-null.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.repo.worksRepo

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.support.v4.supportFragmentUiThread

class WorksProfileFragmentPerformDataLoadClosure3(private val fragment: WorksProfileFragment) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        fragment.doAsync {
            fragment.competitionEnroll = worksRepo.competitionEnroll(fragment.worksId)
            supportFragmentUiThread {
                fragment.competitionEnroll?.let {
                    fragment.addCompetitionEnrollData(it)
                }
            }
        }
    }
}
