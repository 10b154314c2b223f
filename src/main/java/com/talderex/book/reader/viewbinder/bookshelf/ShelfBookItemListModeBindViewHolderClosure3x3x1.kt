/*
 * Dialog click handler that removes the work from the shelf on a background thread via Anko
 * doAsync, then shows a fixed toast on the UI thread.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.content.DialogInterface
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.util.ToastUtils
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

internal class ShelfBookItemListModeBindViewHolderClosure3x3x1(private val outer: ShelfBookItemListModeBindViewHolderClosure3x3) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // An exception from the removal is shown as a toast in place of the success message.
        outer.outer.mode.doAsync(exceptionHandler = { ToastUtils.showToast(it) }) {
            ShelfManager.removeFromShelf(outer.work.id)

            uiThread {
                ToastUtils.showToast("删除成功")
            }
        }
    }
}
