/*
 * Keeps a separate checkbox-filter and sort choice for each ViewType of the comment pager, and
 * turns the active one into a CommentFilter. initFilter or onCommentViewPagerChanged puts a type's
 * saved FilterState back into the checkbox list. updateFilter builds a query from that state. The
 * CommentFilter override of onFilterChanged scopes the query to the works or the chapter and saves
 * the result back into the per-type map. Discussion and annotation each keep their own chapter id,
 * chosen from a TOC bottom sheet; while one is set, the first sorter is forced and chapter sorting
 * is disabled.
 */
package com.talderex.book.reader.view

import android.view.View
import android.content.Context
import android.util.AttributeSet
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.FilterItem
import com.talderex.book.reader.constant.FilterItem.Item
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.BottomListFragment
import com.talderex.book.reader.fragment.BottomTocFragment
import com.talderex.book.reader.helper.CommentFilter
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.viewbinder.bookshelf.ListPopupWindow.PopupItem

class NewCommentFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseCheckboxFilterView<CommentFilter>(context, attrs, defStyle) {
    enum class ViewType {
        REVIEW, // 书评
        COMPETITION_REVIEW, // 比赛书评
        DISCUSSION, // 讨论区
        ANNOTATION, // 批注
        LONG_REVIEW, // 长评
    }

    /**
     * Chapter scope for DISCUSSION only. 0 means no chapter was picked, so no label lookup is done
     * and no sorter is forced.
     */
    private var chapterId = 0
    /**
     * Chapter scope for ANNOTATION, kept apart from chapterId so each tab remembers its own
     * chapter.
     */
    var annotationChapterId = 0
    private var worksId = 0
    /**
     * Stays null until the background load in setworksIdAndChapterId finishes. It is handed to the
     * chapter picker as is.
     */
    var tocList: List<TocItem>? = null
    private var viewType: ViewType = ViewType.REVIEW

    /**
     * Per-type memory of checked filters and sorter. initFilter and every
     * onFilterChanged(CommentFilter) write it, and onCommentViewPagerChanged reads it so each tab
     * gets its own choices back.
     */
    private val filerStateMap = mutableMapOf<ViewType, FilterState>()

    /**
     * Stored so that picking a chapter can re-run onCommentViewPagerChanged with the same works.
     */
    var worksV1: BaseWorks? = null

    /**
     * Returns this so the call can be chained. The TOC is fetched off the UI thread and only
     * touches the view back on the UI thread.
     */
    fun setworksIdAndChapterId(worksId: Int, chapterId: Int): NewCommentFilterView {
        this.worksId = worksId
        this.chapterId = chapterId
        doAsync {
            tocList = Book.getTocFromLocalOrRemote(worksId).tocList
            uiThread {
                if (chapterId != 0) {
                    // If no TOC item matches the chapter id, item is null and the label text is
                    // set to null.
                    val item = tocList?.firstOrNull { it.packageId == chapterId }
                    getChapterCheckText().text = item?.title
                }
            }
        }
        return this
    }

    /**
     * Throws an IllegalStateException naming the subclass when no container has been set, instead
     * of returning a default filter.
     */
    override fun getCurrentFilter(): CommentFilter = mContainer?.currentFilter
            ?: error(
                StringUtils.format(
                    "%s.setContainer() must be called",
                    javaClass.simpleName
                )
            )

    override fun onFilterChanged(newFilter: Item, isChecked: Boolean) {
        updateFilter()
        // The analytics event fires only when LONG is being checked, not when it is unchecked.
        if (newFilter == FilterItem.LONG.item && isChecked) {
            Analysis.sendEvent("click_long_review_filter", null)
        }
    }

    /**
     * The base class handles the sort first; updateFilter then rebuilds the query with the new
     * sorter.
     */
    override fun onSortChanged(newSort: Item) {
        super.onSortChanged(newSort)
        updateFilter()
    }

    /**
     * Seeds the state for viewType from the container's current filter, with every active filter
     * marked as checked. If no sort is set, the first listed sorter is used.
     */
    fun initFilter(viewType: ViewType, worksV1: BaseWorks) {
        val filterStateMap = mutableMapOf<Item, Boolean>()
        currentFilter.filters.forEach {
            filterStateMap[it] = true
        }
        val filterSorter = currentFilter.sort ?: sorterListData.first()
        filerStateMap[viewType] = FilterState(filterStateMap, filterSorter)
        this.worksV1 = worksV1
        onCommentViewPagerChanged(viewType, worksV1)
    }

    fun onCommentViewPagerChanged(viewType: ViewType, worksV1: BaseWorks) {
        val filterAndSorter = getFilterAndSorterByViewType(viewType)
        val allFilters = filterAndSorter[0]!!
        val allSorters = filterAndSorter[1]!!

        // 切换前的状态
        val filterStateMap = getFilterStateMapByType(viewType)
        val mutableFilter = filterStateMap.filterMap.keys.toList()
        val filterSorter = filterStateMap.sorter
        // Only the filters that were checked before the switch, used below to detect a change.
        val filterList = filterStateMap.filterMap.filter {
            it.value
        }.keys.toList()

        // 根据切换后的状态更新
        val newFilterMap = mutableMapOf<Item, Boolean>()
        allFilters.forEach {
            newFilterMap[it] = filterStateMap.isFilterChecked(it)
        }

        // A selected chapter forces the first sorter. For example, DISCUSSION saved with sorter
        // CHAPTER and chapterId 42 gets TIME, so hasChange becomes true.
        val newFilterSorter = when (viewType) {
            ViewType.DISCUSSION -> if (chapterId != 0) allSorters.first() else filterStateMap.sorter
            ViewType.ANNOTATION -> if (annotationChapterId != 0) allSorters.first() else filterStateMap.sorter
            else -> filterStateMap.sorter
        }

        val newFilterState = FilterState(newFilterMap, newFilterSorter)
        // Checked sets are compared both ways with containsAll, so the order of entries does not
        // matter, but any added or removed filter counts as a change.
        val hasChange = newFilterSorter != filterSorter ||
            !filterList.containsAll(newFilterState.getCheckedFilterList()) ||
            !newFilterState.getCheckedFilterList().containsAll(filterList)

        // Must be set before updateFilterList and updateFilter, because both read viewType to
        // choose lists and chapter scope.
        this.viewType = viewType
        updateFilterList(
            allFilters,
            allSorters
        ) {
            newFilterState.isFilterChecked(it) || newFilterState.isSorterChecked(it)
        }

        // The query is rebuilt only on a real change, so switching back to an unchanged tab emits
        // nothing.
        if (hasChange) {
            updateFilter()
        }
        when (viewType) {
            ViewType.DISCUSSION -> showChapterCheckedText(worksV1.isColumnOrSerial())
            ViewType.ANNOTATION -> {
                if (annotationChapterId == 0) {
                    // The label is reset only while no annotation chapter is chosen; otherwise it
                    // keeps the picked title.
                    getChapterCheckText().text = "全部"
                }
                showChapterCheckedText(worksV1.isColumnOrSerial())
            }
            ViewType.REVIEW -> showChapterCheckedText(false)
            else -> {}
        }
    }

    /**
     * Starts from a default filter for worksId, adds the chapter of the current type, then sets
     * each query param from the checked state.
     */
    private fun updateFilter() {
        val filter = CommentFilter.createDefault()
            .edit()
            .id(worksId)
            .apply {
                when (viewType) {
                    ViewType.DISCUSSION -> chapterId(chapterId)
                    ViewType.ANNOTATION -> chapterId(annotationChapterId)
                    else -> {}
                }
            }
        // With no current state, nothing is emitted.
        val filterState = getCurrentFilterState() ?: return

        // Checked filters set their query value and unchecked ones remove their key, so stale
        // params from a default never survive.
        filterState.filterMap.forEach { (key, checked) ->
            if (checked) {
                filter.replaceQueryParam(key.queryKey, key.key)
            } else {
                filter.removeQueryParam(key.queryKey)
            }
        }

        filter.sort(filterState.sorter)

        onFilterChanged(filter.build())
    }

    /**
     * Key 0 holds filters and key 1 holds sorters. Types not listed here get empty lists.
     */
    private fun getFilterAndSorterByViewType(viewType: ViewType): Map<Int, List<Item>> {
        var allFilters = emptyList<Item>()
        var allSorters = emptyList<Item>()
        when (viewType) {
            ViewType.DISCUSSION -> {
                allFilters = listOf(FilterItem.MINE.item)
                allSorters = listOf(FilterItem.TIME.item, FilterItem.SCORE.item, FilterItem.CHAPTER.item)
            }
            ViewType.ANNOTATION -> {
                allFilters = listOf(FilterItem.MINE.item)
                allSorters = listOf(FilterItem.SCORE.item, FilterItem.TIME.item, FilterItem.CHAPTER.item)
            }
            ViewType.REVIEW -> {
                allFilters = listOf(FilterItem.MINE.item, FilterItem.LONG.item)
                allSorters = listOf(FilterItem.SCORE.item, FilterItem.TIME.item)
            }
            ViewType.COMPETITION_REVIEW -> {
                allFilters = listOf(FilterItem.MINE.item, FilterItem.COMPETITION.item)
                allSorters = listOf(FilterItem.SCORE.item, FilterItem.TIME.item)
            }
            else -> {}
        }
        return mapOf(
            0 to allFilters,
            1 to allSorters
        )
    }

    override fun onFilterChanged(newFilter: CommentFilter) {
        val edit = newFilter.edit()
        // Review tabs query by works without a chapter. Discussion and annotation drop the works
        // id and keep the chapter set by updateFilter.
        if (viewType == ViewType.REVIEW || viewType == ViewType.COMPETITION_REVIEW) {
            edit?.id(worksId)
            edit?.removeChapterId()
        } else {
            edit?.removeId()
        }

        val changedFilter = edit.build()
        super.onFilterChanged(changedFilter)

        // Each filter of the current list is saved as checked or not, according to the container's
        // filter after super applied it.
        val filterStateMap = mutableMapOf<Item, Boolean>()
        val checkedFilters = currentFilter.filters

        filterListData.forEach {
            filterStateMap[it] = it in checkedFilters
        }
        val filterSorter = currentFilter.sort ?: sorterListData.first()
        filerStateMap[viewType] = FilterState(filterStateMap, filterSorter)
    }

    private fun getFilterStateMapByType(viewType: ViewType): FilterState {
        // An unseen type starts with nothing checked and its first sorter.
        return filerStateMap[viewType]
            ?: FilterState(emptyMap(), getFilterAndSorterByViewType(viewType)[1]!!.first())
    }

    override fun setChapterCheckedText(indicatedTextView: IndicatedTextView) {
        super.setChapterCheckedText(indicatedTextView)
        indicatedTextView.text = "全部"
        indicatedTextView.isChecked = false
        indicatedTextView.showStateIndicator(R.drawable.ic_expand_down_arrow, R.drawable.ic_expand_up_arrow)
        indicatedTextView.setOnClickListener {
            BottomTocFragment(
                chapterId = if (viewType == ViewType.ANNOTATION) annotationChapterId else chapterId,
                item = tocList,
                callBack = object : BottomListFragment.OnItemClickCallBack<TocItem> {
                    override fun onItemClick(item: TocItem) {
                        when (viewType) {
                            ViewType.DISCUSSION -> chapterId = item.packageId
                            ViewType.ANNOTATION -> annotationChapterId = item.packageId
                            else -> {}
                        }

                        // The field is updated first so updateFilter sends the new chapter. The
                        // re-run then applies the forced first sorter.
                        updateFilter()
                        indicatedTextView.text = item.title
                        worksV1?.let {
                            onCommentViewPagerChanged(viewType, it)
                        }
                    }
                }
            ).bindArgument(BottomTocFragment.KEY_WORKS_ID, worksId).show(indicatedTextView)
        }
    }

    override fun wrapPopItem(filterItem: Item, popupItem: PopupItem): PopupItem {
        val bean = super.wrapPopItem(filterItem, popupItem)
        // Disabled only for the CHAPTER sort while a chapter is selected; for example, DISCUSSION
        // with chapterId 42 grays it out.
        val enable = !(
            filterItem.value == FilterItem.CHAPTER.item.value &&
                (
                    (viewType == ViewType.DISCUSSION && chapterId != 0) ||
                        (viewType == ViewType.ANNOTATION && annotationChapterId != 0)
                    )
            )
        if (!enable) {
            bean.textColor = R.attr.gray50_dddddd
            // A disabled entry only closes the popup, so choosing it cannot change the sort.
            bean.listener = View.OnClickListener { disMissPopWindos() }
        }
        return bean
    }
}
