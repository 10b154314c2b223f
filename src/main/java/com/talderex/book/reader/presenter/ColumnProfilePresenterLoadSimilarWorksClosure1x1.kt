/*
 * Shows similar works in the profile view, but only when the works list is present and has
 * entries.
 */
package com.talderex.book.reader.presenter

import com.talderex.book.reader.entity.profile.SimilarWorksEntityV2

internal class ColumnProfilePresenterLoadSimilarWorksClosure1x1(
        private val similarWorks: SimilarWorksEntityV2,
        private val presenter: ColumnProfilePresenter) : (ColumnProfilePresenter) -> Unit
{
    override fun invoke(it: ColumnProfilePresenter)
    {
        // A null or empty works_list returns early, so the view is never asked to show an empty
        // section.
        if (similarWorks.works_list.isNullOrEmpty()) {
            return
        }

        presenter.columnProfile?.populateSimilarWorksListData(similarWorks)
    }
}
