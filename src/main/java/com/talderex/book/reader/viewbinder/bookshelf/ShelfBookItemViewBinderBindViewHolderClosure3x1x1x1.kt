/*
 * Handles a popup entry by opening the profile page for the work from the row's view, then closing
 * the popup.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.view.View

import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.entity.shelf.ShelfItemWork

class ShelfBookItemViewBinderBindViewHolderClosure3x1x1x1(private val holder: ShelfBookItemViewBinder.ShelfBookItemHolder, private val work: ShelfItemWork, private val popup: ListPopupWindow) : View.OnClickListener {
    override fun onClick(v: View?) {
        ProfileActivity().from(holder.itemView).open(work.id)
        popup.dismiss()
    }
}
