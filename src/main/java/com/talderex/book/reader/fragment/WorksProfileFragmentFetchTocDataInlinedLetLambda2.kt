/*
 * Runs the same table-of-contents lookup but keeps tocParagraphList on the fragment. On the UI
 * thread, a non-empty list replaces tocDataContainer with a single TocParagraphList entry, and the
 * fragment's list is refreshed.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.content.Book
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.viewbinder.profile.WorksTocViewBinder
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.support.v4.supportFragmentUiThread

internal class WorksProfileFragmentFetchTocDataInlinedLetLambda2(
    private val works: WorksV1,
    private val fragment: WorksProfileFragment,
) : (AnkoAsyncContext<WorksProfileFragment>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<WorksProfileFragment>) {
        fragment.tocParagraphList =
            Book.getTocFromLocalOrRemote(works.id).tocParagraphList

        context.supportFragmentUiThread {
            // A null or empty list leaves tocDataContainer untouched rather than cleared, so any
            // earlier rows stay in place.
            fragment.tocParagraphList?.takeIf { it.isNotEmpty() }?.let {
                fragment.tocDataContainer.clear()
                fragment.tocDataContainer.add(
                    WorksTocViewBinder.TocParagraphList(it)
                )
                fragment.notifyAllDataInList()
            }
        }
    }
}
