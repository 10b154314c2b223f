/*
 * Applies a bulk add-to-shelf or remove action to reading-history items from the fragment's
 * adapter. It then switches to the main dispatcher to close the loading dialog, leave multi-select
 * mode and show a toast. The selected mode decides which items are taken. In the ALL mode, a
 * single manager or repository call replaces the per-id batches.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.shelf.ReadingHistory
import com.talderex.book.reader.extension.buffer
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.repo.ReadingHistoryRepo
import com.talderex.book.reader.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BookShelfFragmentOnManageItemsClosure(
        private val selectedMode: Int,
        private val bookShelfFragment: BookShelfFragment,
        private val actionMode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // SELECTED acts only on checked reading-history items; any other mode takes every
        // reading-history item in the adapter.
        val items = if (selectedMode == RecordManagerBottomFragment.CheckedItem.SELECTED) bookShelfFragment.adapter?.items?.filterIsInstance<ReadingHistory>()?.filter { it.checked } else bookShelfFragment.adapter?.items?.filterIsInstance<ReadingHistory>()
        // Stays 0 when actionMode is neither ADD_TO_SHELF nor REMOVE.
        var messageResource = 0
        when (actionMode) {
            RecordManagerBottomFragment.Action.ADD_TO_SHELF -> {
                messageResource = R.string.toast_subscribe_succeed
                //  添加到书架
                if (selectedMode == RecordManagerBottomFragment.CheckedItem.ALL) {
                    ShelfManager.addFromReadingHistory()
                } else {
                    // Only items not yet in the library are added. Their ids go through
                    // buffer(200), and each resulting group is passed as varargs to one
                    // addToShelfSynced call.
                    items?.filter { !it.is_in_library }?.map { it.id }?.toIntArray()!!.buffer(200).forEach {
                        ShelfManager.addToShelfSynced(*it)
                    }
                }
                // The taken items are marked as in the library locally in both modes, so the
                // adapter's rows reflect the change without a reload.
                items?.also {
                    it.forEach { it.is_in_library = true }
                }
            }
            RecordManagerBottomFragment.Action.REMOVE -> {
                messageResource = R.string.toast_delete_success
                // 删除
                if (selectedMode == RecordManagerBottomFragment.CheckedItem.ALL) {
                    ReadingHistoryRepo.removeAll()
                } else {
                    // Every taken id is deleted, whether or not it is in the library, in groups
                    // from buffer(200), with one deleteHistory call per group.
                    items?.map { it.id }?.toIntArray()!!.buffer(200).forEach {
                        ReadingHistoryRepo.deleteHistory(*it)
                    }
                }
                // Reloads the history after deletion so the list drops the removed entries.
                bookShelfFragment.loadHistory()
            }
        }
        // The dialog, the multi-select flag and the toast are updated on the main dispatcher only
        // after all shelf or history calls above have returned.
        withContext(Dispatchers.Main) {
            bookShelfFragment.dismissLoadingDialog()
            bookShelfFragment.viewModel.inMultiSelectMode.set(false)
            ToastUtils.showToast(bookShelfFragment, messageResource)
        }
    }
}
