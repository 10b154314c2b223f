/*
 * Filter-and-sort bar for a comment list that keeps one CommentFilter, held by the container, in
 * step with the comment tab being shown. A host sets worksId, calls initFilter once with the first
 * tab, then calls onCommentViewPagerChanged on each tab switch. Each tab swaps the allowed filter
 * and sort items, rewrites any choice the tab does not offer, and pushes the result through
 * onFilterChanged. Clicks in either panel build a new filter from the container's current one and
 * also go through onFilterChanged, which adds or drops the works id and remembers the last filter
 * per tab. Button labels are refreshed after each change.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.RadioGroup

import com.talderex.book.reader.R
import com.talderex.book.reader.constant.FilterItem
import com.talderex.book.reader.helper.BaseFilter
import com.talderex.book.reader.helper.CommentFilter
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.view.panel.FilterSortPanel

class CommentFilterView : BaseFilterView<CommentFilter> {
    private var inited: Boolean = false
    private var filterList: List<FilterItem.Item> = emptyList()
    private var sorterList: List<FilterItem.Item> = emptyList()
    private var viewType = ViewType.REVIEW
    /**
     * One slot per ViewType ordinal, with five entries for the five enum constants. Each slot
     * holds the filter last applied while that tab was shown, so returning to a tab can skip
     * re-applying an unchanged filter.
     */
    private val lastFilterArr = mutableListOf<BaseFilter?>(null, null, null, null, null)
    private var worksId: Int = 0

    private lateinit var filterBtn: IndicatedTextView
    private lateinit var sortBtn: IndicatedTextView

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Reads the filter from the container and throws IllegalStateException until setContainer has
     * supplied one, so every currentFilter access below depends on that call coming first.
     */
    override fun getCurrentFilter(): CommentFilter = (mContainer
                ?: throw IllegalStateException(StringUtils.format("%s.setContainer() must be called", this::class.java.simpleName)))
                .currentFilter as CommentFilter

    override fun initButtons() {
        filterBtn = createButton("筛选", Panel.Filter)
        sortBtn = createButton("排序", Panel.SORT)
        addButtons(filterBtn, sortBtn)
    }

    /**
     * Fluent setter that must run before filters change, so that filters built on REVIEW and
     * COMPETITION_REVIEW tabs carry this id.
     */
    fun worksId(worksId: Int): CommentFilterView {
        this.worksId = worksId
        return this
    }

    /**
     * Applies the tab rules first, then selects ALL and marks the current sort. inited is set only
     * afterwards, so onFilterChanged calls made during this setup record state but do not reach
     * super.onFilterChanged.
     */
    fun initFilter(viewType: ViewType, filterList: List<FilterItem.Item>, sorterList: List<FilterItem.Item>) {
        this.filterList = filterList
        this.sorterList = sorterList
        onCommentViewPagerChanged(viewType)

        filterPanel!!.selectItem(FilterItem.ALL.item)
        currentFilter.sort?.let { sortPanel!!.selectItem(it) }

        inited = true
        updateButtonText()
    }

    /**
     * Each branch replaces both item lists with the tab's choices. It then either rewrites a
     * choice the tab lacks or re-sends the current filter if that differs from the one stored for
     * the tab. LONG_REVIEW changes nothing here but still refreshes the panels.
     */
    fun onCommentViewPagerChanged(viewType: ViewType) {
        this.viewType = viewType

        when (viewType) {
            ViewType.REVIEW -> {
                filterList = listOf(FilterItem.ALL.item, FilterItem.MINE.item)
                sorterList = listOf(FilterItem.SCORE.item, FilterItem.TIME.item)

                // sorter only
                if (currentFilter.sort?.key == FilterItem.CHAPTER.item.key) {
                    onFilterChanged(currentFilter.edit().sort(FilterItem.SCORE.item).build())
                    sortPanel!!.selectItem(FilterItem.SCORE.item)
                } else if (lastFilterArr[ViewType.REVIEW.ordinal] != currentFilter) {
                    onFilterChanged(currentFilter)
                }
            }
            ViewType.COMPETITION_REVIEW -> {
                filterList = listOf(FilterItem.ALL.item, FilterItem.MINE.item, FilterItem.COMPETITION.item)
                sorterList = listOf(FilterItem.SCORE.item, FilterItem.TIME.item)

                if (currentFilter.sort?.key == FilterItem.CHAPTER.item.key) {
                    onFilterChanged(currentFilter.edit().sort(FilterItem.SCORE.item).build())
                    sortPanel!!.selectItem(FilterItem.SCORE.item)
                } else if (lastFilterArr[ViewType.COMPETITION_REVIEW.ordinal] != currentFilter) {
                    onFilterChanged(currentFilter)
                }
            }
            ViewType.DISCUSSION -> {
                filterList = listOf(FilterItem.ALL.item, FilterItem.MINE.item)
                sorterList = listOf(FilterItem.TIME.item, FilterItem.CHAPTER.item)

                // Discussion offers neither the competition filter nor score order. Both are
                // corrected in one builder, so a single onFilterChanged call covers both changes.
                if (currentFilter.filter?.key == FilterItem.COMPETITION.item.key
                        || currentFilter.sort?.key == FilterItem.SCORE.key) {
                    val builder = currentFilter.edit()
                    if (currentFilter.filter?.key == FilterItem.COMPETITION.item.key) {
                        builder.filter(FilterItem.ALL.item)
                        filterPanel!!.selectItem(FilterItem.ALL.item)
                    }
                    if (currentFilter.sort?.key == FilterItem.SCORE.key) {
                        builder.sort(FilterItem.TIME.item)
                        sortPanel!!.selectItem(FilterItem.TIME.item)
                    }
                    onFilterChanged(builder.build())
                } else if (lastFilterArr[ViewType.DISCUSSION.ordinal] != currentFilter) {
                    onFilterChanged(currentFilter)
                }
            }
            ViewType.ANNOTATION -> {
                filterList = listOf(FilterItem.ALL.item, FilterItem.MINE.item)
                sorterList = listOf(FilterItem.SCORE.item, FilterItem.TIME.item, FilterItem.CHAPTER.item)
                // Annotations offer every sort but not the competition filter, which falls back to
                // ALL.
                if (currentFilter.filter?.key == FilterItem.COMPETITION.item.key) {
                    onFilterChanged(currentFilter.edit().filter(FilterItem.ALL.item).build())
                    filterPanel!!.selectItem(FilterItem.ALL.item)
                } else if (lastFilterArr[ViewType.ANNOTATION.ordinal] != currentFilter) {
                    onFilterChanged(currentFilter)
                }
            }
            else -> {
            }
        }
        // Both panels are nullable properties, so the lists are pushed only when a panel exists.
        // Hiding any open panel keeps it from showing the old items.
        if (filterPanel != null) {
            filterPanel!!.reInitSortItemList(filterList)
        }
        if (sortPanel != null) {
            sortPanel!!.reInitSortItemList(sorterList)
        }
        hideOpeningPanel()
    }

    /**
     * Review tabs scope the filter to worksId, while other tabs strip it; a filter built on the
     * review tab loses its id when sent from the discussion tab. A null newFilter gives a null
     * builder and is passed on as null.
     */
    override fun onFilterChanged(newFilter: CommentFilter?) {
        val builder = newFilter?.edit()
        if (viewType == ViewType.REVIEW || viewType == ViewType.COMPETITION_REVIEW) {
            builder?.id(worksId)
        } else {
            builder?.removeId()
        }
        if (inited) {
            super.onFilterChanged(builder?.build())
        }
        // Stores the container's filter after the change so the next tab switch can compare
        // against it.
        lastFilterArr[viewType.ordinal] = currentFilter
        updateButtonText()
    }

    /**
     * The filter button maps to the filter panel; any other value, including null, gets the sort
     * panel.
     */
    override fun createPanel(panel: Panel?): FilterPanel<*> {
        return when (panel) {
            Panel.Filter -> filterPanel as FilterPanel<out BaseFilter>
            else -> sortPanel as FilterPanel<out BaseFilter>
        }
    }

    /**
     * Built when the view is constructed, before initFilter supplies the lists; its items are
     * replaced later through reInitSortItemList.
     */
    private var filterPanel: FilterSortPanel<*>? = FilterSortPanel<CommentFilterView>(context).setSortItemList(filterList)
            .setPanelListener(object : FilterSortPanel.PanelListener {
                override fun onSortItemClick(item: View) {
                    // Each panel item carries its FilterItem.Item as the view tag. The id set here
                    // is then kept or removed by onFilterChanged according to the tab.
                    val filter = mContainer?.currentFilter?.edit()?.id(worksId)?.filter(item?.tag as FilterItem.Item)?.build()
                    onFilterChanged(filter)
                }

                override fun beforeShowPanel(filterSortPanel: FilterSortPanel<*>, radioGroup: RadioGroup) {}
            })
    private var sortPanel: FilterSortPanel<*>? = FilterSortPanel<CommentFilterView>(context).setSortItemList(sorterList)
            .setPanelListener(object : FilterSortPanel.PanelListener {
                override fun onSortItemClick(item: View) {
                    // Same path as the filter panel, but replaces the sort instead of the filter.
                    val filter = mContainer?.currentFilter?.edit()?.id(worksId)?.sort(item?.tag as FilterItem.Item)?.build()
                    onFilterChanged(filter)
                }

                override fun beforeShowPanel(filterSortPanel: FilterSortPanel<*>, radioGroup: RadioGroup) {

                }
            })

    /**
     * Adds a highlighted "(1)" to the filter button whenever a filter other than ALL is active.
     * The sort button shows the chosen sort's value, and with no sort set it keeps its old label.
     */
    private fun updateButtonText() {
        if (currentFilter.filter != null && FilterItem.ALL.key != currentFilter.filter?.key) {
            filterBtn.text = RichText()
                    .append(R.string.filter)
                    .appendWithSpans("(1)", ForegroundColorSpan(Res.getColor(R.color.blue_n))
                    )
        } else {
            filterBtn.setText(str(R.string.filter))
        }
        currentFilter.sort?.let { sortBtn.text = it.value }
    }

    /**
     * Ordinals index lastFilterArr, so adding a constant needs a matching slot there.
     */
    enum class ViewType {
        REVIEW, COMPETITION_REVIEW, DISCUSSION, ANNOTATION, LONG_REVIEW
    }
}
