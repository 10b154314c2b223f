/*
 * Shows the full list of fandom entries loaded from FandomRepo and lets the user reorder them,
 * jump by initial letter, search, and share the page. onLoadData keeps the loaded entries in
 * fandoms, and onDataLoaded passes them to sort, which rebuilds the adapter items for the current
 * sortType. In letter mode, sort inserts String section headers that have their own binder, and
 * the scroll listener and letter bar use them to find positions. The chosen sort comes from
 * arguments, then saved state, and is written back in onSaveInstanceState. search turns the sort
 * button into a cancel control, and exitSearch or the back key reapply sort to restore the list.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.entity.FandomIndex
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.base.BaseRecyclerListFragment
import com.talderex.book.reader.fragment.share.ShareUrlEditFragment
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.lib.view.RelativePopupWindow
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.FandomRepo
import com.talderex.book.reader.view.IndicatedTextView
import com.talderex.book.reader.view.SearchView
import com.talderex.book.reader.view.decoration.ArkDividerDecoration
import com.talderex.book.reader.viewbinder.FandomIndexBinder
import com.talderex.book.reader.viewbinder.FandomIndexTitleViewBinder
import com.talderex.book.reader.viewbinder.bookshelf.ListPopupWindow
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.textColor

/**
 * Counts as a page through shouldBeConsideredAsAPage set in init, and reports itself for tracking
 * through getPageInfo.
 */
class FanfictionExploreFragment : BaseRecyclerListFragment<FandomIndex.Fandom>(), TrackablePage {
    var divider: ArkDividerDecoration? = null
    /**
     * Entries exactly as returned by the last load; every sort starts from a copy of this list, so
     * the adapter items can be rebuilt without reloading.
     */
    val fandoms: MutableList<FandomIndex.Fandom> = mutableListOf()
    /**
     * Label showing the letter of the section at the top of the list; it is only visible in
     * letter-grouped modes with data.
     */
    var indexText: TextView? = null
    /**
     * True from the first search call until exitSearch; while true, the sort button acts as a
     * cancel button and back leaves search instead of the page.
     */
    var searchMode = false
    var sortText: IndicatedTextView? = null
    /**
     * One of the SORT_ constants; decides how sort builds the items, and is saved, restored and
     * reported in getPageInfo.
     */
    var sortType = SORT_LETTER
    var banner: String = ""
    /** The sort choices of the sort popup, and the popup itself once built (initSortText). */
    private val menuData = mutableListOf<ListPopupWindow.PopupItem>()
    private var popupWindow: ListPopupWindow? = null
    /**
     * Labels for the side letter bar: the 26 letters A to Z followed by '#', 27 entries in all;
     * getCheckedIndex relies on this order to step back one letter.
     */
    val letterList = mutableListOf<String>().apply {
        var first: Char = 'A'
        repeat(26) {
            add("$first")
            first++
        }
        add("#")
    }

    /**
     * Runs at construction, before any view exists, so the first title has no count; onLoadData
     * later appends the total.
     */
    init {
        shouldBeConsideredAsAPage = true
        title = "全部原作词条"
        disableForceDark()
    }

    /**
     * Label for the sort button; SORT_KUDO_COUNT and any unknown value show the A-Z label.
     */
    fun getSortText(sortType: String) = when (sortType) {
        SORT_LETTER -> "按 A-Z"
        SORT_COMMENT -> "按评论数"
        SORT_LIBRARY_COUNT -> "按收藏数"
        else -> "按 A-Z"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pan rather than resize when the keyboard opens from the search box.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        (activity as? BaseActivity)?.disableFloatPlayer()
        indexText = view.findViewById(R.id.index_title)
        sortText = view.findViewById(R.id.drop_down_sort)
        // An argument value wins over a saved one: with arguments sort=comment and saved state
        // sort=library, the page opens sorted by comments. With neither, it falls back to
        // SORT_LETTER.
        sortType = arguments?.getString(KEY_SORT)
            ?: savedInstanceState?.getString(KEY_SORT, SORT_LETTER)
                    ?: SORT_LETTER

        sortText?.apply {
            // Deferred through the view's message queue; exitSearch restores the same indicator
            // and text the same way.
            post {
                showStateIndicator(true)
                text = getSortText(sortType)

            }

        }

        view.findViewById<SearchView>(R.id.search).apply {
            hintText = "搜索原作词条"
            inToolbar = false
            // Both submit and each text change run a search, so results follow typing.
            listener = object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    return search(query)
                }

                override fun onQueryTextChanged(query: String): Boolean {
                    return search(query)
                }
            }
            bgColor = getThemedColor(R.attr.white_ffffff)

            // Tapping the search box enters search mode with an empty query, which hides the
            // letter bar and index label but starts no search task.
            onSearchClicked = {
                search("")
                false
            }
        }
        // Enables the menu built in onCreateOptionsMenu, whose item opens the share screen.
        setHasOptionsMenu(true)


        this.list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A missing or non-linear layout manager gives position 0; RecyclerView returns -1
                // (NO_POSITION) when nothing is visible, which skips the backward walk.
                var pos = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()?:0
                if (fandoms.isEmpty()) {
                    return
                }
                if (pos >= 0) {
                    // Walks back from the first visible row to the nearest String header: with
                    // items [a1, a2, "B", b1, b2] and b2 at the top, j=0 checks b2 and j=1 finds
                    // "B".
                    for (j in 0..pos) {
                        val item = adapter?.items?.get(pos - j)
                        if (item is String) {
                            indexText?.text = item
                            return
                        }
                    }
                }
                // no section title above the first visible item, fall back to the first fandom's letter
                var char = fandoms.first().pinyin_title.first().uppercaseChar()
                // The first group never has a header because sort drops it, so rows in that group
                // always reach this fallback; non-letter initials map to '#', matching sort.
                char = if (char.isLetter()) char else '#'
                indexText?.text = "$char"
            }
        })
        // Kept in a field so sort can refill its skippingPisitionList whenever the items are
        // rebuilt.
        divider = ArkDividerDecoration(context, 1).apply {
            setDrawable(R.drawable.bg_theme_horizontal_divider)
            hideLastItem(false)
        }
        list?.addItemDecoration(divider!!)

        // Both read views through the fragment's view, which is already set when onViewCreated
        // runs.
        initSortText()
        initSortList()
    }

    /**
     * Always returns true. A blank or null query only switches the UI into search mode; a
     * non-blank query is handed, with this fragment, to FanfictionExploreFragmentSearchClosure2
     * through doAsync.
     */
    fun search(q: String?): Boolean {
        searchMode = true
        indexText?.showIf(false)
        view?.findViewById<LinearLayout>(R.id.sort_list)?.showIf(false)
        sortText?.apply {
            showStateIndicator(false)
            // In search mode the sort button is relabelled as cancel, and its click handler in
            // initSortText calls exitSearch instead of opening the popup.
            text = "取消"
        }

        if (!q.isNullOrBlank()) {
            doAsync(task = FanfictionExploreFragmentSearchClosure2(q, this))
        }
        return true
    }

    override fun onBackPressed() {
        if (searchMode) {
            exitSearch()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Leaves search by rebuilding the items with sort for the current sortType, which also shows
     * the index label and letter bar again when that mode uses them.
     */
    fun exitSearch() {
        sort(sortType)
        sortText?.apply {
            post {
                showStateIndicator(true)
                text = getSortText(sortType)

            }
        }
        view?.findViewById<SearchView>(R.id.search)?.exitSearching()
        searchMode = false
    }

    /**
     * Adds one tappable label per letterList entry to the side bar; a tap maps the letter to a
     * position with getCheckedIndex and scrolls there. A second call would append a second set of
     * labels.
     */
    fun initSortList() {
        view?.findViewById<LinearLayout>(R.id.sort_list)?.apply {
            letterList.forEach {
                val title: TextView? = com.talderex.book.reader.widget.TextView(context).apply {
                    text = it
                    textSize = 12F
                    gravity = Gravity.CENTER
                    textColor = getThemedColor(R.attr.gray_black50_777777)
                    setOnClickListener {
                        val pos = getCheckedIndex(text.toString())
                        checkRightByIndex(pos)
                    }
                    // Widens the touch target by 5 dp on the left and right.
                    enlargeTouchArea(5.dp,0,5.dp,0)
                }
                addView(title)
            }
        }
    }

    /**
     * Fills menuData with three sort choices and wires the sort button; each choice sets the
     * button label, reapplies sort and dismisses the popup. SORT_KUDO_COUNT is not offered here.
     */
    private fun initSortText() {
        val sortText = view?.findViewById<IndicatedTextView>(R.id.drop_down_sort)?.apply {
            showStateIndicator(R.drawable.ic_expand_down_arrow, R.drawable.ic_expand_up_arrow)
        }

        menuData.add(
            ListPopupWindow.PopupItem(
                titleString = "按 A-Z",
                enabled = true,
                onClickListener = {
                    sortText?.text = "按 A-Z"
                    sort(SORT_LETTER)
                    popupWindow?.dismiss()
                }))

        menuData.add(
            ListPopupWindow.PopupItem(
                titleString = "按评论数",
                enabled = true,
                onClickListener = {
                    sortText?.text = "按评论数"
                    sort(SORT_COMMENT)
                    popupWindow?.dismiss()
                }))

        menuData.add(
            ListPopupWindow.PopupItem(
                titleString = "按收藏数",
                enabled = true,
                onClickListener = {
                    sortText?.text = "按收藏数"
                    sort(SORT_LIBRARY_COUNT)
                    popupWindow?.dismiss()
                }))
        // popupWindow is assigned below, after this listener, but before any click can run it.
        sortText?.setOnClickListener {
            if (!searchMode) {
                // The list is handed over on every open; menuData itself is only filled in this
                // method.
                popupWindow?.setDataList(menuData)
                it?.let { anchor ->
                    popupWindow?.showOnAnchor(anchor, RelativePopupWindow.VerticalPosition.BELOW, RelativePopupWindow.HorizontalPosition.ALIGN_RIGHT, (-8).dp, 5.dp)
                }
            } else {
                exitSearch()
            }
        }
        // Dismissing unchecks the sort button, whatever closed the popup.
        popupWindow = ListPopupWindow(requireContext()).apply {
            width = 100.dp
            setOnDismissListener {
                sortText?.isChecked = false
            }
        }
    }

    /**
     * Rebuilds the adapter items from fandoms for the given mode and scrolls back to the top.
     * Letter and kudo modes keep the loaded order and insert a String header wherever the
     * uppercased first character of pinyin_title changes, grouping non-letters under '#'. Library
     * and comment modes sort by that count, descending; any other value leaves an empty list.
     */
    private fun sort(sortType: String) {
        this.sortType = sortType
        indexText?.showIf((sortType == SORT_LETTER || sortType == SORT_KUDO_COUNT) && fandoms.isNotEmpty())
        view?.findViewById<LinearLayout>(R.id.sort_list)?.showIf(sortType == SORT_LETTER || sortType == SORT_KUDO_COUNT)
        checkRightByIndex(0)
        var sortList: MutableList<Any> = fandoms.toMutableList()
        // Cleared before the empty check, so an empty load leaves no old positions; on empty, the
        // adapter items are left as they were.
        divider?.skippingPisitionList?.clear()
        if (fandoms.isEmpty()) {
            return
        }
        adapter?.apply {
            if (sortType == SORT_LETTER|| sortType == SORT_KUDO_COUNT) {
                var index = sortList.first() as FandomIndex.Fandom
                val temp = mutableListOf<Any>()
                // Seeds the running letter from the first entry, so that entry adds no header; the
                // header pushed at index 0 is removed after the loop.
                var first = index.pinyin_title.first().uppercaseChar()
                if (!first.isLetter()) first = '#'
                temp.add("$first")
                sortList.forEach { item ->
                    item as FandomIndex.Fandom
                    var char = item.pinyin_title.first()
                    if (char.isLetter()) {
                        char = char.uppercaseChar()
                    } else {
                        char = '#'
                    }
                    if (char != first) {
                        temp.add("$char")
                        // Positions are computed before temp.removeAt(0) shifts everything left by
                        // one, so they land on the previous group's last fandom and the new
                        // header. Example: temp ["A", a1, a2, "B"] has lastIndex 3 and adds 1 and
                        // 2, which after removal are a2 and "B".
                        divider?.skippingPisitionList?.add(temp.lastIndex - 2)
                        divider?.skippingPisitionList?.add(temp.lastIndex - 1)
                        first = char
                    }
                    temp.add(item)
                }
                // Drops the first group's header; the scroll listener and getCheckedIndex handle
                // that group without it.
                temp.removeAt(0)
                sortList = temp
            } else if (sortType == SORT_LIBRARY_COUNT) {
                // The JVM list sort is stable, so entries with equal counts keep their loaded
                // order.
                sortList.sortByDescending { (it as FandomIndex.Fandom).library_count }
            } else if (sortType == SORT_COMMENT) {
                sortList.sortByDescending { (it as FandomIndex.Fandom).comment_count }
            } else {
                sortList = mutableListOf()
            }
            items = sortList
        }
        adapter?.notifyDataSetChanged()

    }

    /**
     * Returns the list position for the given index letter; a letter without its own
     * section falls back to the previous letter.
     */
    private fun getCheckedIndex(letter: String): Int {
        // "A" and the first entry's own letter map to 0 because that group has no header. A header
        // found at index i gives i + 1, the first fandom under it. A missing letter recurses one
        // step back in letterList, e.g. "C" with no C section tries "B", and the walk ends at "A"
        // at the latest; "#" steps back to "Z".
        if (letter == "A") {
            return 0
        } else {
            //for the first item, find it's index back.
            val firstLetter = fandoms.firstOrNull()?.pinyin_title?.first()?.run {
                if (this.isLetter()) this.uppercaseChar() else '#'
            }
            if (letter == "$firstLetter") {
                return 0
            } else {
                val index: Int = adapter?.items?.indexOfFirst { item ->
                    item is String && item == letter
                } ?: -1
                if (index != -1) {
                    return index + 1
                } else {
                    val index = letterList.indexOf(letter)
                    return getCheckedIndex(letterList[index - 1])
                }
            }
        }
    }

    /**
     * Ignores negative positions; otherwise starts a smooth scroll to the position with
     * FanfictionExploreFragmentCheckRightByIndexSmoothScrollerClosure. The cast also accepts the
     * tablet GridLayoutManager, which extends LinearLayoutManager.
     */
    private fun checkRightByIndex(position: Int) {
        if (position < 0) return
        val smoothScroller = FanfictionExploreFragmentCheckRightByIndexSmoothScrollerClosure(requireContext())
        smoothScroller.targetPosition = position
        (list?.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
    }

    /**
     * Shows the loading view only when nothing was loaded before, so a reload keeps the current
     * list visible. Replaces fandoms with the fetched entries and returns them in raw order;
     * onDataLoaded then rebuilds the items with headers through sort. The title update goes
     * through runOnUiThreadSafe.
     */
    public override fun onLoadData(): MutableList<Any> {
        if (fandoms.isEmpty()) {
            loadingLottieView.showListLoadingView()
        }
        val data = FandomRepo.getFandomIndex()
        banner = data.banner_url
        fandoms.clear()
        fandoms.addAll(data.fandoms)
        runOnUiThreadSafe {
            title = "全部原作词条 (${data.total})"
        }
        return data.fandoms as MutableList<Any>
    }

    override fun onDataLoaded() {
        super.onDataLoaded()
        sort(sortType)
        loadingLottieView.hideLoading()
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        // String items are the section headers inserted by sort, so both item classes need a
        // binder.
        adapter?.register(FandomIndex.Fandom::class.java, FandomIndexBinder())
        adapter?.register(String::class.java, FandomIndexTitleViewBinder())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.share, menu)
    }

    override val layoutResId: Int
        get() = R.layout.frag_fanfiction_explore_page

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_SORT, sortType)
    }

    /**
     * Every menu item opens the share screen, since only the share menu is inflated; the screen
     * gets a fixed page link and default title and opens as an activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        //share
        ShareUrlEditFragment().apply {
            isOnlyShareUrl = true
            withArguments(
                    "key_share_url" to "https://books.example/fandoms",
                    "key_default_title" to "点击查看你感兴趣的原作词条，免费阅读热门同人小说"
            ).showAsActivity(this@FanfictionExploreFragment)
        }
        return true
    }

    override fun getPageInfo(): PageInfo {
        // Reports the current sortType, so the tracked page reflects the last chosen sort.
        return Page.FanfictionExplore(sortType)
    }

    /**
     * Phones use the base class layout manager. Tablets get a two-column grid where String headers
     * span both columns, so each section starts on its own row.
     */
    override fun getListLayoutManger(): RecyclerView.LayoutManager {
        return if (!DeviceHelper.isPad) {
            super.getListLayoutManger()
        } else {
            GridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        adapter?.let {
                            return if (it.items[position] is String) 2 else 1
                        }
                        // Span 1 while there is no adapter.
                        return 1
                    }
                }
            }
        }
    }

    /**
     * KEY_SORT names both the argument and the saved-state entry for the sort; the SORT_ values
     * are what sortType holds.
     */
    companion object {
        const val KEY_SORT = "sort"
        const val SORT_LETTER = "alphabet"
        const val SORT_COMMENT = "comment"
        const val SORT_LIBRARY_COUNT = "library"
        /**
         * sort groups this by letter exactly like SORT_LETTER; it is not offered in the popup or
         * named by getSortText.
         */
        const val SORT_KUDO_COUNT = "kudo"
    }
}
