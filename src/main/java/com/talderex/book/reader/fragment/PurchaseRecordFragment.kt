/*
 * Shows the user's purchase records in an endlessly loading list, with search and a multi-select
 * mode for adding purchased works to the shelf in bulk. onCreateLister picks the data source from
 * the current query, and the search listener swaps in a new lister whenever the query changes. The
 * Manage menu item enters multi-select mode, which shows the bottom panel and the Select-All item.
 * Select-All opens RecordManagerBottomFragment, and its ADD_TO_SHELF action runs onAddToShelf on
 * an IO coroutine. Shelf-change events keep each row's in-library flag in step with the shelf.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.HomeActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.ArkAction
import com.talderex.book.reader.entity.PageEmptyHintEntity
import com.talderex.book.reader.entity.PurchaseRecordV2
import com.talderex.book.reader.event.ShelfItemsChangedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.safeLaunch
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.purchaseRepo
import com.talderex.book.reader.repo.PurchaseV2Repo
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.SearchView
import com.talderex.book.reader.view.bottom.PanelBottomView
import com.talderex.book.reader.view.toolbar.SearchableFragment
import com.talderex.book.reader.viewbinder.PurchaseRecordItemViewBinder
import com.talderex.book.reader.extension.buffer
import com.drakeet.multitype.MultiTypeAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.bottomPadding

/**
 * 已购页面，用于展示你所有的消费记录以及加入书架
 */
class PurchaseRecordFragment : BaseEndlessRecyclerListFragment<PurchaseRecordV2>(), SearchableFragment, TrackablePage {
    /**
     * Null or blank means the full purchase list; otherwise records are searched by this text.
     */
    private var query: String? = null

    init {
        // Empty-state hint whose action opens BookStoreFragment inside HomeActivity.
        setPageEmptyHint(PageEmptyHintEntity(str(R.string.hint_empty_record_purchase), true,
                drawableRes = R.drawable.empty_buy)) {
            HomeActivity.showContent(PageOpenHelper.from(this), BookStoreFragment::class.java)
        }

        hideBarShadow = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overrideContainerNavigator()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // Bottom padding of 50dp with clipping off lets the last rows scroll above the bottom
        // panel, which floats over the list.
        list.bottomPadding = Utils.dp2pixel(50f)
        list.clipToPadding = false
    }

    /**
     * onAddToShelf also calls this, so adding "all" covers the same filtered set the list shows.
     */
    override fun onCreateLister(): Lister<PurchaseRecordV2> {
        if (!query.isNullOrBlank()) {
            return purchaseRepo.search(query!!)
        }
        return PurchaseV2Repo.list()
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(PurchaseRecordV2::class.java, itemViewBinder)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.record_manage, menu)
        super.onCreateOptionsMenu(menu, inflater)
        // Clear is always hidden here. Manage stays hidden until onFirstDataLoadCompleted finds at
        // least one record.
        menu.findItem(R.id.action_clear).isVisible = false
        itemManage = menu.findItem(R.id.action_manage)
        itemManage?.isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_manage -> {
                enterMultiSelectMode()
                true
            }
            R.id.action_select_all -> {
                val fragment = RecordManagerBottomFragment()
                // A null lister passes 0 as the total count.
                fragment.totalCount = lister?.totalCount ?: 0
                // Only ADD_TO_SHELF is handled. Other action values do nothing here.
                fragment.onAction = { checkedItem, which ->
                    if (which == RecordManagerBottomFragment.Action.ADD_TO_SHELF) {
                        onAddToShelf(checkedItem)
                    }
                }
                fragment.show(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateBottomView(): View? {
        val bottomView = PanelBottomView(requireContext())
        // The first lambda handles failure: it closes the loading dialog and shows the general
        // failure toast.
        bottomView.addItem("加入书架") {
            showLoadingDialog()
            doAsync(
                {
                    dismissLoadingDialog()
                    ToastUtils.showToast(this@PurchaseRecordFragment, R.string.toast_general_op_failed)
                }, PurchaseRecordFragmentOnCreateBottomViewClosure1x2(this)
            )
        }
        bottomView.gone()
        return bottomView
    }

    override fun onBackPressed() {
        // Back leaves multi-select mode first, and navigates away only when that mode is off.
        if (itemViewBinder.multiSelectMode) {
            exitMultiSelectMode()
        } else {
            onNavigationClicked()
        }
    }

    override fun onFirstDataLoadCompleted() {
        super.onFirstDataLoadCompleted()
        // Elvis binds tighter than the comparison, so a null lister gives 0 > 0 and keeps Manage
        // hidden.
        itemManage?.isVisible = (lister?.totalCount ?: 0 > 0)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The item references are fetched again because the menu can be rebuilt. Select-All is
        // visible only in multi-select mode.
        itemManage = menu.findItem(R.id.action_manage)
        itemSelectAll = menu.findItem(R.id.action_select_all)
        itemSelectAll?.isVisible = itemViewBinder.multiSelectMode
    }

    private fun onAddToShelf(checkedItem: Int) {
        showLoadingDialog()

        // Each branch keeps only records whose target is not yet in the library, so works already
        // shelved are not added again.
        CoroutineScope(Dispatchers.IO).safeLaunch {
            // CURRENT 只处理已加载的条目，否则重新加载全部记录
            val list = if (checkedItem == RecordManagerBottomFragment.CheckedItem.CURRENT) {
                adapter?.items
                        ?.filterIsInstance<PurchaseRecordV2>()
                        ?.filter { it.target.is_in_library == false }
            } else {
                // A fresh lister loads every matching record rather than only the pages already on
                // screen.
                val lister = onCreateLister()
                lister.limit = 100
                lister.loadAll()?.filter { it.target.is_in_library == false }
            }

            val bids = list!!.map { it.target.id }.toIntArray()
            // The ids are split by buffer(200), and each resulting array is passed as varargs to
            // one addToShelfSynced call.
            bids.buffer(200)
                    .forEach {
                        ShelfManager.addToShelfSynced(*it)
                    }

            // The local flags are updated so rows show the in-library state without a reload.
            list.forEach { it.target.is_in_library = true }

            // The UI work is moved back to the main thread because this coroutine runs on
            // Dispatchers.IO.
            withContext(Dispatchers.Main) {
                exitMultiSelectMode()
                dismissLoadingDialog()
                ToastUtils.showToast(R.string.toast_subscribe_succeed)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun enterMultiSelectMode() {
        // PurchaseRecordItemViewBinder reads this flag when binding rows, so the whole list is
        // rebound afterwards.
        itemViewBinder.multiSelectMode = true
        adapter?.notifyDataSetChanged()
        rootBottomView.visible()
        itemSelectAll?.isVisible = true
        itemManage?.isVisible = false
    }

    fun exitMultiSelectMode() {
        itemViewBinder.multiSelectMode = false
        adapter?.items
                ?.filterIsInstance<PurchaseRecordV2>()
                ?.forEach { it.checked = false }
        adapter?.notifyDataSetChanged()
        rootBottomView.gone()
        itemSelectAll?.isVisible = false
        itemManage?.isVisible = true
    }

    /**
     * When a shelf change concerns a shown record, the record's in-library flag follows the
     * change. Only ADDITION and DELETION alter it, and only that record's row is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ShelfItemsChangedEvent) {
        adapter?.items
                ?.filterIsInstance<PurchaseRecordV2>()
                ?.forEach { record ->
                    if (event.isValidFor(record.target.id)) {
                        when {
                            event.action == ArkAction.ADDITION -> record.target.is_in_library = true
                            event.action == ArkAction.DELETION -> record.target.is_in_library = false
                        }

                        adapter?.let { currentAdapter ->
                            val index = adapter?.items?.indexOf(record) ?: 0
                            currentAdapter.notifyItemChanged(index)
                        }

                    }
                }
    }

    override val hintText: String
        get() = "搜索我购买的作品"

    override val onQueryTextListener: SearchView.OnQueryTextListener
        get() = object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Submitting always rebuilds the lister, even when the text has not changed.
                this@PurchaseRecordFragment.query = query
                replaceLister(onCreateLister())
                return true
            }

            override fun onQueryTextChanged(query: String): Boolean {
                // Surrounding whitespace is ignored in the comparison, so text that matches the
                // current query after trimming returns false and triggers no reload.
                val sanitized = query?.trimStart()?.trimEnd()
                if (sanitized == this@PurchaseRecordFragment.query) {
                    return false
                }

                // The untrimmed text is what gets stored and later used for the search.
                this@PurchaseRecordFragment.query = query
                replaceLister(onCreateLister())
                return true
            }
        }

    override fun getPageInfo(): PageInfo {
        return Page.PurchaseHistory()
    }

    /**
     * Returning true asks the base list fragment to reset its first-load flag, so
     * onFirstDataLoadCompleted can update Manage again after a new lister loads.
     */
    override fun resetFirstDataLoadedFlag(): Boolean {
        return true
    }

    /**
     * The bottom panel is drawn over the list, which is why onViewCreated adds bottom padding.
     */
    override fun bottomViewFloatOnRecyclerview(): Boolean {
        return true
    }
    
    override fun topViewFloatOnRecyclerview(): Boolean {
        return false
    }

    private var itemManage: MenuItem? = null
    private var itemSelectAll: MenuItem? = null
    /**
     * This one binder instance holds the multi-select flag that the menu handlers, back handling
     * and the bottom panel all depend on.
     */
    private val itemViewBinder = PurchaseRecordItemViewBinder()
}
