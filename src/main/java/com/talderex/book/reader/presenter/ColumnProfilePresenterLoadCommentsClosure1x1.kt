/*
 * Pushes an already-loaded comment list and its total count to the column profile view. Nothing
 * happens when the presenter's view reference is null.
 */
package com.talderex.book.reader.presenter

import com.talderex.book.reader.entity.profile.MixComments
import com.talderex.book.reader.manager.Lister

internal class ColumnProfilePresenterLoadCommentsClosure1x1(
        private val presenter: ColumnProfilePresenter,
        private val mixComments: List<MixComments>,
        private val lister: Lister<MixComments>) : (ColumnProfilePresenter) -> Unit
{
    // The argument is unused; the presenter captured at construction supplies the view.
    override fun invoke(it: ColumnProfilePresenter)
    {
        presenter.columnProfile?.populateCommentListData(mixComments, lister.totalCount)
    }
}
