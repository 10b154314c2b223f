/*
 * Popup entry click handler that opens the shelf group page as an activity for this single work,
 * flagged to view its group, then closes the popup.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.view.View
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.shelf.ShelfItemWork

internal class ShelfBookItemListModeBindViewHolderClosure3x2(private val work: ShelfItemWork, private val popup: ListPopupWindow) : View.OnClickListener {
    override fun onClick(view: View?) {
        BookShelfGroupFragment()
                .apply {
                    // A single-element array holding this work's id.
                    worksIdList = listOf(work.id).toIntArray()
                    bindArgument(BookShelfGroupFragment.KEY_IN_GROUP_TO_VIEW, true)
                }
                .showAsActivity(PageOpenHelper.from(view))

        popup.dismiss()
    }
}
