/*
 * A shelf header that shows three tabs (all, group, recent reading) together with filter, manage
 * and clear-history buttons, and passes their actions to a BookShelfViewModel taken from the
 * hosting fragment. Nothing is wired up until filterContainer is called: it stores the container
 * and runs initView, which sets the listeners and restores the last tab saved in user preferences.
 * When a tab is checked, onCheck writes it to the view model's currentTab and unchecks the other
 * two. It notifies the OnTabSwitchListener only when shouldTriggerPageFlow reports a move into or
 * out of HISTORY, and lastTab is the shared state that holds the previous selection for that
 * check.
 */
package com.talderex.book.reader.view.shelf

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ShelfListItemHeaderBinding
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getAttachedActivity
import com.talderex.book.reader.extension.getAttachedFragment
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.toggle
import com.talderex.book.reader.helper.ShelfFilterContainer
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel
import com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel.TabType
import org.jetbrains.anko.setHorizontalPadding

class ShelfFilterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Resolved on first use through a ViewModelProvider scoped to the attached fragment, so the
     * view shares that fragment's instance; it stays null when there is no attached activity, no
     * factory or no attached fragment, and every use below is null-safe.
     */
    private val viewModel : BookShelfViewModel? by lazy {
        getAttachedActivity()?.let {
            BookShelfViewModel.provideFactory()?.let { factory ->
                val viewModelProvider = getAttachedFragment()?.let {
                    ViewModelProvider(it, factory)
                }
                viewModelProvider?.get(BookShelfViewModel::class.java)
            }

        }
    }
    /**
     * Tab type of the last selection: BOOK_SHELF all, GROUP group, HISTORY recent reading; seeded
     * from the saved preference in initView.
     */
    private var lastTab = TabType.BOOK_SHELF

    private lateinit var filterContainer : ShelfFilterContainer

    /**
     * Inflating with attachToParent true adds the header layout as a child of this FrameLayout,
     * and setting viewModel lets the layout's binding expressions read its state.
     */
    private val binding: ShelfListItemHeaderBinding by lazy {
        ShelfListItemHeaderBinding.inflate(inflator, this, true).apply {
            this.viewModel = this@ShelfFilterView.viewModel
        }
    }
    /**
     * Receives TabType ints from onCheck; setting it to null stops notifications.
     */
    private var tabSwitchListener: OnTabSwitchListener? = null

    fun setOnTabSwitchListener(listener: OnTabSwitchListener?) {
        tabSwitchListener = listener
    }

    interface OnTabSwitchListener {
        fun onTabSwitched(tabType: Int)
    }

    /**
     * Call this before checkAllTab or any tab interaction, because the listeners and initial
     * checked states are set only in initView; each call sets them again on the same binding.
     */
    fun filterContainer(filterContainer : ShelfFilterContainer){
        this.filterContainer = filterContainer
        initView()
    }

    private fun initView(){
        binding.shelfBookListHeaderFilter.showStateIndicator(
            R.drawable.ic_expand_down_arrow,
            R.drawable.ic_expand_up_arrow,
            getThemedColor(R.attr.text_text)!!
        )

        // Each tap flips filterPanelOpened between open and closed.
        binding.shelfBookListHeaderFilter.setOnClickListener { viewModel?.filterPanelOpened?.toggle() }

        binding.shelfHistoryManage.setOnClickListener {
            viewModel?.clearAllHistory?.invoke()
        }

        binding.filterAll.setHorizontalPadding(15.dp)
        binding.filterGroup.setHorizontalPadding(15.dp)
        binding.filterAll.name = "全部"
        binding.filterGroup.name = "分组"
        binding.filterHistory.name = "最近阅读"
        // Falls back to BOOK_SHELF when nothing is saved, so "全部" starts checked.
        val lastShelfTab = Pref.ofUser().getInt("shelf_current_tab",TabType.BOOK_SHELF)
        lastTab = lastShelfTab
        // These assignments run before the checked-change listeners are set below, so restoring
        // the saved tab does not reach onCheck or notify the listener.
        binding.filterAll.isChecked = lastShelfTab == TabType.BOOK_SHELF
        binding.filterGroup.isChecked = lastShelfTab == TabType.GROUP
        binding.filterHistory.isChecked = lastShelfTab == TabType.HISTORY
        // Entering multi-select mode also closes the filter panel.
        binding.shelfBookManage.setOnClickListener {
            viewModel?.inMultiSelectMode?.set(true)
            viewModel?.filterPanelOpened?.set(false)
        }

        // Only the change to checked is handled; when onCheck unchecks the siblings, their
        // listeners get false and do nothing, so the calls do not recurse.
        binding.filterAll.setOnCheckedChangeListener{_,p1 ->
            if(p1) {
                onCheck(TabType.BOOK_SHELF)
            }
        }
        binding.filterGroup.setOnCheckedChangeListener{_,p1 ->
            if (p1) {
                onCheck(TabType.GROUP)
            }
        }
        binding.filterHistory.setOnCheckedChangeListener{_,p1 ->
            if (p1) {
                onCheck(TabType.HISTORY)
            }
        }
    }

    /**
     * Any value other than BOOK_SHELF or GROUP is treated as HISTORY. lastTab is updated after the
     * page-flow check, because that check compares against the previous tab.
     */
    private fun onCheck(current: Int){
        when (current) {
            TabType.BOOK_SHELF-> {
                viewModel?.currentTab?.set(TabType.BOOK_SHELF)
                // Clearing the siblings leaves only the newly checked tab selected.
                binding.filterGroup.isChecked = false
                binding.filterHistory.isChecked = false
                // Example: with lastTab GROUP and current BOOK_SHELF, the check returns false, so
                // currentTab changes but the listener is not called.
                if (shouldTriggerPageFlow(TabType.BOOK_SHELF)) {
                    tabSwitchListener?.onTabSwitched(TabType.BOOK_SHELF)
                }
                lastTab = TabType.BOOK_SHELF
            }
            TabType.GROUP -> {
                viewModel?.currentTab?.set(TabType.GROUP)
                binding.filterAll.isChecked = false
                binding.filterHistory.isChecked = false
                if (shouldTriggerPageFlow(TabType.GROUP)) {
                    tabSwitchListener?.onTabSwitched(TabType.GROUP)
                }
                lastTab = TabType.GROUP
            }
            else -> {
                // Any other value reaching this branch is stored as HISTORY.
                viewModel?.currentTab?.set(TabType.HISTORY)
                binding.filterGroup.isChecked = false
                binding.filterAll.isChecked = false
                if (shouldTriggerPageFlow(TabType.HISTORY)) {
                    tabSwitchListener?.onTabSwitched(TabType.HISTORY)
                }
                lastTab = TabType.HISTORY
            }
        }
    }

    /**
     * Switching BOOK_SHELF to GROUP returns false, while HISTORY to BOOK_SHELF or GROUP to HISTORY
     * returns true; re-selecting HISTORY also returns true.
     */
    private fun shouldTriggerPageFlow(currentTab: Int): Boolean {
        // 仅在切出或切入最近阅读Tab时触发
        return lastTab == TabType.HISTORY || currentTab == TabType.HISTORY
    }

    /**
     * Through the listener set in initView, this leads to onCheck(BOOK_SHELF) just as a user tap
     * would.
     */
    fun checkAllTab(){
        binding.filterAll.isChecked = true
    }
}
