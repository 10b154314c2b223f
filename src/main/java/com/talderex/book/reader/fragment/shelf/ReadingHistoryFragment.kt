/*
 * Shows the user's reading history as a paged list, with toolbar actions to manage the records in
 * bulk or clear them all. Records come from the lister that ReadingHistoryRepo.list() returns. The
 * base class loads the pages and calls back into onDataLoadCompleted and onFirstDataLoadCompleted,
 * which redraw the adapter and reveal the menu items. The manage sheet passes the user's choice to
 * onManageItems, which does the repository work on the IO dispatcher and returns to the main
 * thread to dismiss the dialog and toast. The clear action asks for confirmation in a bottom
 * sheet, then clearHistory deletes every record and empties the adapter.
 */
package com.talderex.book.reader.fragment.shelf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.BackPressedDelegate
import com.talderex.book.reader.entity.PageEmptyHintEntity
import com.talderex.book.reader.entity.shelf.ReadingHistory
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.HomeTabSwitchEvent
import com.talderex.book.reader.extension.buffer
import com.talderex.book.reader.extension.safeLaunch
import com.talderex.book.reader.fragment.GeneralBottomFragment
import com.talderex.book.reader.fragment.GeneralBottomInnerFragment
import com.talderex.book.reader.fragment.RecordManagerBottomFragment
import com.talderex.book.reader.fragment.ShelfFragment
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.repo.ReadingHistoryRepo
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.LoadErrorPageView
import com.talderex.book.reader.viewbinder.shelf.ReadingHistoryViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class ReadingHistoryFragment : BaseEndlessRecyclerListFragment<ReadingHistory>() {
    /**
     * Both menu references stay null until onCreateOptionsMenu runs, so every use goes through the
     * safe-call operator.
     */
    private var itemManage: MenuItem? = null
    private var itemClear: MenuItem? = null

    override fun onCreateTopView(): View {
        return LayoutInflater.from(context).inflate(R.layout.view_toolbar, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = "浏览记录"
        // The empty-page button closes this page, then posts a tab switch to ShelfFragment with
        // the "check_download" tag.
        setPageEmptyHint(PageEmptyHintEntity("浏览记录为空", true, null, R.string.read_history_empty_hint_btn)) {
            finish()
            EventBusUtils.post(HomeTabSwitchEvent(ShelfFragment::class.java, "check_download"))
        }

        // The error page's shelf link pops this fragment through BackPressedDelegate instead of
        // calling finish(), then posts the same tab switch.
        goShelfListener = object : LoadErrorPageView.GoShelfListener {
            override fun onNavigate() {
                BackPressedDelegate.popFragment(requireFragmentManager())
                EventBusUtils.post(HomeTabSwitchEvent(ShelfFragment::class.java, "check_download"))
            }
        }

        setBottomStickyHint("仅保留最近 100 条浏览记录")
    }

    override fun onNavigationClicked() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // Falls back to the base behaviour only when popFragment reports that it popped nothing.
        if (!BackPressedDelegate.popFragment(requireFragmentManager())) {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.record_manage, menu)
        super.onCreateOptionsMenu(menu, inflater)
        itemManage = menu.findItem(R.id.action_manage)
        itemClear = menu.findItem(R.id.action_clear)
        // Manage starts hidden and is shown only after the first load finds records. Clear keeps
        // the visibility it was inflated with.
        itemManage?.isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_manage -> {
                RecordManagerBottomFragment().apply {
                    // The sheet gets the lister's total count, or 0 when no lister exists yet.
                    totalCount = lister?.totalCount ?: 0
                    enableDelete = true
                    onAction = { checkedItem, action ->
                        onManageItems(checkedItem, action)
                    }
                }.show(this)
                return true
            }
            R.id.action_clear -> {

                GeneralBottomInnerFragment().apply {
                    setTitle("确定清空浏览记录？")
                    addView("确定", GeneralBottomInnerFragment.ButtonType.Primary) {
                        // The confirm button starts the asynchronous clear before it dismisses the
                        // sheet.
                        clearHistory()
                        dismissBottomSheetFragment()
                    }
                    addView("取消", GeneralBottomInnerFragment.ButtonType.Secondary) {
                        dismissBottomSheetFragment()
                    }
                }.let { innerFragment ->
                    GeneralBottomFragment().setPrimaryFragment(innerFragment).show(this)

                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onFirstDataLoadCompleted() {
        super.onFirstDataLoadCompleted()
        // A totalCount of 0, or a null lister, hides both items. A count of 3 shows them.
        itemClear?.isVisible = (lister?.totalCount ?: 0) > 0
        itemManage?.isVisible = (lister?.totalCount ?: 0) > 0
    }

    fun onManageItems(checkedItem: Int, action: Int) {
        showLoadingDialog()

        // The repository calls run off the main thread. All UI work goes back through
        // withContext(Dispatchers.Main) at the end.
        CoroutineScope(Dispatchers.IO).safeLaunch {
            // checkedItem CURRENT: only the items already shown, otherwise reload the whole history
            val allItems =
                if (checkedItem == RecordManagerBottomFragment.CheckedItem.CURRENT) adapter?.items?.filterIsInstance<ReadingHistory>()
                else onCreateLister()?.apply {
                    // A fresh lister, separate from the one used for paging, gets a limit of 200
                    // before loadAll fetches the records.
                    setLimit(200)
                }?.loadAll()

            // Stays 0 when action is neither ADD_TO_SHELF nor REMOVE, and that 0 is then passed to
            // the toast.
            var successMsg = 0
            if (action == RecordManagerBottomFragment.Action.ADD_TO_SHELF) {
                successMsg = R.string.toast_subscribe_succeed
                // Only ids not already in the library are sent. The !! throws if allItems is null.
                // The ids go through buffer(200), and each array it yields is spread into
                // addToShelfSynced.
                allItems?.filterNot { it.is_in_library }?.map {
                    it.id
                }?.toIntArray()!!.apply {
                    buffer(200).forEach {
                        ShelfManager.addToShelfSynced(*it)
                    }
                }
                // In CURRENT mode these are the adapter's own objects, so marking them in the
                // library lets notifyDataSetChanged redraw them with the new state.
                allItems?.forEach {
                    it.is_in_library = true
                }
            } else if (action == RecordManagerBottomFragment.Action.REMOVE) {
                successMsg = R.string.toast_delete_success
                // Every loaded id is deleted, in the arrays that buffer(200) yields, before the
                // list is refreshed.
                allItems?.map { it.id }?.toIntArray()!!.apply {
                    buffer(200).forEach {
                        ReadingHistoryRepo.deleteHistory(*it)
                    }
                }
                refreshSilently()
            }
            withContext(Dispatchers.Main) {
                dismissLoadingDialog()
                ToastUtils.showToast(this@ReadingHistoryFragment, successMsg)
                adapter?.notifyDataSetChanged()
            }
        }
    }


    private fun clearHistory() {
        showLoadingDialogImmediately()
        // Anko's doAsync runs this first lambda when the task throws. It dismisses the dialog and
        // shows the general failure toast.
        doAsync({
            dismissLoadingDialog()
            ToastUtils.showToast(this@ReadingHistoryFragment, R.string.toast_general_op_failed)
        }) {
            // The !! sends a missing lister to the exception handler above. Deletion is skipped
            // when loadAll returns null.
            val allItems = onCreateLister()!!.apply { setLimit(200) }.loadAll()
            allItems?.map { it.id }?.toIntArray()?.let {
                ReadingHistoryRepo.deleteHistory(*it)

            }
            // On the UI thread the adapter items are emptied and
            // notifyDataSetChanged then redraws the empty list.
            uiThread {
                adapter?.items = emptyList()
                dismissLoadingDialog()
                ToastUtils.showToast(this@ReadingHistoryFragment, R.string.toast_delete_success)
                adapter?.notifyDataSetChanged()
                refreshSilently()
            }
        }
    }

    /**
     * This single binder is registered for ReadingHistory rows in onItemsRegister.
     */
    private val itemViewBinder = ReadingHistoryViewBinder()

    /**
     * Each call builds a new lister, which is why onManageItems and clearHistory can load the full
     * history without disturbing the paging state.
     */
    override fun onCreateLister(): ILister<ReadingHistory>? {
        return ReadingHistoryRepo.list()
    }

    override fun onDataLoadCompleted(listData: MutableList<ReadingHistory>?) {
        super.onDataLoadCompleted(listData)

        // Redraws the whole list after each page load, on top of what the base class does.
        adapter?.run {
            notifyDataSetChanged()
        }
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(ReadingHistory::class.java, itemViewBinder)
    }

    override fun resetFirstDataLoadedFlag(): Boolean {
        return true
    }

    override fun topViewFloatOnRecyclerview() = false
}
