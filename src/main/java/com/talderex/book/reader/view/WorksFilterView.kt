/*
 * Shows a filter bar for works lists with kind, filter and sort buttons, each opening a panel
 * built in createPanel. A container must be attached through filterContainer before currentFilter
 * is read, because getCurrentFilter throws without one, and getMeta and isCurrentStorePageOriginal
 * cast it to WorksFilterContainer. Each incoming filter has its sort normalized in
 * onFilterChanged, is passed to the base class, and then drives the button labels through
 * updateButtonText.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.FilterItem
import com.talderex.book.reader.entity.WorksListMeta
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.helper.FilterContainer
import com.talderex.book.reader.helper.WorksFilter
import com.talderex.book.reader.helper.WorksFilterContainer
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.panel.FilterSortPanel
import com.talderex.book.reader.view.panel.WorksFilterDetailPanel

class WorksFilterView : BaseFilterView<WorksFilter>, WorksFilterContainer {
    var mCategoryBtn: IndicatedTextView? = null
    var mFilterBtn: IndicatedTextView? = null
    var mSortingBtn: IndicatedTextView? = null

    /**
     * These flags are read only in createPanel, where they are inverted into the detail panel's
     * show flags, so they must be set before that panel is created.
     */
    var hideUnit = false
    var hideProgress = false
    var hidePriceFilter = false

    constructor(context: Context) : super(context) {
        disableForceDark()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        disableForceDark()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        disableForceDark()
    }

    /**
     * The buttons are added in kind, filter, sort order; updateButtonText replaces the filter and
     * sort labels, and replaces the kind label only when a kind is set.
     */
    override fun initButtons() {
        mCategoryBtn = createButton("种类", Panel.KIND)
        mFilterBtn = createButton("筛选", Panel.Filter)
        mSortingBtn = createButton("排序", Panel.SORT)

        addButtons(mCategoryBtn, mFilterBtn, mSortingBtn)
    }

    override fun filterContainer(container: FilterContainer<WorksFilter>): BaseFilterView<WorksFilter> {
        super.filterContainer(container)

        // Refreshes the labels right away so they match the container's current filter instead of
        // the placeholders.
        updateButtonText()

        return this
    }

    override fun getCurrentFilter(): WorksFilter {
            mContainer ?: throw IllegalStateException(StringUtils.format("%s.setContainer() must be called", javaClass.simpleName))

            return mContainer.currentFilter!! ?: WorksFilter.createDefault()
        }

    fun hideKindBtn() {
        ViewUtils.gone(mCategoryBtn)
    }

    override fun onFilterChanged(newFilter: WorksFilter) {
        var filter = newFilter

        val sort = filter.worksListSort
        val sortItemWithoutWorksType = filter.listSortItemWithoutWorksType

        // Fall back to the first available sort item when the current one doesn't fit
        if (sortItemWithoutWorksType.contains(sort) == false) {
            // For example, if the allowed list is [A, B] and the sort is C, the filter is rebuilt
            // with A; the list is expected to be non-empty.
            filter = filter.edit().sort(sortItemWithoutWorksType[0]).build()
        }

        super.onFilterChanged(filter)

        // Runs after the base call so the labels show the normalized filter, not the raw one.
        updateButtonText()
    }

    override fun getMeta(): WorksListMeta? {
        return (mContainer as WorksFilterContainer).getMeta()
    }

    override fun isCurrentStorePageOriginal(): Boolean {
        // The result is true when either the store page or the filter's own kind is original.
        return (mContainer as WorksFilterContainer).isCurrentStorePageOriginal() ||
                currentFilter.isWorkKindOriginal()
    }

    /**
     * Builds the kind panel ahead of time and keeps it hidden until it is shown.
     */
    override fun preloadPanels() {
        (getOrCreatePanel(Panel.KIND) as? View)?.visibility = View.GONE
    }

    override fun createPanel(panel: Panel): FilterPanel<*> {
        when (panel) {
            Panel.KIND -> return WorksFilterKindPanel(context)
            Panel.Filter -> return WorksFilterDetailPanel(context).apply {
                showPriceFilter = !hidePriceFilter
                showUnit = !hideUnit
                showProgress = !hideProgress
            }
            // The sort list passed here is only the starting one; beforeShowPanel reloads it on
            // every show because the allowed sorts depend on the filter at that moment.
            Panel.SORT -> return FilterSortPanel<WorksFilterView>(context)
                    .setSortItemList(currentFilter.listSortItemWithoutWorksType)
                    .setPanelListener(object : FilterSortPanel.PanelListener {
                        override fun beforeShowPanel(panel: FilterSortPanel<*>, radioGroup: RadioGroup) {
                            panel?.setSortItemList(currentFilter.listSortItemWithoutWorksType)
                            panel?.initSelectionView()

                            // The radio button whose tag equals the current sort is checked, and
                            // clearCheck runs first so an earlier choice does not stay selected.
                            mContainer.currentFilter!!.worksListSort?.let { sort ->
                                val button = radioGroup?.findViewWithTag<RadioButton>(sort)
                                button?.let {
                                    radioGroup.clearCheck()
                                    button.isChecked = true
                                }
                            }
                        }

                        override fun onSortItemClick(view: View) {
                            mContainer ?: return

                            val item = view?.tag as? FilterItem.Item

                            // Clicks go through onFilterChanged, so a chosen sort gets the same
                            // fallback check and label refresh; a tag that is not a
                            // FilterItem.Item yields a null sort.
                            onFilterChanged(currentFilter.edit().sort(item).build())
                        }
                    })

            else -> throw IllegalArgumentException(StringUtils.format("Unknown panel %s", panel))
        }
    }

    private fun updateButtonText() {
        val currentFilter = currentFilter

        val kind = currentFilter.worksKind
        if (kind != null) {
            // A non-empty altName is preferred over name; when no kind is set, the kind button is
            // hidden instead.
            mCategoryBtn!!.text = if (StringUtils.isNotEmpty(kind.altName)) kind.altName else kind.name;
            setButtonVisible(Panel.KIND, true)
        } else {
            setButtonVisible(Panel.KIND, false)
        }

        // Counts active filter groups: price limit, works type, word count and writing progress,
        // at most four. With a price limit and a word count limit set, the label becomes "筛选 (2)"
        // with " (2)" in blue.
        var filterNumber = 0

        currentFilter.getPriceRange(false)?.let { range ->
            if (range.hasPriceLimit()) {
                filterNumber++
            }
        }

        // Works type counts only for filters that are not audio.
        if (currentFilter.hasSetWorksType() && !currentFilter.isAudio) {
            filterNumber++
        }

        currentFilter.wordCountRange?.let { range ->
            if (range.hasWordCountLimit()) {
                filterNumber++
            }
        }

        if (currentFilter.hasCheckWritingProgress()) {
            filterNumber++
        }

        mFilterBtn!!.text = RichText.buildUpon("筛选")
                .appendWithSpansIf(filterNumber > 0, StringUtils.format(" (%d)", filterNumber),
                        ForegroundColorSpan(Res.getColor(R.color.day_selectable_text_blue)))

        // The sort button shows the value of the current sort item.
        mSortingBtn!!.text = currentFilter.worksListSort.value
    }
}
