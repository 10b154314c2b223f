/*
 * Shows the paged list of reading records marked as read, loaded through MarkReadRepo's lister and
 * drawn by ReadingHistoryMarkedViewBinder, and lets the user add them to the bookshelf. A
 * surrounding ReadingHistoryContainer, set through setContainer, owns the manage and clean menu
 * items and the tab title, so the fragment pushes its count to it after loads and removals.
 * Multi-select mode is written onto each ReadingHistory item, and the bottom add-to-shelf view is
 * visible only while that mode is on. onManageItems picks the target records on the calling
 * thread, writes to the shelf on the IO dispatcher, then returns to the main thread to update the
 * items and leave multi-select mode.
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
import com.talderex.book.reader.repo.MarkReadRepo
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.LoadErrorPageView
import com.talderex.book.reader.viewbinder.ReadingHistoryMarkedViewBinder
import com.drakeet.multitype.MultiTypeAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReadingHistoryMarkedFragment : BaseEndlessRecyclerListFragment<ReadingHistory>(),
    TrackablePage, ReadingHistoryItemPage {
    /**
     * Null until setContainer is called, and every use is a safe call, so the fragment still runs
     * without a container.
     */
    private var container: ReadingHistoryContainer? = null
    private var multiSelectMode = false
    /**
     * Leaving the mode also clears every item's checked flag, so the next selection starts empty.
     * The non-null Any() payload lets binders that handle payloads update in place instead of
     * doing a full rebind.
     */
    private fun setMultiSelectMode(multiSelectMode: Boolean) {
        this.multiSelectMode = multiSelectMode
        for (history in items.filterIsInstance<ReadingHistory>()) {
            history.multiSelectMode = this.multiSelectMode
            if (!multiSelectMode) {
                history.checked = false
            }
        }
        // Only hides the bottom view here; showing it on entry is left to
        // onMenuItemStartMultiselect.
        if (!multiSelectMode) {
            rootBottomView.gone()
        }
        adapter?.notifyItemRangeChanged(0, items.size, Any())
    }

    init {
        setTitle("读完")
        hasDivider = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The empty page's button closes this page and posts a switch to the shelf tab.
        setPageEmptyHint(
                PageEmptyHintEntity(
                        "你还没有读完记录",
                        false,
                        null,
                        R.string.read_history_empty_hint_btn
                )
        ) {
            finish()
            EventBusUtils.post(
                    HomeTabSwitchEvent(BookShelfFragment::class.java, "check_download")
            )
        }

        goShelfListener = object : LoadErrorPageView.GoShelfListener {
            override fun onNavigate() {
                BackPressedDelegate.popFragment(requireFragmentManager())
                EventBusUtils.post(HomeTabSwitchEvent(BookShelfFragment::class.java, "check_download"))
            }

        }
    }

    override fun onNavigationClicked() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // popFragment returns false when there was nothing to pop, and only then does the default
        // back handling run.
        if (BackPressedDelegate.popFragment(requireFragmentManager()).not()) {
            super.onBackPressed()
        }
    }

    /**
     * The bottom view starts hidden, and a tap applies ADD_TO_SHELF to the checked items only.
     */
    override fun onCreateBottomView(): View {
        return LayoutInflater.from(context).inflate(
                R.layout.view_bottom_add_to_shelf, baseRefreshRoot, false
        ).apply {
            // Add the selected items to the shelf
            setOnClickListener {
                onManageItems(RecordManagerBottomFragment.CheckedItem.SELECTED, RecordManagerBottomFragment.Action.ADD_TO_SHELF)
            }
            gone()
        }
    }

    override fun onMenuItemSelectAll() {
        // The select-all sheet gets the lister's total count with delete disabled, and the user's
        // choice is passed straight to onManageItems.
        RecordManagerBottomFragment().apply {
            totalCount = lister?.totalCount ?: 0
            enableDelete = false
            onAction = { checkedItem, manageAction ->
                onManageItems(checkedItem, manageAction)
            }
        }.show(this)
    }

    override fun onMenuItemStartMultiselect() {
        setMultiSelectMode(true)
        rootBottomView.visible()
    }

    override fun onMenuItemClear() {
        // Nothing to do for now
    }

    override fun onExitMultiselectMode() {
        setMultiSelectMode(false)
        rootBottomView.gone()
    }

    override fun onFirstDataLoadCompleted() {
        super.onFirstDataLoadCompleted()
        initContainerMenuItem()
        val count = lister?.totalCount ?: 0
        if (count == 0)
            // The count is added to the title only when it is non-zero, so 12 records give
            // "读完（12）" and 0 gives the plain title.
            setTitle("读完")
        else
            setTitle("读完（$count）")

        container?.refreshTabTitle()
    }

    override fun onResume() {
        super.onResume()
        initContainerMenuItem()
    }

    override fun resetFirstDataLoadedFlag(): Boolean {
        return true
    }

    private fun initContainerMenuItem() {
        // Skipped while the fragment is not resumed or is in multi-select mode. The manage item is
        // shown only if the total count is above zero, and the clean item is always hidden here.
        if (isResumed && !multiSelectMode) {
            val count = lister?.totalCount ?: 0
            container?.showItemManage(count > 0)
            container?.showItemClean(false)
        }
    }

    // manageAction ADD_TO_SHELF adds to the shelf; checkedItem ALL means all marked records, SELECTED the checked items, otherwise the listed items
    fun onManageItems(checkedItem: Int, manageAction: Int) {
        showLoadingDialog()


        // Computed on the calling thread before the coroutine starts. SELECTED keeps only checked
        // items, and any other value keeps every loaded record, so 5 loaded with 2 checked gives 2
        // or 5.
        val selectedItems = adapter?.items?.filterIsInstance<ReadingHistory>()
                ?.filter { checkedItem != RecordManagerBottomFragment.CheckedItem.SELECTED || it.checked }
        CoroutineScope(Dispatchers.IO).safeLaunch {
            var titleId = 0

            if (manageAction == RecordManagerBottomFragment.Action.ADD_TO_SHELF) {
                titleId = R.string.toast_subscribe_succeed

                if (checkedItem == RecordManagerBottomFragment.CheckedItem.ALL) {
                    // ALL goes through ShelfManager.addFromMarkedRead rather than the loaded list,
                    // so records not yet paged in are included; selectedItems is still used later
                    // to set the flags.
                    ShelfManager.addFromMarkedRead()
                } else {
                    // Records already in the library are dropped, and the remaining ids go through
                    // buffer(200). addToShelfSynced is called once per resulting array, with its
                    // ids spread as varargs.
                    selectedItems
                            ?.filter { it.is_in_library.not() }
                            ?.map { it.id }
                            ?.toIntArray()!!
                            .buffer(200)
                            .forEach {
                                ShelfManager.addToShelfSynced(*it)
                            }
                }

            }

            // The in-library flags are set before the isAdded check, so the shared item objects
            // reflect the shelf even if the view is gone. The UI steps after it are skipped once
            // the fragment is detached, and titleId stays 0 for actions other than ADD_TO_SHELF.
            withContext(Dispatchers.Main) {
                if (manageAction == RecordManagerBottomFragment.Action.ADD_TO_SHELF) {
                    selectedItems?.forEach { it.is_in_library = true }
                }
                if (!isAdded) return@withContext
                dismissLoadingDialog()
                setMultiSelectMode(false)
                container?.exitMultiselectMode()
                ToastUtils.showToast(this@ReadingHistoryMarkedFragment, titleId)
                adapter?.notifyDataSetChanged()
            }
        }

    }

    override fun onCreateLister(): ILister<ReadingHistory> {
        return MarkReadRepo.markedReadLister
    }

    override fun onDataLoadCompleted(listData: MutableList<ReadingHistory>?) {
        super.onDataLoadCompleted(listData)
        adapter?.notifyDataSetChanged()
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        // The binder reports a mark id. The matching item is removed and the title is rebuilt from
        // the remaining loaded count, so going from 3 items to 2 gives "读完（2）". Once the list is
        // empty, refreshSilently reloads it.
        adapter.register(ReadingHistory::class.java, ReadingHistoryMarkedViewBinder { markId ->
            val index = items.indexOfFirst { it is ReadingHistory && it.id == markId }
            if (index >= 0) {
                items.removeAt(index)
                val count = items.size
                if (count == 0)
                    setTitle("读完")
                else
                    setTitle("读完（$count）")

                container?.refreshTabTitle()

                adapter.notifyItemRemoved(index)
                if (items.size == 0) {
                    refreshSilently()
                }
            }
        })
    }

    override fun getPageInfo(): PageInfo {
        return Page.MarkedReadingHistory()
    }

    override fun setContainer(container: ReadingHistoryContainer) {
        this.container = container
    }
}
