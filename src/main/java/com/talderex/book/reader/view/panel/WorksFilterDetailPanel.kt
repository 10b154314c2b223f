/*
 * Hosts a drop-down store filter panel with selectable grids for price kind, word-count range and
 * writing progress, plus a coloured summary banner. setContainer reads the container's current
 * filter, builds the option grids and wires their check listeners into the panel's fields.
 * showPanel then resyncs those fields from the filter, swaps the price option set between the
 * original-page and ebook lists, and re-checks the matching items. Each check change refreshes the
 * banner. Confirm copies the fields into an edited copy of the filter and hands it back through
 * onFilterChanged, while restore only re-checks the first item of each grid.
 */
package com.talderex.book.reader.view.panel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.gridlayout.widget.GridLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.WorksListType
import com.talderex.book.reader.databinding.PanelWorksFilterPriceBinding
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.entity.WordCountRange
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.fragment.StoreSearchFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.WorksFilterContainer
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.BaseFilterView
import com.talderex.book.reader.view.IndicatedTextView
import com.google.android.flexbox.FlexboxLayout

/**
 * Each option grid keeps its selection through a check listener that writes the chosen item's view
 * tag into one of the fields below.
 */
class WorksFilterDetailPanel : LinearLayout, BaseFilterView.FilterPanel<WorksFilterContainer> {

    private var mContainer: WorksFilterContainer? = null
    private var mIsPromotionOnly: Boolean = false
    private var mNeedWorksTypeFilter: Boolean = false
    private var mTag: Tag? = null
    private var mWordCountRange: WordCountRange? = null
    /**
     * Holds the numeric code from the second element of a PRICE_KIND pair, not a position;
     * priceIndex holds the matching position, or -1 when the code is not in the current set.
     */
    private var mPriceKind: Int = -1
    /**
     * Holds a position in WRITING_PROGRESS_TYPES, because progress items are tagged with their own
     * index; -1 means nothing has been chosen.
     */
    private var mWritingProgress: Int = -1
    private var mWorksTypeCheckedIndex: Int = -1
    private var priceIndex: Int = -1

    companion object {
        /**
         * Ordered from largest range to smallest; Int.MAX_VALUE leaves the 500000+ range open at
         * the top, and the (0, 0) entry is the item that restore and the no-selection fallback
         * check.
         */
        private val FILTER_OPTIONS: Array<WordCountRange> = arrayOf(
                WordCountRange(0, 0),
                WordCountRange(500000, Int.MAX_VALUE),
                WordCountRange(300000, 500000),
                WordCountRange(150000, 300000),
                WordCountRange(80000, 150000),
                WordCountRange(0, 80000)
        )

        private val PRICE_KIND_ORIGIN = arrayOf(
                Pair(Res.getString(R.string.filter_all), -1),
                Pair(Res.getString(R.string.filter_price_free), 1),
                Pair(Res.getString(R.string.filter_price_pay), 104),
                Pair(Res.getString(R.string.filter_price_vip_free), 102)
        )

        private val PRICE_KIND_EBOOK = arrayOf(
                Pair(Res.getString(R.string.filter_all), -1),
                Pair(Res.getString(R.string.filter_price_free), 1),
                Pair(Res.getString(R.string.filter_price_promotion), 100),
                Pair(Res.getString(R.string.filter_price_rebate), 101),
                Pair(Res.getString(R.string.filter_price_vip_free), 102)
        )

        private val WRITING_PROGRESS_TYPES = arrayOf(
                Res.getString(R.string.filter_all),
                Res.getString(R.string.filter_progress_writing),
                Res.getString(R.string.filter_progress_finish)
        )

        /**
         * Lives in the companion, so every panel instance shares it; updateStateByFilter switches
         * it between the two sets each time a panel is shown.
         */
        private var PRICE_KIND = PRICE_KIND_ORIGIN

        /**
         * Linear search of the current set for a pair whose code matches; for example, code 104 in
         * PRICE_KIND_ORIGIN gives 2, and a code found only in the ebook set, such as 100, gives
         * -1.
         */
        fun getPriceIndex(mPriceKind: Int): Int {
            for (i in PRICE_KIND.indices) {
                if (PRICE_KIND[i].second == mPriceKind) {
                    return i
                }
            }
            return -1
        }
    }

    /**
     * Inflating with this as parent attaches the layout at construction, so every binding view
     * exists before the constructor body and setContainer run.
     */
    private val binding = PanelWorksFilterPriceBinding.inflate(inflator(), this)

    @kotlin.jvm.JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        setBackgroundColor(Color.TRANSPARENT)
        orientation = VERTICAL
        ViewUtils.of(this).heightMatchParent().commit()
        binding.titlePriceKind.setText(R.string.filter_title_price_kind)
        binding.titleWordCount.setText(R.string.filter_word_count)
        binding.btnRestore.setOnClickListener { onRestoreBtnClicked() }
        binding.btnConfirm.setOnClickListener { onConfirmBtnClicked() }
    }

    /**
     * Builds the grids only when the container has a current filter. It adds items without
     * clearing the grids first. The price grid is built from whichever PRICE_KIND set is current
     * at that moment.
     */
    override fun setContainer(container: WorksFilterContainer?) {
        mContainer = container
        val filter = container?.currentFilter
        filter?.let {
            mIsPromotionOnly = filter.isPromotionOnly
            mWordCountRange = filter.wordCountRange
            mNeedWorksTypeFilter = filter.worksListType == WorksListType.SEARCH

            updateBanner()
            initPriceKindGroup(binding.priceKindGroupContainer, PRICE_KIND)

            initWordCountGroup(binding.wordCountLevelContainer, FILTER_OPTIONS)

            updateWorksFinishedType()
            binding.titleWritingProgress?.setText(R.string.filter_title_works_progress)
            initWorksFinishedTypeGroup(binding.progressContainer, WRITING_PROGRESS_TYPES)
        }
    }

    private fun updateWorksFinishedType() {
        // The progress section can show only on tag lists or original store pages, and even there
        // only when showProgress is true.
        if (mContainer?.currentFilter?.worksListType == WorksListType.TAG || mContainer?.isCurrentStorePageOriginal == true) {
            ViewUtils.showIf(showProgress, binding.titleWritingProgress, binding.progressTypeGroup)
        } else {
            ViewUtils.showIf(false, binding.titleWritingProgress, binding.progressTypeGroup)
        }
    }

    /**
     * When showPriceFilter is false the whole price section is hidden, and no items or listener
     * are added.
     */
    private fun initPriceKindGroup(container: GridLayout?, types: Array<Pair<String, Int>>) {
        if (!showPriceFilter) {
            ViewUtils.gone(binding.containerPriceKind)
            return
        }

        for (i in types.indices) {
            addSimpleTextItemView(container, types[i].first, i, types[i].second)
        }

        binding.priceKindGroup.setOnChildCheckedChangeListener { checkedView, isChecked ->
            if (isChecked) {
                // The view tag is the pair's code, so the position is looked up again for the
                // banner and for later re-checking.
                mPriceKind = checkedView.tag as Int
                priceIndex = getPriceIndex(mPriceKind)
                updateBanner()
            }
        }
    }

    private fun initWordCountGroup(container: GridLayout?, options: Array<WordCountRange>) {
        if (!showUnit) {
            binding.wordCountGroup.gone()
            binding.titleWordCount.gone()
            return
        }

        for (i in options.indices) {
            addWordCountItemView(container, options[i], i)
        }

        binding.wordCountGroup.setOnChildCheckedChangeListener { checkedView, isChecked ->
            if (isChecked) {
                // The tag is the WordCountRange object itself, so the field takes the exact
                // instance from FILTER_OPTIONS.
                mWordCountRange = checkedView.tag as WordCountRange
                updateBanner()
            }
        }
    }

    private fun initWorksFinishedTypeGroup(container: GridLayout?, types: Array<String>) {
        for (i in types.indices) {
            addSimpleTextItemView(container, types[i], i, i)
        }

        binding.progressTypeGroup.setOnChildCheckedChangeListener { checkedView, isChecked ->
            if (isChecked) {
                mWritingProgress = checkedView.tag as Int
                updateBanner()
            }
        }
    }

    /**
     * The two sets differ in size (4 original, 5 ebook), so the child count shows which set built
     * the grid; for example, showing an original page while 5 ebook items are present clears them
     * and adds the 4 original items.
     */
    private fun updatePriceTags() {
        // Rebuild the price items when their count matches the other page's option set
        if ((mContainer != null && mContainer!!.isCurrentStorePageOriginal && binding.priceKindGroupContainer.childCount == PRICE_KIND_EBOOK.size) ||
                ((mContainer == null || !mContainer!!.isCurrentStorePageOriginal) && binding.priceKindGroupContainer.childCount == PRICE_KIND_ORIGIN.size)) {
            binding.priceKindGroupContainer.removeAllViews()
            initPriceKindGroup(binding.priceKindGroupContainer, PRICE_KIND)
        }
    }

    /**
     * Must run before updatePriceTags and updateCheckItem in showPanel, because it chooses
     * PRICE_KIND and recomputes priceIndex, and both later steps rely on them.
     */
    fun updateStateByFilter() {
        val currentFilter = mContainer?.currentFilter
        currentFilter?.let {
            if (!currentFilter.hasTags()) {
                mTag = null
            }
            if (!currentFilter.hasCheckWritingProgress()) {
                mWritingProgress = -1
            }

            // A null container counts as not original, which picks the ebook set; updatePriceTags
            // uses the same rule.
            PRICE_KIND = if (mContainer != null && mContainer!!.isCurrentStorePageOriginal) PRICE_KIND_ORIGIN else PRICE_KIND_EBOOK
            mPriceKind = currentFilter.priceKind
            priceIndex = getPriceIndex(mPriceKind)
        }
    }

    private fun updateCheckItem() {
        if (binding.wordCountGroup.checkedChildId == View.NO_ID) {
            // -1: nothing selected
            checkFirstRadioItem(binding.wordCountLevelContainer)
        }
        // Progress falls back to its first item either when nothing is checked or when
        // updateStateByFilter has reset mWritingProgress to -1 because the filter has no
        // writing-progress check.
        if (binding.progressTypeGroup.checkedChildId == View.NO_ID || mWritingProgress == -1) {
            checkFirstRadioItem(binding.progressContainer)
        }
        if (binding.worksTypeGroup.checkedChildId == View.NO_ID || mWorksTypeCheckedIndex == -1) {
            checkFirstRadioItem(binding.worksTypeContainer)
        }
        // A priceIndex of -1 passes the upper-bound test, and getChildAt(-1) returns null, so no
        // price item is checked in that case.
        checkRadioItem(binding.priceKindGroupContainer, priceIndex)
        // The banner is redrawn at the end, so it reflects the state after the fallbacks.
        updateBanner()
    }

    private fun checkFirstRadioItem(viewGroup: ViewGroup?) {
        (viewGroup?.getChildAt(0) as? IndicatedTextView)?.setChecked(true)
    }

    private fun checkRadioItem(viewGroup: ViewGroup?, index: Int) {
        // Only an index past the end is logged and skipped here; a null group has a count of 0, so
        // any index of 0 or more is also logged.
        if (index >= (viewGroup?.childCount ?: 0)) {
            Logger.e("", ArrayIndexOutOfBoundsException())
            return
        }

        (viewGroup?.getChildAt(index) as? IndicatedTextView)?.setChecked(true)
    }

    /**
     * Only resets which items are checked; the container's filter stays as it is until confirm.
     */
    fun onRestoreBtnClicked() {
        checkFirstRadioItem(binding.wordCountLevelContainer)
        checkFirstRadioItem(binding.worksTypeContainer)
        checkFirstRadioItem(binding.priceKindGroupContainer)
        checkFirstRadioItem(binding.progressContainer)
    }

    fun onConfirmBtnClicked() {
        if (mContainer == null) {
            return
        }

        var priceKind = mPriceKind
        // The remapping depends on which set is active: with the ebook set, 2, 3 and 4 become 100,
        // 101 and 102, and with the original set only 3 becomes 102; any other value passes
        // through unchanged.
        if (PRICE_KIND == PRICE_KIND_EBOOK) {
            if (mPriceKind == 2) { priceKind = 100 }
            if (mPriceKind == 3) { priceKind = 101 }
            if (mPriceKind == 4) { priceKind = 102 }
        } else {
            if (mPriceKind == 3) { priceKind = 102 }
        }

        // Tags are written only when mTag is set, so the edited filter keeps its existing tags
        // otherwise; nothing changes if the current filter is null.
        val filter = mContainer?.currentFilter?.edit()
                ?.let { if (mTag != null) it.tags(mTag) else it }
                ?.priceKind(priceKind)
                ?.wordsCount(mWordCountRange)
                ?.writingProgress(mWritingProgress)
                ?.writeIsOriginal(mWorksTypeCheckedIndex)
                ?.build()

        filter?.let { mContainer?.onFilterChanged(it) }
    }

    private fun addWordCountItemView(container: GridLayout?, option: WordCountRange, index: Int) {
        val itemView = View.inflate(context, R.layout.item_filter_option, null) as IndicatedTextView

        itemView.text = option.convertToString()
        itemView.tag = option

        val columnCount = container?.columnCount ?: 1

        // Items fill the grid row by row; with 3 columns, index 4 goes to row 1, column 1, and
        // weight 1 with width 0 splits each row evenly.
        val layoutParams = GridLayout.LayoutParams(
                GridLayout.spec(index / columnCount),
                GridLayout.spec(index % columnCount, 1f)
        ).apply {
            bottomMargin = Res.getDimensionPixelSize(R.dimen.general_subview_vertical_padding_small)
            topMargin = Res.getDimensionPixelSize(R.dimen.general_subview_vertical_padding_small)
            leftMargin = Res.getDimensionPixelSize(R.dimen.general_subview_horizontal_padding_small)
            rightMargin = Res.getDimensionPixelSize(R.dimen.general_subview_horizontal_padding_small)
            width = 0
        }

        // Pre-checks the item whose range equals the one read from the filter, so the grid opens
        // on the current selection.
        if (option == mWordCountRange) {
            itemView.setChecked(true)
        }

        container?.addView(itemView, layoutParams)
    }

    /**
     * Unlike the grid helpers, items here wrap their text in a flexbox with a minimum width.
     */
    private fun addTagsItemView(container: FlexboxLayout, tag: Tag) {
        val itemView = View.inflate(context, R.layout.item_filter_option, null) as IndicatedTextView

        itemView.text = tag.name
        itemView.tag = tag


        val layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = Res.getDimensionPixelSize(R.dimen.general_subview_vertical_padding_small)
            topMargin = Res.getDimensionPixelSize(R.dimen.general_subview_vertical_padding_small)
            leftMargin = Res.getDimensionPixelSize(R.dimen.general_subview_horizontal_padding_small)
            rightMargin = Res.getDimensionPixelSize(R.dimen.general_subview_horizontal_padding_small)
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            minWidth = Res.getDimensionPixelSize(R.dimen.filter_button_min_width)
        }

        container.addView(itemView, layoutParams)
    }

    private fun addSimpleTextItemView(container: GridLayout?, type: String, index: Int, tag: Int) {
        val itemView = View.inflate(context, R.layout.item_filter_option, null) as IndicatedTextView

        itemView.text = type
        itemView.tag = tag

        val columnCount = container?.columnCount ?: 1

        val layoutParams = GridLayout.LayoutParams(
                GridLayout.spec(index / columnCount),
                GridLayout.spec(index % columnCount, 1f)
        ).apply {
            bottomMargin = Res.getDimensionPixelSize(R.dimen.general_subview_vertical_padding_small)
            topMargin = Res.getDimensionPixelSize(R.dimen.general_subview_vertical_padding_small)
            leftMargin = Res.getDimensionPixelSize(R.dimen.general_subview_horizontal_padding_small)
            rightMargin = Res.getDimensionPixelSize(R.dimen.general_subview_horizontal_padding_small)
            width = 0
        }

        // Inserting at the given index keeps child order equal to option order, which
        // checkFirstRadioItem and checkRadioItem rely on when they pick items by position.
        container?.addView(itemView, index, layoutParams)
    }

    /**
     * Joins the non-empty parts with a green " + " separator. A tag counts only when its id is not
     * -1. Price text is empty when priceIndex is out of range, although index 0 shows the "all"
     * label. Word count is empty when the range has no limit, and progress is empty when the
     * position is not above 0. With every part empty, the banner is hidden.
     */
    private fun updateBanner() {
        val darkenColor = this.getThemedColor(R.attr.green_n)

        val queryStr = " + "
        val queryColor = darkenColor

        val tagStr = if (mTag?.let { it.id != -1 } ?: false) mTag?.name else ""
        val priceKindStr = PRICE_KIND.getOrNull(priceIndex)?.first ?: ""
        val wordCountStr = mWordCountRange?.let {
            if (!it.hasWordCountLimit()) {
                ""
            } else {
                it.convertToString()
            }
        } ?: ""
        val writingProgress = if (mWritingProgress > 0) {
            WRITING_PROGRESS_TYPES[mWritingProgress]
        } else {
            ""
        }

        val banner = StringUtils.joinSkippingEmptyWithColor(queryStr, queryColor,
                tagStr,
                priceKindStr, wordCountStr,
                writingProgress
        )
        binding.priceBanner.setText(banner)

        ViewUtils.showIf(StringUtils.isNotEmpty(banner), binding.priceBanner)
    }

    /**
     * The order matters: the progress section's visibility, then state from the filter, then
     * rebuilding the price grid for the chosen set, and only then checking items, so the checks
     * land on the rebuilt views.
     */
    override fun showPanel() {
        EventBusUtils.post(StoreSearchFragment.ClearFocusAndHideKeyboardEvent())
        updateWorksFinishedType()
        updateStateByFilter()
        updatePriceTags()
        updateCheckItem()
        ViewUtils.visibleWithAnim(R.anim.push_top_in, this)
    }

    override fun hidePanel() {
        ViewUtils.invisibleWithAnim(R.anim.push_top_out, this)
    }

    /**
     * Read only while the grids are built, so these flags must be set before setContainer, or
     * before showPanel in the case of showProgress.
     */
    var showPriceFilter: Boolean = true

    var showUnit: Boolean = true

    var showProgress: Boolean = true

}
