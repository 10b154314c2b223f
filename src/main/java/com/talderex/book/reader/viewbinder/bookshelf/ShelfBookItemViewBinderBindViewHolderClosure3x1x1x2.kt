/*
 * Handles a popup entry by showing a bottom sheet of notification settings for the work, filled
 * with its id and current can_notify flag. The callback writes the chosen value back into the
 * shelf item's works, so later binds see it. The popup is dismissed right after the sheet is
 * shown, without waiting for the callback.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.view.View

import com.talderex.book.reader.entity.shelf.ShelfItemWork
import com.talderex.book.reader.fragment.ShelfItemNotifySettingBottomFragment

import org.jetbrains.anko.support.v4.withArguments

class ShelfBookItemViewBinderBindViewHolderClosure3x1x1x2(private val binder: ShelfBookItemViewBinder, private val holder: ShelfBookItemViewBinder.ShelfBookItemHolder, private val work: ShelfItemWork, private val popup: ListPopupWindow) : View.OnClickListener {
    override fun onClick(v: View?) {
        ShelfItemNotifySettingBottomFragment().withArguments(
                ShelfItemNotifySettingBottomFragment.KEY_WORKS_ID to work.id,
                ShelfItemNotifySettingBottomFragment.KEY_NOTIFY_ON to binder.shelfItem.works?.can_notify
        ).setCallback {
            binder.shelfItem.works?.can_notify = it
        }.show(holder.itemView)

        popup.dismiss()
    }
}
