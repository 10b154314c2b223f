/*
 * Shows the recent-reading history as an endless, paged list whose rows can be added to the shelf
 * or deleted: ticked rows, loaded rows or the whole history. Rows come from the lister that
 * ReadingHistoryRepo.list() returns and are drawn by ReadingHistoryViewBinder. A
 * ReadingHistoryContainer passed in through setContainer owns the menu. The select-all sheet, the
 * clear confirmation and the bottom bar all end in onManageItems, which does the shelf or repo
 * work on an IO coroutine and then, on the main thread, leaves multiselect mode and redraws. While
 * multiSelectMode is true, initContainerMenuItem leaves the container's menu alone.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.BackPressedDelegate
import com.talderex.book.reader.entity.PageEmptyHintEntity
import com.talderex.book.reader.entity.shelf.ReadingHistory
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.HomeTabSwitchEvent
import com.talderex.book.reader.extension.buffer
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.safeLaunch
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.fragment.shelf.ReadingHistoryContainer
import com.talderex.book.reader.fragment.shelf.ReadingHistoryItemPage
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.ReadingHistoryRepo
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.LoadErrorPageView
import com.talderex.book.reader.viewbinder.shelf.ReadingHistoryViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.anko.setBottomPadding

class ReadingHistoryFragment: BaseEndlessRecyclerListFragment<ReadingHistory>(), TrackablePage,
    ReadingHistoryItemPage {
    /**
     * Null until setContainer runs; every call on it is skipped before then.
     */
    private var container: ReadingHistoryContainer? = null
    /**
     * Copied onto each loaded row so the binder can draw check boxes, and read by
     * initContainerMenuItem to hold the menu steady while selecting.
     */
    private var multiSelectMode: Boolean = false

    /**
     * Leaving the mode also unticks every row and hides the bottom bar, but the refresh layout's
     * padding is reset only by onExitMultiselectMode.
     */
    internal fun setMultiSelectMode(value: Boolean) {
        multiSelectMode = value
        items.filterIsInstance<ReadingHistory>().forEach {
            it.multiSelectMode = multiSelectMode
            if (!value) {
                it.checked = false
            }
        }
        if(!value){
            rootBottomView?.gone()
        }
        // A non-null payload lets RecyclerView hand the rows to the partial-bind path instead of
        // rebinding them in full.
        adapter?.notifyItemRangeChanged(0, items.size, Any())
    }

    init {
        setTitle("最近阅读")
        hasDivider = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The empty-page button closes this page and posts a HomeTabSwitchEvent naming
        // BookShelfFragment with "check_download".
        setPageEmptyHint(PageEmptyHintEntity("你还没有最近阅读记录", true, null, R.string.read_history_empty_hint_btn)){
            finish()
            EventBusUtils.post(
                HomeTabSwitchEvent(
                    BookShelfFragment::class.java,
                    "check_download"
                )
            )
        }

        // The load-error button pops through BackPressedDelegate, then posts the same tab-switch
        // event.
        goShelfListener = LoadErrorPageView.GoShelfListener {
            BackPressedDelegate.popFragment(requireFragmentManager())
            EventBusUtils.post(
                HomeTabSwitchEvent(
                    BookShelfFragment::class.java,
                    "check_download"
                )
            )
        }

        bottomStickyHint = "仅保留最近 100 条浏览记录"
    }

    override fun onNavigationClicked() {
        onBackPressed()
    }

    override fun onBackPressed()
    {
        val manager = requireFragmentManager()
        // popFragment reports whether it popped anything; the default back handling runs only when
        // it did not.
        if (!BackPressedDelegate.popFragment(manager)) {
            super.onBackPressed()
        }
    }

    override fun onMenuItemSelectAll() {

        RecordManagerBottomFragment().apply {
            // Falls back to 0 when no lister has been created yet.
            totalCount = lister?.totalCount?: 0
            enableDelete = true
            onAction = { item, action ->
                onManageItems(item, action)
            }
        }.show(this)

    }
    override fun onMenuItemClear() {
        // Only the primary button clears the history; both buttons dismiss the sheet.
        GeneralBottomInnerFragment().also { innerFragment ->
            innerFragment.title = "确定清空浏览记录？"
            innerFragment.addView("确定", GeneralBottomInnerFragment.ButtonType.Primary) {
                clearHistory()
                innerFragment.dismissBottomSheetFragment()
            }

            innerFragment.addView("取消", GeneralBottomInnerFragment.ButtonType.Secondary) {
                innerFragment.dismissBottomSheetFragment()
            }
        }.let{innerFragment->
            GeneralBottomFragment().setPrimaryFragment(innerFragment).show(this)
        }
    }
    override fun onMenuItemStartMultiselect() {
        setMultiSelectMode(true)
        rootBottomView?.visible()
        // The padding matches the bar's minimum height so the last rows can scroll clear of the
        // bar.
        mSwipeRefreshLayout?.setBottomPadding(rootBottomView!!.minimumHeight)
    }

    override fun onExitMultiselectMode() {
        setMultiSelectMode(false)
        rootBottomView?.gone()
        mSwipeRefreshLayout?.setBottomPadding(0)
    }

    override fun onCreateBottomView(): View? {
        return LayoutInflater.from(context)
            .inflate(R.layout.view_bottom_add_to_shelf, baseRefreshRoot, false).also {
                it.setOnClickListener {
                    // Tapping the bottom bar adds the ticked rows to the shelf.
                    onManageItems(RecordManagerBottomFragment.CheckedItem.SELECTED, RecordManagerBottomFragment.Action.ADD_TO_SHELF)
                }
                // Starts hidden; onMenuItemStartMultiselect shows it.
                it.gone()
            }

    }

    // checkedItem: CURRENT = loaded items, ALL = whole history, SELECTED = checked items; action: ADD_TO_SHELF or REMOVE
    private fun onManageItems(checkedItem: Int, action: Int)
    {
        showLoadingDialog()
        // Repo and shelf calls run off the main thread; every UI change waits for the
        // withContext(Main) block below.
        CoroutineScope(Dispatchers.IO).safeLaunch {
            // With SELECTED only ticked rows are used; CURRENT and ALL take every loaded row, and
            // for ALL the list only drives the local is_in_library flags, because the whole history
            // is handled by one call.
            adapter?.items?.filterIsInstance<ReadingHistory>()?.let {
                if (checkedItem == RecordManagerBottomFragment.CheckedItem.SELECTED) {
                    it.filter { it.checked }
                } else {
                    it
                }
            }.also { list ->
                val successMsg: Int = when (action) {
                    RecordManagerBottomFragment.Action.ADD_TO_SHELF -> {
                        if (checkedItem == RecordManagerBottomFragment.CheckedItem.ALL) {
                            ShelfManager.addFromReadingHistory()
                        } else {
                            (list?.filterNot { it.is_in_library }
                                ?.map { it.id }
                                ?.toIntArray()!!).buffer(200).forEach {
                                    ShelfManager.addToShelfSynced(*it)
                                }
                        }
                        // Local rows are flagged even in the ALL case, so the list shows them as
                        // shelved without a reload.
                        list?.forEach {
                            it.is_in_library = true
                        }
                        R.string.toast_subscribe_succeed
                    }
                    RecordManagerBottomFragment.Action.REMOVE -> {
                        if (checkedItem == RecordManagerBottomFragment.CheckedItem.ALL) {
                            ReadingHistoryRepo.removeAll()
                        } else {
                            (list?.map { it.id }?.toIntArray()!!).buffer(200).forEach {
                                ReadingHistoryRepo.deleteHistory(*it)
                            }
                        }
                        // Reloads the list so deleted rows disappear.
                        refreshSilently()
                        R.string.toast_delete_success
                    }
                    else -> 0
                }

                withContext(Dispatchers.Main) {
                    dismissLoadingDialog()
                    setMultiSelectMode(false)
                    // The container is told to leave multiselect too, so its menu matches the
                    // rows.
                    container?.exitMultiselectMode()

                    ToastUtils.showToast(this@ReadingHistoryFragment, successMsg)
                    adapter?.notifyDataSetChanged()

                }
            }
        }
    }
    private fun clearHistory() {
        // Clears the whole history.
        onManageItems(RecordManagerBottomFragment.CheckedItem.ALL, RecordManagerBottomFragment.Action.REMOVE)
    }

    override fun onCreateLister(): ILister<ReadingHistory> {
        // The fragment's lister, also read for totalCount by onMenuItemSelectAll and
        // initContainerMenuItem.
        return ReadingHistoryRepo.list()
    }

    override fun onDataLoadCompleted(listData: MutableList<ReadingHistory>?) {
        super.onDataLoadCompleted(listData)
        // The adapter is redrawn in full after the base class has taken in the new page.
        adapter?.notifyDataSetChanged()
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(ReadingHistory::class.java, ReadingHistoryViewBinder())
    }


    override fun getPageInfo(): PageInfo {
        return Page.ReadingHistory()
    }

    override fun resetFirstDataLoadedFlag(): Boolean {
        return true
    }

    override fun setContainer(container: ReadingHistoryContainer) {
        this.container = container
    }

    override fun onFirstDataLoadCompleted() {
        super.onFirstDataLoadCompleted()
        // Called here and in onResume because either may come first; initContainerMenuItem acts
        // only once the fragment is resumed.
        initContainerMenuItem()
    }

    override fun onResume() {
        super.onResume()
        initContainerMenuItem()
    }

    private fun initContainerMenuItem() {
        // Skipped in multiselect mode so the menu stays as the container set it.
        if (isResumed && multiSelectMode.not()) {
            var containsItem = false
            // A positive totalCount settles it; otherwise loaded rows decide, e.g. no lister but
            // three history rows loaded still shows both menu items.
            if ((lister?.totalCount ?: 0) > 0) {
                containsItem = true
            } else {
                containsItem = items.any { it is ReadingHistory }
            }
            container?.showItemManage(containsItem)
            container?.showItemClean(containsItem)
        }
    }

}
