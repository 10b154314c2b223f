/*
 * Handles a popup entry by opening the group fragment as an activity for this single work id, with
 * KEY_IN_GROUP_TO_VIEW set to true and the page opened from the anchor view, then closes the
 * popup.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.view.View

import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.shelf.ShelfItemWork

class ShelfBookItemViewBinderBindViewHolderClosure3x1x1x3(private val anchorView: View, private val work: ShelfItemWork, private val popup: ListPopupWindow) : View.OnClickListener {
    override fun onClick(v: View?) {
        BookShelfGroupFragment().also {
            it.worksIdList = listOf(work.id).toIntArray()
            it.bindArgument(BookShelfGroupFragment.KEY_IN_GROUP_TO_VIEW, true)
            it.showAsActivity(PageOpenHelper.from(anchorView))
        }

        popup.dismiss()
    }
}
