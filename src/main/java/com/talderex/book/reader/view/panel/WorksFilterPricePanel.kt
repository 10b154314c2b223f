/*
 * Filter panel view that builds grids of checkable options for price kind, word count, writing
 * progress and works type. It holds the pending choices in fields until the confirm button turns
 * them into a new filter for the container. setContainer seeds the fields from the container's
 * current filter and fills the grids. showPanel later refreshes that state, swaps the price
 * options between the original and ebook label sets, and re-checks the matching items. Each
 * group's checked listener writes its field and redraws the summary banner. PRICE_KIND lives in
 * the companion object, so its current label set is shared by every instance of this panel.
 */
package com.talderex.book.reader.view.panel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import androidx.gridlayout.widget.GridLayout.spec
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.WorksListType
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.entity.WordCountRange
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.fragment.StoreSearchFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.WorksFilterContainer
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.BaseFilterView
import com.talderex.book.reader.view.CheckedGroup
import com.talderex.book.reader.view.CheckedTextView
import com.google.android.flexbox.FlexboxLayout

/**
 * Each choice stays in the fields below and is applied only by onConfirmBtnClicked; selecting
 * items alone never changes the container's filter.
 */
class WorksFilterPricePanel : LinearLayout, BaseFilterView.FilterPanel<WorksFilterContainer> {
    private var mContainer: WorksFilterContainer? = null
    private var mTag: Tag? = null
    private var mWordCountRange: WordCountRange? = null
    /**
     * Index into WRITING_PROGRESS_TYPES; -1 means no progress choice, and updateCheckItem then
     * falls back to the first item.
     */
    private var mWritingProgress = -1
    /**
     * Holds the checked price grid position after a click, but after updateStateByFilter it holds
     * the filter's own price kind value, which may be 100–102.
     */
    private var mPriceKind = -1
    private var mNeedWorksTypeFilter = false
    /**
     * Index into WORKS_TYPES, or -1 while nothing in that group is checked.
     */
    private var mWorksTypeCheckedIndex = -1
    /**
     * Position in the price grid that updateCheckItem checks and updateBanner labels.
     */
    private var priceIndex = 0
    private var mIsPromotionOnly = false
    private var isVipFilter = false

    /**
     * Must be set before setContainer and showPanel, because initPriceKindGroup and
     * convertPriceKindToIndex read isVipFilter when they run.
     */
    fun setVipFilter(vipFilter: Boolean): WorksFilterPricePanel {
        this.isVipFilter = vipFilter
        return this
    }

    /**
     * A null container or filter is stored, but the grids are then left empty. mWordCountRange is
     * assigned before initWordCountGroup so that the matching word count item is pre-checked while
     * it is added.
     */
    override fun setContainer(container: WorksFilterContainer?) {
        mContainer = container
        val currentFilter = container?.currentFilter ?: return

        mIsPromotionOnly = currentFilter.isPromotionOnly
        mWordCountRange = currentFilter.wordCountRange
        mNeedWorksTypeFilter = currentFilter.worksListType == WorksListType.SEARCH
        updateBanner()
        // Uses whichever label set PRICE_KIND holds at this moment; updatePriceTags rebuilds the
        // grid later if showPanel switches the set.
        initPriceKindGroup(findViewById(R.id.price_kind_group_container), PRICE_KIND)
        initWordCountGroup(findViewById(R.id.word_count_level_container), FILTER_OPTIONS)
        updateWorksFinishedType()
        findViewById<TextView>(R.id.title_writing_progress)?.run {
            setText(R.string.filter_title_works_progress)
        }
        initWorksFinishedTypeGroup(findViewById(R.id.progress_container), WRITING_PROGRESS_TYPES)
        initWorksTypeGroup()

    }

    /**
     * Progress rows are always shown for TAG and SEARCH lists; for other lists they are shown only
     * when the store page is original, and hidden when the container is null.
     */
    private fun updateWorksFinishedType() {
        val showWorksProgress: Boolean = if (mContainer?.currentFilter?.worksListType == WorksListType.TAG  ||
                mContainer?.currentFilter?.worksListType == WorksListType.SEARCH)
            true
        else
            mContainer?.isCurrentStorePageOriginal ?: false
        ViewUtils.showIf(showWorksProgress, findViewById<TextView>(R.id.title_writing_progress),
                findViewById<CheckedGroup>(R.id.progress_type_group))
    }

    /**
     * The works type rows exist only for SEARCH lists. Choosing item 1 shows the progress rows.
     * Any other item hides them and clears mWritingProgress, so, for example, picking item 2 sends
     * a progress of -1 on confirm.
     */
    private fun initWorksTypeGroup() {
        ViewUtils.showIf(mNeedWorksTypeFilter,
                findViewById(R.id.title_works_type),
                findViewById(R.id.works_type_group),
                findViewById(R.id.works_type_divider)
        )
        if (mNeedWorksTypeFilter) {
            val types = WORKS_TYPES
            val container: GridLayout? = findViewById(R.id.works_type_container)
            findViewById<TextView>(R.id.title_works_type)?.let {
                it.setText(R.string.filter_title_works_type)
            }
            for (i in types.indices) {
                addSimpleTextItemView(container, types[i], i)
            }
            findViewById<CheckedGroup>(R.id.works_type_group)?.setOnChildCheckedChangeListener { checkedView, isChecked ->

                if (isChecked) {
                    // The tag is the Int position set by addSimpleTextItemView.
                    val index = checkedView.tag as Int
                    val showWordsProgress = index == 1
                    if (!showWordsProgress) {
                        mWritingProgress = -1
                    }
                    findViewById<CheckedGroup>(R.id.progress_type_group).showIf(showWordsProgress)
                    findViewById<TextView>(R.id.title_writing_progress).showIf(showWordsProgress)
                    findViewById<View>(R.id.filter_divider).showIf(showWordsProgress)
                    mWorksTypeCheckedIndex = index
                } else
                    mWorksTypeCheckedIndex = -1
                updateBanner()

            }

        }

    }

    /**
     * In VIP mode the whole price section is hidden and no items are added. The grid then has no
     * children, so checkRadioItem only logs.
     */
    private fun initPriceKindGroup(container: GridLayout?, types: Array<String>) {
        if (isVipFilter) {
            ViewUtils.gone(findViewById<LinearLayout>(R.id.container_price_kind))
            return
        }
        for (i in types.indices) {
            addSimpleTextItemView(container, types[i], i)
        }
        findViewById<CheckedGroup>(R.id.price_kind_group)?.setOnChildCheckedChangeListener { checkedView, isChecked ->
            if (isChecked) {
                val index = checkedView.tag as Int
                mPriceKind = index
                // A grid position 0–4 is never 100–102, so convertPriceKindToIndex returns it
                // unchanged unless VIP mode forces the last index.
                priceIndex = convertPriceKindToIndex(index, isVipFilter)
                updateBanner()
            }

        }
    }

    private fun initWordCountGroup(container: GridLayout?, options: Array<WordCountRange>) {
        for (i in options.indices) {
            addWordCountItemView(container, options[i], i)
        }
        findViewById<CheckedGroup>(R.id.word_count_group)?.setOnChildCheckedChangeListener { checkedView, isChecked ->
            if (isChecked) {
                // Word count items carry their WordCountRange object as the tag, not a position.
                mWordCountRange = checkedView.tag as WordCountRange
                updateBanner()
            }

        }
    }

    private fun initWorksFinishedTypeGroup(container: GridLayout?, types: Array<String>) {
        for (i in types.indices) {
            addSimpleTextItemView(container, types[i], i)
        }
        findViewById<CheckedGroup>(R.id.progress_type_group)?.setOnChildCheckedChangeListener { checkedView, isChecked ->
            if (isChecked) {
                val progressIndex = checkedView.tag as Int
                mWritingProgress = progressIndex
                updateBanner()
            }
        }
    }

    /**
     * All three constructors repeat the same setup: inflate the layout into this view, stack it
     * vertically, fill the height, and wire the restore and confirm buttons.
     */
    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.panel_works_filter_price, this)
        setBackgroundColor(Color.TRANSPARENT)
        orientation = VERTICAL
        ViewUtils.of(this).heightMatchParent().commit()
        findViewById<TextView>(R.id.title_price_kind)?.setText(R.string.filter_title_price_kind)
        findViewById<TextView>(R.id.title_word_count)?.setText(R.string.filter_word_count)
        findViewById<TextView>(R.id.btn_restore)?.setOnClickListener {
            onRestoreBtnClicked()
        }
        findViewById<TextView>(R.id.btn_confirm)?.setOnClickListener {
            onConfirmBtnClicked()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.panel_works_filter_price, this)
        setBackgroundColor(Color.TRANSPARENT)
        orientation = VERTICAL
        ViewUtils.of(this).heightMatchParent().commit()
        findViewById<TextView>(R.id.title_price_kind)?.setText(R.string.filter_title_price_kind)
        findViewById<TextView>(R.id.title_word_count)?.setText(R.string.filter_word_count)
        findViewById<TextView>(R.id.btn_restore)?.setOnClickListener {
            onRestoreBtnClicked()
        }
        findViewById<TextView>(R.id.btn_confirm)?.setOnClickListener {
            onConfirmBtnClicked()
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        View.inflate(context, R.layout.panel_works_filter_price, this)
        setBackgroundColor(Color.TRANSPARENT)
        orientation = VERTICAL
        ViewUtils.of(this).heightMatchParent().commit()
        findViewById<TextView>(R.id.title_price_kind)?.setText(R.string.filter_title_price_kind)
        findViewById<TextView>(R.id.title_word_count)?.setText(R.string.filter_word_count)
        findViewById<TextView>(R.id.btn_restore)?.setOnClickListener {
            onRestoreBtnClicked()
        }
        findViewById<TextView>(R.id.btn_confirm)?.setOnClickListener {
            onConfirmBtnClicked()
        }
    }

    // Rebuilds the price kind items only when the grid still holds the other page's options.
    private fun updatePriceTags() {
        // Example: on an original page the grid is rebuilt only if it still has 5 children, the
        // size of PRICE_KIND_EBOOK. It then gets the 4 labels of PRICE_KIND_ORIGIN, which
        // updateStateByFilter must already have put into PRICE_KIND. An empty VIP grid matches
        // neither size and stays empty.
        if (mContainer?.isCurrentStorePageOriginal == true) {
            if (findViewById<GridLayout>(R.id.price_kind_group_container)?.childCount != PRICE_KIND_EBOOK.size) {
                return
            }
        } else {
            if (findViewById<GridLayout>(R.id.price_kind_group_container)?.childCount != PRICE_KIND_ORIGIN.size) {
                return
            }
        }
        // removeAllViews comes first because initPriceKindGroup only appends items.
        findViewById<GridLayout>(R.id.price_kind_group_container)?.removeAllViews()
        initPriceKindGroup(findViewById(R.id.price_kind_group_container), PRICE_KIND)
    }

    /**
     * Switches the shared PRICE_KIND by page type before converting the price, because
     * convertPriceKindToIndex compares against PRICE_KIND. Example: on an ebook page, a filter
     * price kind of 101 gives priceIndex 3.
     */
    fun updateStateByFilter() {
        val currentFilter = mContainer?.currentFilter ?: return

        if (!currentFilter.hasTags()) {
            mTag = null
        }
        if (!currentFilter.hasCheckWritingProgress()) {
            mWritingProgress = -1
        }
        PRICE_KIND = if (mContainer?.isCurrentStorePageOriginal == true) PRICE_KIND_ORIGIN else PRICE_KIND_EBOOK
        mPriceKind = currentFilter.priceKind
        priceIndex = convertPriceKindToIndex(mPriceKind, isVipFilter)
    }

    /**
     * Groups with nothing checked, or whose field is -1, fall back to their first item. The price
     * grid instead checks priceIndex, which is computed from the filter.
     */
    private fun updateCheckItem() {
        if (findViewById<CheckedGroup>(R.id.word_count_group)?.checkedChildId == View.NO_ID) {
            checkFirstRadioItem(findViewById<GridLayout>(R.id.word_count_level_container))
        }

        if (findViewById<CheckedGroup>(R.id.progress_type_group)?.checkedChildId == View.NO_ID
                || mWritingProgress == -1) {
            checkFirstRadioItem(findViewById<GridLayout>(R.id.progress_container))
        }
        if (findViewById<CheckedGroup>(R.id.works_type_group)?.checkedChildId == View.NO_ID
                || mWorksTypeCheckedIndex == -1) {
            checkFirstRadioItem(findViewById<GridLayout>(R.id.works_type_container))
        }
        checkRadioItem(findViewById<GridLayout>(R.id.price_kind_group_container), priceIndex)
        updateBanner()
    }

    /**
     * An index past the last child is logged and nothing is checked. A negative index makes
     * getChildAt return null, so the cast fails and nothing changes either.
     */
    private fun checkRadioItem(viewGroup: ViewGroup?, index: Int) {
        if (index >= (viewGroup?.childCount ?: 0)) {
            Logger.e("", ArrayIndexOutOfBoundsException())
            return
        }
        (viewGroup?.getChildAt(index) as? CheckedTextView)?.isChecked = true
    }

    private fun checkFirstRadioItem(viewGroup: ViewGroup?) {
        (viewGroup?.getChildAt(0) as? CheckedTextView)?.isChecked = true
    }

    /**
     * Only re-checks the first item of each grid on screen; nothing reaches the container until
     * confirm is pressed.
     */
    fun onRestoreBtnClicked() {
        checkFirstRadioItem(findViewById<GridLayout>(R.id.word_count_level_container))
        checkFirstRadioItem(findViewById<GridLayout>(R.id.works_type_container))
        checkFirstRadioItem(findViewById<GridLayout>(R.id.price_kind_group_container))
        checkFirstRadioItem(findViewById<GridLayout>(R.id.progress_container))
    }

    fun onConfirmBtnClicked() {
        val _container = mContainer ?: return

        // Map the selected item index to the price kind value sent with the filter.
        var priceKind = mPriceKind
        // Grid positions map back to request values. On ebook pages, items 2, 3 and 4 become 100,
        // 101 and 102. On original pages, item 3 becomes 102. Example: the rebate item on an ebook
        // page sends 101. Other positions, and values already copied from the filter, pass through
        // unchanged.
        if (PRICE_KIND == PRICE_KIND_EBOOK) {
            if (mPriceKind == 2) {
                priceKind = 100
            }
            if (mPriceKind == 3) {
                priceKind = 101
            }
            if (mPriceKind == 4) {
                priceKind = 102
            }
        } else {
            if (mPriceKind == 3) {
                priceKind = 102
            }
        }
        // Without a current filter nothing is sent.
        val currentFilter = _container.currentFilter ?: return
        val newFilter = currentFilter.edit()
                .let { if (mTag != null) it.tags(mTag) else it }
                .priceKind(priceKind)
                .wordsCount(mWordCountRange)
                .writingProgress(mWritingProgress)
                .writeIsOriginal(mWorksTypeCheckedIndex)
                .build()
        // isPublication is true only when the third works type item, index 2, is checked.
        newFilter.isPublication = mWorksTypeCheckedIndex == 2
        _container.onFilterChanged(newFilter)

    }

    /**
     * Items fill the grid row by row. With columnCount 3, index 4 lands at row 1, column 1. A zero
     * width plus column weight 1 makes the columns share the row width equally.
     */
    private fun addWordCountItemView(container: GridLayout?, option: WordCountRange, index: Int) {
        val itemView = View.inflate(context, R.layout.item_filter_option, null) as CheckedTextView

        itemView.text = option.convertToString()
        itemView.tag = option
        val columnCount = container?.columnCount ?: 1
        val params = GridLayout.LayoutParams(
                spec(index / columnCount),
                spec(index % columnCount, 1f)
        )
        params.bottomMargin = Res.getDimensionPixelSize(R.dimen.general_subview_vertical_padding_small)
        params.topMargin = Res.getDimensionPixelSize(R.dimen.general_subview_vertical_padding_small)
        params.leftMargin = Res.getDimensionPixelSize(R.dimen.general_subview_horizontal_padding_small)
        params.rightMargin = Res.getDimensionPixelSize(R.dimen.general_subview_horizontal_padding_small)
        params.width = 0
        // Pre-checks the option equal to the filter's range, so the word count group reopens on
        // the previous choice.
        if (option == mWordCountRange) {
            itemView.isChecked = true
        }
        container?.addView(itemView, params)
    }

    /**
     * Builds a wrap-content chip for a tag with a minimum width, carrying the Tag object as its
     * view tag.
     */
    private fun addTagsItemView(container: FlexboxLayout, tag: Tag) {
        val itemView = View.inflate(context, R.layout.item_filter_option, null) as CheckedTextView
        itemView.text = tag.name
        itemView.tag = tag
        val params = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.bottomMargin = Res.getDimensionPixelSize(R.dimen.general_subview_vertical_padding_small)
        params.topMargin = Res.getDimensionPixelSize(R.dimen.general_subview_vertical_padding_small)
        params.leftMargin = Res.getDimensionPixelSize(R.dimen.general_subview_horizontal_padding_small)
        params.rightMargin = Res.getDimensionPixelSize(R.dimen.general_subview_horizontal_padding_small)
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.minWidth = Res.getDimensionPixelSize(R.dimen.filter_button_min_width)
        container.addView(itemView, params)
    }

    private fun addSimpleTextItemView(container: GridLayout?, type: String, index: Int) {
        val itemView = View.inflate(context, R.layout.item_filter_option, null) as CheckedTextView
        itemView.text = type
        itemView.tag = index
        val columnCount = container?.columnCount ?: 1
        val params = GridLayout.LayoutParams(
                spec(index / columnCount),
                spec(index % columnCount, 1f)
        )
        params.bottomMargin = Res.getDimensionPixelSize(R.dimen.general_subview_vertical_padding_small)
        params.topMargin = Res.getDimensionPixelSize(R.dimen.general_subview_vertical_padding_small)
        params.leftMargin = Res.getDimensionPixelSize(R.dimen.general_subview_horizontal_padding_small)
        params.rightMargin = Res.getDimensionPixelSize(R.dimen.general_subview_horizontal_padding_small)
        params.width = 0
        // Adding at position index keeps child order equal to array order, which checkRadioItem
        // and checkFirstRadioItem rely on when they pick children by position.
        container?.addView(itemView, index, params)
    }

    /**
     * Collects the label of every non-default choice and joins them with " + " in the theme's
     * green. Index 0 ("all"), a tag id of -1, a range without a limit and -1 values all contribute
     * empty strings, which are skipped. Example: works type 1 plus progress 2 shows those two
     * labels joined by " + ".
     */
    private fun updateBanner() {
        val greenColor = getThemedColor(R.attr.green_n)
        val banner = StringUtils.joinSkippingEmptyWithColor(" + ", greenColor,
                if (mWorksTypeCheckedIndex > 0) WORKS_TYPES[mWorksTypeCheckedIndex] else "",
                if (mTag != null && mTag!!.id != -1) mTag!!.name else "",
                if (priceIndex > 0) PRICE_KIND.getOrElse(priceIndex) { "" } else "",
                if (mWordCountRange != null && mWordCountRange!!.hasWordCountLimit()) mWordCountRange!!.convertToString() else "",
                if (mWritingProgress > 0) WRITING_PROGRESS_TYPES[mWritingProgress] else ""
        )
        findViewById<TextView>(R.id.price_banner)?.text = banner
        // The banner is hidden whenever every part is empty.
        ViewUtils.showIf(StringUtils.isNotEmpty(banner), findViewById<TextView>(R.id.price_banner))
    }


    /**
     * The order matters. updateStateByFilter sets PRICE_KIND and priceIndex, updatePriceTags needs
     * that PRICE_KIND to pick the right grid, and updateCheckItem then checks priceIndex in the
     * rebuilt grid.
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

    companion object {
        /**
         * The first entry, (0, 0), sits at position 0, which checkFirstRadioItem and the restore
         * button select. The remaining ranges run from the largest counts to the smallest.
         */
        private val FILTER_OPTIONS = arrayOf(
                WordCountRange(0, 0),
                WordCountRange(500000, Int.MAX_VALUE),
                WordCountRange(300000, 500000),
                WordCountRange(150000, 300000),
                WordCountRange(80000, 150000),
                WordCountRange(0, 80000))
        private val PRICE_KIND_ORIGIN = arrayOf<String>(
                Res.getString(R.string.filter_all),
                Res.getString(R.string.filter_price_free),
                Res.getString(R.string.filter_price_pay),
                Res.getString(R.string.filter_price_vip_free)
        )
        /**
         * A mutable companion field, so switching it for one panel switches it for every panel. It
         * starts as the original list until updateStateByFilter runs.
         */
        private var PRICE_KIND = PRICE_KIND_ORIGIN

        private val PRICE_KIND_EBOOK = arrayOf<String>(
                Res.getString(R.string.filter_all),
                Res.getString(R.string.filter_price_free),
                Res.getString(R.string.filter_price_promotion),
                Res.getString(R.string.filter_price_rebate),
                Res.getString(R.string.filter_price_vip_free)
        )
        private val WRITING_PROGRESS_TYPES = arrayOf(
                Res.getString(R.string.filter_all),
                Res.getString(R.string.filter_progress_writing),
                Res.getString(R.string.filter_progress_finish)
        )

        private val WORKS_TYPES: Array<String> = arrayOf(
                Res.getString(R.string.filter_all),
                Res.getString(R.string.filter_works_type_column),
                Res.getString(R.string.filter_works_type_ebook)
        )

        /**
         * Reverses the mapping in onConfirmBtnClicked, comparing PRICE_KIND by identity against
         * the two arrays. Example: on an ebook page 100 becomes 2; on an original page 102 becomes
         * 3. Any other value comes back unchanged. VIP mode overrides everything with the last
         * position, 4 for ebook and 3 for original.
         */
        private fun convertPriceKindToIndex(priceKind: Int, isVipFilter: Boolean): Int {
            var priceKind = priceKind
            if ((priceKind == 100
                    || priceKind == 101
                    || priceKind == 102)
                    && PRICE_KIND === PRICE_KIND_EBOOK) {
                when (priceKind) {
                    100 -> priceKind =
                            2
                    101 -> priceKind =
                            3
                    102 -> priceKind =
                            4
                }
            } else if (priceKind == 102 && PRICE_KIND === PRICE_KIND_ORIGIN) {
                priceKind = 3
            }
            if (isVipFilter) {
                priceKind = if (PRICE_KIND === PRICE_KIND_EBOOK) 4 else 3
            }
            return priceKind
        }
    }
}
