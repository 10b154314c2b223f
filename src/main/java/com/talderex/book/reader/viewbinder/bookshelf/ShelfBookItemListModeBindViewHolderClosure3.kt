/*
 * Builds and shows a three-entry menu for a shelf item in list mode when the item's view is
 * clicked: view work details, move to a group, and delete. The click handler reads the work from
 * `mode.shelfItem` and builds a `ListPopupWindow` sized in dp. It gives each entry its own
 * listener object that holds the work and the popup, so the entry can close the menu. The delete
 * listener closes the popup and then opens a confirmation dialog, and that dialog's OK handler
 * receives the delete listener itself.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.support.v4.widget.PopupWindowCompat
import android.view.View

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.shelf.ShelfItemWork
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.lib.view.RelativePopupWindow
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.util.Res

/**
 * Works as a `(View?) -> Unit` function, so it can be passed wherever a click lambda is expected.
 */
internal class ShelfBookItemListModeBindViewHolderClosure3(
    val mode: ShelfBookItemListMode,
    val holder: ShelfBookItemListMode.ShelfBookItemHolder,
) : (View?) -> Unit {
    override fun invoke(it: View?) {
        it ?: return
        // With no works on the shelf item, no menu is built.
        val work = mode.shelfItem.works ?: return
        val context = it.context
        // The `popup` label lets each entry listener below capture this popup rather than the list
        // being built.
        val popupWindow = ListPopupWindow(context).apply popup@{
            setWidth(dipF(160).toInt())
            setHeight(dipF(185).toInt())
            val list = ArrayList<ListPopupWindow.PopupItem>().apply {
                add(ListPopupWindow.PopupItem(null, null, "查看作品详情", true, ShelfBookItemListModeBindViewHolderClosure3x1(
                    this@ShelfBookItemListModeBindViewHolderClosure3,
                    work,
                    this@popup
                )))
                // This label comes from resources, while the other two labels are inline strings.
                add(ListPopupWindow.PopupItem(null, null, Res.getString(R.string.shelf_group_to), true, ShelfBookItemListModeBindViewHolderClosure3x2(
                    work,
                    this@popup
                )))
                // The fourth argument is false for this entry only; the other two entries pass
                // true.
                add(ListPopupWindow.PopupItem(null, null, "删除", false, ShelfBookItemListModeBindViewHolderClosure3x3(
                    this@ShelfBookItemListModeBindViewHolderClosure3,
                    work,
                    this@popup
                )))
            }
            setDataList(list)
        }
        // Overlapping the anchor makes the menu open over the anchor view instead of beside it.
        PopupWindowCompat.setOverlapAnchor(popupWindow, true)
        // If the holder has no anchor view, the popup is built but never shown.
        val anchorView = holder.anchor_view ?: return
        // The 5dp value is passed as the last argument, after a 0.
        val offset = dipF(5).toInt()
        popupWindow.showOnAnchor(
            anchorView,
            RelativePopupWindow.VerticalPosition.BELOW,
            RelativePopupWindow.HorizontalPosition.LEFT,
            0,
            offset
        )
    }

}

/**
 * The menu's delete entry: closes the menu, then asks for confirmation before the work leaves the
 * shelf.
 */
internal class ShelfBookItemListModeBindViewHolderClosure3x3(
    val outer: ShelfBookItemListModeBindViewHolderClosure3,
    val work: ShelfItemWork,
    private val popup: ListPopupWindow,
) : View.OnClickListener {
    override fun onClick(it: View) {
        // The menu closes before the dialog appears, so it does not stay open behind the dialog.
        popup.dismiss()
        AlertDialogFragment.Builder()
            .setMessage("确认删除？")
            .setPositiveButton(R.string.dialog_button_ok, ShelfBookItemListModeBindViewHolderClosure3x3x1(this))
            .setNegativeButton(R.string.dialog_button_cancel, ShelfBookItemListModeBindViewHolderClosure3x3x2)
            .create().show()
    }
}
