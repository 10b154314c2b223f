/*
 * Passes a read-count tip to the profile view. The call is skipped silently when the presenter's
 * view reference is null.
 */
package com.talderex.book.reader.presenter

import com.talderex.book.reader.entity.ReadCountTip

internal class ColumnProfilePresenterLoadReadCountTipClosure1x1(
        private val presenter: ColumnProfilePresenter,
        private val readCountTip: ReadCountTip) : (ColumnProfilePresenter) -> Unit
{
    override fun invoke(it: ColumnProfilePresenter)
    {
        presenter.columnProfile?.showReadCountTip(readCountTip)
    }
}
