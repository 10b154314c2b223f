/*
 * Handles a tap on a bookshelf row by checking on a background thread whether the book has been
 * downloaded, then building and showing a popup menu on the UI thread. The menu always offers
 * details, grouping and delete entries; an update-reminder entry is added only for column or
 * serial works, and a clear-cache entry only for downloaded works. The details, reminder and
 * grouping entries hand off to separate listener classes, which receive the popup. Delete and
 * clear-cache first ask for confirmation in a dialog, then change the shelf in a new background
 * task and report the result with a toast on the UI thread.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.view.View
import androidx.core.widget.PopupWindowCompat
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.attachedActivity
import com.talderex.book.reader.extension.getAttachedActivity
import com.talderex.book.reader.extension.nop
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.lib.view.RelativePopupWindow
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.WorksIdentity
import com.talderex.book.reader.viewbinder.bookshelf.ListPopupWindow.PopupItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Click handler for a shelf item that builds and shows its per-book action menu; the holder's
 * current adapter position is the one refreshed after clearing the cache.
 */
internal class ShelfBookItemViewBinderBindViewHolderClosure3(private val binder: ShelfBookItemViewBinder, private val holder: ShelfBookItemViewBinder.ShelfBookItemHolder, private val adapter: FlexibleAdapter<*>, private val position: Int) : (View?) -> Unit {

    override fun invoke(view: View?) {
        // The download lookup goes through ShelfManager, so it runs on a background thread before
        // any view is touched.
        binder.doAsync {

            // A shelf item with no works is looked up as id -1, and the uiThread block then
            // returns at the next null check without showing a menu.
            val isDownloadedWorks = ShelfManager.worksDownloaded(binder.shelfItem.works?.id ?: -1)

            // The works and the view are checked here, on the UI thread, because the popup can
            // only be built from there.
            uiThread {

                val works = binder.shelfItem.works ?: return@uiThread
                view ?: return@uiThread
                ListPopupWindow(view.context).apply popup@{
                    // The width is converted from dp, so the menu keeps the same physical size on
                    // every screen density.
                    width = 140.dipF.toInt()
                    type = ListPopupWindow.Type.NORMAL

                    // Items are added in display order: details, optional reminder, grouping,
                    // delete, then optional clear cache.
                    setDataList(arrayListOf<ListPopupWindow.PopupItem>().apply {

                        add(PopupItem(
                                title = "查看作品详情",
                                hasDivider = true,
                                listener = ShelfBookItemViewBinderBindViewHolderClosure3x1x1x1(holder, works, this@popup)
                        ))


                        val isWorksColumnOrSerial = (WorksIdentity.isColumnOrSerial(works.identities))
                        if (isWorksColumnOrSerial) {
                            add(PopupItem(
                                    title = "更新提醒设置",
                                    hasDivider = true,
                                    listener = ShelfBookItemViewBinderBindViewHolderClosure3x1x1x2(binder, holder, works, this@popup)
                            ))
                        }

                        add(PopupItem(
                                title = Res.getString(R.string.shelf_group_to),
                                hasDivider = true,
                                listener = ShelfBookItemViewBinderBindViewHolderClosure3x1x1x3(holder.itemView, works, this@popup)
                        ))

                        // This item draws a divider only when the clear-cache item is added below
                        // it, so the last row of the list never has one.
                        add(PopupItem(
                                title = "删除",
                                hasDivider = isDownloadedWorks,
                                listener = View.OnClickListener {
                                    // The popup is closed before the confirmation dialog opens, so
                                    // the two are not on screen together.
                                    dismiss()
                                    AlertDialogFragment.Builder()
                                            .setMessage("确认删除？")
                                            .setPositiveButton(R.string.dialog_button_ok) { _, _ ->
                                                this@doAsync.doAsync(ShelfBookItemViewBinderBindViewHolderClosure3x1x1x4x1x1) {
                                                    // The removal runs in its own background task
                                                    // started from the dialog callback, and the toast is
                                                    // posted back to the UI thread only once it
                                                    // finishes.
                                                    ShelfManager.removeFromShelf(works.id)

                                                    uiThread {
                                                        ToastUtils.showToast(R.string.toast_delete_success)
                                                    }
                                                }
                                            }
                                            .setNegativeButton(R.string.dialog_button_cancel) { _, _ -> nop }
                                            .create()
                                            .show()
                                }
                        ))

                        if (isDownloadedWorks) {

                            add(PopupItem(
                                    title = "清空缓存",
                                    hasDivider = false,
                                    listener = View.OnClickListener {
                                        dismiss()
                                        AlertDialogFragment.Builder()
                                                .setMessage("确认清空？")
                                                .setPositiveButton(R.string.dialog_button_ok) { _, _ ->
                                                    this@doAsync.doAsync {
                                                        // The downloaded cache for this works id is cleared
                                                        // off the UI thread, like the removal in the delete
                                                        // entry.
                                                        ShelfManager.clear(works.id)

                                                        uiThread {
                                                            // Clearing changes what the item shows, so the row
                                                            // at the holder's current position is rebound.
                                                            val currentPosition = holder.adapterPosition
                                                            // An adapter position below zero means the holder no
                                                            // longer maps to a row, so no row is refreshed and
                                                            // only the toast is shown.
                                                            if (currentPosition >= 0) {
                                                                adapter.notifyItemChanged(currentPosition) // 清空缓存需要重置一下Item
                                                            }

                                                            ToastUtils.showToast(R.string.toast_delete_success)
                                                        }
                                                    }

                                                }
                                                .setNegativeButton(R.string.dialog_button_cancel) { _, _ -> nop }
                                                .create()
                                                .show()
                                    }
                            ))
                        }

                    })

                    // Letting the popup overlap its anchor allows the vertical offset below to be
                    // measured from the anchor itself.
                    PopupWindowCompat.setOverlapAnchor(this, true)

                    holder.anchor_view?.let {
                        // If there is no attached activity, this counts as no focus, and the menu
                        // is silently not shown.
                        val hasFocus = it.attachedActivity?.hasWindowFocus() ?: false
                        if (hasFocus) {
                            // The menu opens below the anchor, aligned to its left edge, and is
                            // pushed down 5dp with no horizontal shift.
                            showOnAnchor(holder.anchor_view!!, RelativePopupWindow.VerticalPosition.BELOW, RelativePopupWindow.HorizontalPosition.LEFT, 0, 5.dipF.toInt())
                        }
                    }
                }

            }
        }
    }
}
