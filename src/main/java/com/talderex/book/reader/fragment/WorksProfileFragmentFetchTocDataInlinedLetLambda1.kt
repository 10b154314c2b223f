/*
 * Gets the works' table of contents through Book.getTocFromLocalOrRemote inside the async task and
 * keeps its tocList on the fragment. On the UI thread, a non-empty list is passed to addTocData
 * and the list is refreshed.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.content.Book
import com.talderex.book.reader.entity.WorksV1
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.support.v4.supportFragmentUiThread

internal class WorksProfileFragmentFetchTocDataInlinedLetLambda1(
    private val works: WorksV1,
    private val fragment: WorksProfileFragment,
) : (AnkoAsyncContext<WorksProfileFragment>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<WorksProfileFragment>) {
        fragment.tocItemList =
            Book.getTocFromLocalOrRemote(works.id).tocList

        context.supportFragmentUiThread {
            // A null or empty tocList adds nothing and skips the refresh.
            fragment.tocItemList?.takeIf { it.isNotEmpty() }?.let {
                fragment.addTocData(it, works)
                fragment.notifyAllDataInList()
            }
        }
    }
}
