/*
 * Holds the state of a bookshelf screen with shelf, group and history tabs, as data-binding
 * ObservableFields and LiveData. Shelf items preloaded into the shared companion LiveData are
 * wrapped into per-item view models. Multi-select actions read the checked rows from the attached
 * adapter's item list and act on their works ids. The download, group-move and cache-clear actions
 * then leave multi-select mode. History-tab actions go through callback properties that the owning
 * screen assigns, and the cover mode is kept in app preferences.
 */
package com.talderex.book.reader.viewmodel.bookshelf

import android.view.View
import androidx.annotation.IntDef
import androidx.annotation.StringDef
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talderex.book.reader.R
import com.talderex.book.reader.adapter.MultiTypeDiffableAdapter
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.shelf.ReadingHistory
import com.talderex.book.reader.entity.shelf.ShelfItem
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getAttachedFragment
import com.talderex.book.reader.extension.nop
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.span.ForegroundColorSpan
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.viewbinder.bookshelf.BookShelfGroupToFragment
import com.talderex.book.reader.viewbinder.bookshelf.ShelfOptionBottomSheetFragment

class BookShelfViewModel : AndroidViewModel(App.get()) {

    companion object {
        /**
         * This lives in the companion, so every instance of this model shares the one list that
         * preload fills.
         */
        val dataItem = MutableLiveData<List<ShelfItem>>()
        fun provideFactory() = Factory()
        /**
         * Returns null while dataItem has no value yet; otherwise each item is wrapped with this
         * model and a callback that forwards to c.
         */
        fun toItem(m : BookShelfViewModel, c: () -> Unit): List<ShelfItemViewModel>?
            = dataItem.value?.mapTo(arrayListOf()) { ShelfItemViewModel(it, m) { c() } }
        fun preload() {
            doAsync(task = BookShelfViewModelCompanionPreloadClosure())
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(CoverMode.COVER, CoverMode.LIST)
    annotation class CoverMode {
        companion object {
            const val COVER = "cover"
            const val LIST = "list"
        }
    }

    /**
     * SOURCE retention means the IntDef check applies only at lint time; at runtime the tab values
     * are plain ints.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(TabType.GROUP, TabType.BOOK_SHELF, TabType.HISTORY)
    annotation class TabType {
        companion object {
            const val BOOK_SHELF = 0
            const val GROUP = 1
            const val HISTORY = 2
        }
    }

    /**
     * Ignores modelClass and always builds BookShelfViewModel, so it must only be asked for that
     * class or the unchecked cast fails where the result is used.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                BookShelfViewModel() as T
    }

    var adapter: MultiTypeDiffableAdapter? = null

    val toolbarTitle = ObservableField<CharSequence>("书架")

    var groupId: Int? = null
    val groupItems = MutableLiveData<List<ShelfGroupItemViewModel>>()

    val inSearchMode = ObservableField(false)
    val inLoadingMore = ObservableField(false)
    val bookShelfItems = MutableLiveData<List<Any>>()
    val historyItems = MutableLiveData<List<ReadingHistory>>()
    val isLoading = MutableLiveData<Boolean>(false)
    val filterStatus = MutableLiveData<MutableMap<String, Any?>>().also { it.postValue(mutableMapOf()) }
    val inGroupView = ObservableField(false)

    @TabType
    val currentTab = ObservableField(TabType.BOOK_SHELF)
    /**
     * Both flags are computed once from currentTab's starting value, BOOK_SHELF, so they start
     * false and do not follow later changes to currentTab unless they are set themselves.
     */
    val isGroupTab = ObservableField(currentTab?.get() == TabType.GROUP)
    val isHistory = ObservableField(currentTab?.get() == TabType.HISTORY)
    /**
     * Null-safe reads that treat an unset flag as false.
     */
    fun _isGroupTab() = isGroupTab?.get() ?: false

    fun _isHistory() = isHistory?.get() ?: false

    fun isBookShelf() = currentTab.get() == TabType.BOOK_SHELF

    val inMultiSelectMode: ObservableField<Boolean> = BookShelfViewModelInMultiSelectModeClosure(this)
    val appbarExpanded = ObservableField(true)
    val listScrolledToTop = ObservableField(true)
    val checkDownloaded = ObservableField(false)
    val filterPanelOpened = ObservableField(false)
    val filterWorksCountString = ObservableField<String>("")

    // Persists the chosen mode and redraws the shelf list whenever it changes
    @CoverMode
    val currentCoverMode = object : ObservableField<String>(
            Pref.ofApp().getString("SETTING_BOOK_SHELF_COVER_MODE_v2", CoverMode.LIST)
    ) {
        override fun set(value: String) {
            super.set(value)
            Pref.ofApp().set("SETTING_BOOK_SHELF_COVER_MODE_v2", value)
            // Rebinds every row so the list redraws in the new mode; with no adapter attached,
            // only the preference is saved.
            adapter?.run { notifyItemRangeChanged(0, itemCount) }
        }
    }
    /**
     * Starts true only when the stored mode equals COVER.
     */
    val isCoverMode: ObservableField<Boolean> = BookShelfViewModelIsCoverModeClosure(this, currentCoverMode.get() == CoverMode.COVER)
    val filterCountText = ObservableField<RichText>(RichText().append("筛选"))
    val toastMessage = ObservableField<CharSequence>().also { it.set(null) }
    val isLoadDataError = ObservableField<Boolean>().also { it.set(false) }

    var currentWorksCount = 0
        set(value) {
            field = value
            // For example, 12 becomes "12 部".
            filterWorksCountString.set("$value 部")
        }

    var filterCount = 0
        set(value) {
            field = value
            // A count of 0 gives plain "筛选", while 3 gives "筛选 (3)" with " (3)" colored green_n.
            filterCountText.set(RichText().append("筛选").appendWithSpansIf(field != 0, " ($field)", ForegroundColorSpan(Res.getColor(R.color.green_n))))
        }


    var checkedWorksCount = 0
        set(value) {
            field = value
            // Uses the same format string as multiselectTitle's starting text, which shows a count
            // of 0.
            multiselectTitle.set(Res.getString(R.string.shelf_choose_books, value))
        }
    var isRefreshWhenTabChange = false
    var listerChanged = false

    val multiselectTitle = ObservableField(Res.getString(R.string.shelf_choose_books, 0))
    var currentQuery: String? = null

    var groupTitle = ""
    val onCancelMultiselectClick = View.OnClickListener {
        inMultiSelectMode.set(false)
    }
    /**
     * Does nothing until the owning screen replaces it, and it is the only path select-all takes
     * on the history tab.
     */
    var onHistorySelectAll = {}

    // Unchecks every item if all are checked, otherwise checks them all
    val onSelectAllClick = View.OnClickListener {
        if (_isHistory()) {
            onHistorySelectAll()
            return@OnClickListener
        }

        val shelfItems = getShelfItems() ?: return@OnClickListener
        // An empty list counts as all checked, but forEach then has nothing to change. With 2 of 3
        // rows checked, isAllChecked is false and all 3 become checked.
        val isAllChecked = shelfItems.all { it.isChecked?.get() ?: false }
        shelfItems.forEach { it.isChecked.set(!isAllChecked) }
    }

    private fun getShelfItems(): List<ShelfItemViewModel>? {
        // Only ShelfItemViewModel rows count, and other row types are skipped. The result is null
        // only when the adapter or its itemList is null.
        adapter?.itemList?.filterIsInstance<ShelfItemViewModel>()?.let {
            return it
        }
        return null
    }
    val onPanelDownloadClick = View.OnClickListener {
        doAsync(task = BookShelfViewModelOnPanelDownloadClickClosure1x1(this@BookShelfViewModel))
        inMultiSelectMode.set(false)
    }
    val onPanelGroupToClick = View.OnClickListener { view ->
        BookShelfGroupToFragment().apply {
            worksIdList = getSelectedWorksId().toIntArray()
            showAsActivity(PageOpenHelper.from(view))
        }
        inMultiSelectMode.set(false)
    }

    val onPanelDeleteClicked = View.OnClickListener { view ->
        val selectedWorksId = getSelectedWorksId()
        // Inside a group view, deletion goes through the option sheet with this groupId; elsewhere
        // a confirmation dialog is shown first.
        if (inGroupView.get() == true) {
            ShelfOptionBottomSheetFragment()
                    .setData(selectedWorksId.toIntArray(), groupId)
                    .show(view)
            inMultiSelectMode.set(false)

        } else {
            // Null when the view is not attached to a BaseFragment; the loading dialog is then
            // skipped and the closures receive null.
            val srcFragment = (view.getAttachedFragment()) as? BaseFragment

            AlertDialogFragment.Builder()
                    .setMessage("确认删除？")
                    .setPositiveButton(R.string.dialog_button_ok) { _, _ ->
                        srcFragment?.showLoadingDialogImmediately()
                        // Uses the ids captured when the panel was clicked, not the selection at
                        // confirm time.
                        doAsync(
                                BookShelfViewModelOnPanelDeleteClickedClosure1x1x1(srcFragment, this@BookShelfViewModel),
                                BookShelfViewModelOnPanelDeleteClickedClosure1x1x2(selectedWorksId, srcFragment, this@BookShelfViewModel))
                    }
                    .setNegativeButton(R.string.dialog_button_cancel) { _, _ -> nop }
                    .create()
                    .show()
        }
    }

    val onPanelClearCacheClicked = View.OnClickListener {
        // Spreads the ids into ShelfManager.clear's vararg parameter.
        ShelfManager.clear(*getSelectedWorksId().toIntArray())
        inMultiSelectMode.set(false)
    }

    /**
     * Does nothing until the owning screen assigns a handler.
     */
    var clearAllHistory = { }
    internal fun getSelectedWorksId() : List<Int> {
        val shelfItems = getShelfItems() ?: return emptyList()
        return shelfItems
                .filter { it.isChecked.get() == true }
                .map { it.shelfItem.works?.id ?: 0 }
    }

    var onHistoryAddToShelfClick: (() -> Unit)? = null
    var onHistoryDeleteClick: (() -> Unit)? = null
    /**
     * Both panel clicks do nothing while their callbacks are null.
     */
    val onPanelHistoryAddToShelfClick = View.OnClickListener { onHistoryAddToShelfClick?.invoke() }
    val onPanelHistoryDeleteClick = View.OnClickListener { onHistoryDeleteClick?.invoke() }
}
