/*
 * Popup entry click handler that opens the profile page for the shelf work from the enclosing
 * holder's item view, then closes the popup.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.view.View
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.entity.shelf.ShelfItemWork

internal class ShelfBookItemListModeBindViewHolderClosure3x1(private val outer: ShelfBookItemListModeBindViewHolderClosure3,
                                                             private val work: ShelfItemWork,
                                                             private val popup: ListPopupWindow) : View.OnClickListener {
    override fun onClick(view: View?) {
        ProfileActivity()
                .from(outer.holder.itemView)
                .open(work.id)
        popup.dismiss()
    }
}
