/*
 * Hosts two reading-history pages in a tabbed fragment whose tab strip is drawn inside the
 * activity's overlay toolbar, and drives a toolbar menu with a select-all item and a "more" popup.
 * Each child page gets this fragment as its container and calls back through showItemManage,
 * showItemClean, refreshTabTitle and exitMultiselectMode. Menu actions go to the current tab only
 * when it implements ReadingHistoryItemPage. Multi-select state lives in LiveData that the
 * toolbar's tab layout observes, and the navigation button and back press leave multi-select
 * before falling back to the default navigation.
 */
package com.talderex.book.reader.fragment.shelf

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.fragment.ReadingHistoryFragment
import com.talderex.book.reader.fragment.ReadingHistoryMarkedFragment
import com.talderex.book.reader.fragment.TabFragment
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import com.talderex.book.reader.lib.view.RelativePopupWindow
import com.talderex.book.reader.view.DefaultTabTitleItemView
import com.talderex.book.reader.view.OverlayToolbar
import com.talderex.book.reader.viewbinder.bookshelf.ListPopupWindow

class ReadingHistoryTabFragment : TabFragment(), ReadingHistoryContainer {

    /**
     * Captured in onPrepareOptionsMenu, so it stays null until the menu is prepared, and
     * enterMultiSelectMode then skips the visibility change.
     */
    private var itemShowSelectAll: MenuItem? = null
    private var itemMore: MenuItem? = null
    /**
     * Observed by the toolbar tab layout set up in onViewCreated, which hides the tab strip while
     * the value is true.
     */
    private val multiSelectMode = MutableLiveData(false)
    /**
     * Only ever set to true. LiveData dispatches every setValue, even with an unchanged value, so
     * each refreshTabTitle call re-reads all tab titles.
     */
    private val tabTitleChange = MutableLiveData(false)

    companion object {
        // These indices match the order in which onViewCreated appends the two pages.
        const val INDEX_READING_HISTORY = 0
        const val INDEX_READING_HISTORY_MARKED = 1
    }

    init {
        forceDarkAllowed = false
        setShowInterceptor(ForcedLoginInterceptor(false))
    }

    override fun customTab(): Boolean = true

    override fun customTabItemView(position: Int): View {
        return DefaultTabTitleItemView(requireContext(), null, 0, 3)
    }

    /**
     * Created on the first tap of the "more" action, so it needs an attached activity at that
     * point.
     */
    private val popup by lazy { ListPopupWindow.default(requireActivity()) }
    /**
     * Read each time the popup list is rebuilt, so a change only shows on the next tap of "more".
     */
    private var showItemClean = true


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // The order of the appendTab calls fixes the tab indices declared in the companion object.
        appendTab(ReadingHistoryFragment().apply { setContainer(this@ReadingHistoryTabFragment) })
        appendTab(ReadingHistoryMarkedFragment().apply { setContainer(this@ReadingHistoryTabFragment) })
        (activity as? BaseActivity)?.disableFloatPlayer()
        (activity as? BaseActivity)?.toolbarElevation(0)
        // The fragment's own tab layout is hidden because the tabs are rendered inside the toolbar
        // instead.
        mTabLayout?.gone()
        (activity as? BaseActivity)?.activityToolbar.let { toolbar ->
            if (toolbar is OverlayToolbar) {
                hideActionBarShadow()
                // This only runs when the activity toolbar is an OverlayToolbar. Otherwise no tab
                // strip is visible, because mTabLayout was already hidden.
                toolbar.setTabView(
                    null,
                    0,
                    null,
                    mViewPager,
                    selectTabMod = { tabLayout, params ->
                        params.topMargin = 6.getDp()
                        params.bottomMargin = 6.getDp()
                        multiSelectMode.observe(viewLifecycleOwner) { tabLayout?.goneIf(it) }
                        tabTitleChange.observe(viewLifecycleOwner) {
                            if (it == true) {
                                // Both tabLayout and each tab are asserted non-null here, so a
                                // refresh with a missing tab throws.
                                for (i in 0 until tabLayout!!.tabCount) {
                                    val tab = tabLayout.getTabAt(i)!!
                                    (tab.customView as? DefaultTabTitleItemView)?.title =
                                        mTabAdapter!!.getPageTitle(i)
                                }
                            }

                        }
                    },
                    normalTabMod = { selectItem, _, _ ->
                        selectItem.autoBold = true
                        selectItem.hasSelectIndicatorColor = true
                        selectItem.selectedTextSize = 18f
                        selectItem.unSelectedTextSize = 16f
                    },
                    3
                )
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.read_history, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only select-all is forwarded to the page; every item still falls through to super.
        getCurrentTab().let {
            if (it is ReadingHistoryItemPage) {
                if (item.itemId == R.id.action_select_all) {
                    it.onMenuItemSelectAll()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        itemShowSelectAll = menu.findItem(R.id.action_select_all)
        itemMore = menu.findItem(R.id.action_more)
        // The click listener is re-attached on every prepare. The popup's item list is rebuilt
        // from scratch on each click.
        menu.findItem(R.id.action_more).actionView?.setOnClickListener { view ->
            popup.setDataList(arrayListOf<ListPopupWindow.PopupItem>().apply {
                add(
                    ListPopupWindow.PopupItem(
                        R.drawable.ic_v_manage,
                        0,
                        title = "批量管理",
                        isDarkIcon = true,
                        listener = {
                            getCurrentTab().let {
                                if (it is ReadingHistoryItemPage) {
                                    it.onMenuItemStartMultiselect()
                                }
                            }
                            enterMultiSelectMode(true)
                            popup.dismiss()
                        })
                )
                // The clear entry appears only while the page has not turned it off through
                // showItemClean and multi-select is not active.
                if (showItemClean) {
                    add(
                        ListPopupWindow.PopupItem(
                            R.drawable.ic_bookshelf_trash,
                            0,
                            title = "清空",
                            isDarkIcon = true,
                            listener = {
                                getCurrentTab().let {
                                    if (it is ReadingHistoryItemPage) {
                                        it.onMenuItemClear()
                                    }
                                }
                                popup.dismiss()

                            },
                            color = getThemedColor(R.attr.blue_black_3e4347),
                        )

                    )
                }


            })
            // The popup is anchored below the action view and right-aligned, shifted 15dp to the
            // left.
            view?.let {
                popup.showOnAnchor(
                    it,
                    RelativePopupWindow.VerticalPosition.BELOW,
                    RelativePopupWindow.HorizontalPosition.RIGHT,
                    -15.getDp(), 0
                )
            }

        }
    }

    /**
     * Toggles only the "more" action. It is a no-op until onPrepareOptionsMenu has stored the
     * item.
     */
    override fun showItemManage(show: Boolean) {
        itemMore?.isVisible = show
    }


    override fun showItemClean(show: Boolean) {
        showItemClean = show
    }

    override fun refreshTabTitle() {
        tabTitleChange.value = true
    }

    /**
     * Called with true, this hides the tab strip, shows select-all, hides "more", drops the clear
     * entry, raises the elevation to 2dp and shows the cancel icon. Called with false, it reverses
     * all of these, and it re-enables the clear entry even if the page had turned it off.
     */
    private fun enterMultiSelectMode(multiselect: Boolean) {
        multiSelectMode.value = multiselect
        itemShowSelectAll?.isVisible = multiselect
        // just show/hide more menu
        showItemManage(multiselect.not())
        showItemClean(multiselect.not())
        if (multiselect) (activity as? BaseActivity)?.toolbarElevation(2.getDp()) else (activity as? BaseActivity)?.toolbarElevation(
            0
        )
        if (multiselect) {
            //cross mode
            setToolbarIconCancel()
        } else {
            //back mode
            setToolbarIconBack()
        }

    }

    /**
     * In multi-select mode this exits the mode and notifies the current page. Otherwise it falls
     * back to the default navigation.
     */
    override fun onNavigationClicked() {
        if (multiSelectMode.value == true) {
            enterMultiSelectMode(false)
            getCurrentTab().let {
                if (it is ReadingHistoryItemPage) {
                    it.onExitMultiselectMode()
                }
            }
        } else {
            super.onNavigationClicked()
        }

    }

    /**
     * Called by a page itself, so unlike onNavigationClicked it does not call the page's
     * onExitMultiselectMode back.
     */
    override fun exitMultiselectMode() {
        enterMultiSelectMode(false)
    }

    /**
     * A back press follows the same path as the navigation button, so it first leaves multi-select
     * mode.
     */
    override fun onBackPressed() {
        onNavigationClicked()
    }


}
