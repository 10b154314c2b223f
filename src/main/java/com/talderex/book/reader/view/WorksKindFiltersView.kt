/*
 * Builds a filter panel for works: a sort row in its own container, plus a vertical list of tag
 * rows for root kinds, parent and sub kinds, and price ranges. Each row is a TagsData, and all
 * rows are shown through one MultiTypeAdapter over a shared list. Taps update the view's selection
 * state (sort, price state, root, parent and child tags, price range). onFilterChange turns that
 * state into a WorksFilter based on the host's current filter and passes it on through debounce.
 * setRootKinds lays out the sort, kind and price rows in that order, and rows are found for
 * replacement by the type of their first tag.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.FilterItem
import com.talderex.book.reader.databinding.ViewWorksKindFilterBinding
import com.talderex.book.reader.entity.PriceRange
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.entity.WorksKind
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.debounce
import com.talderex.book.reader.extension.disableTouchTheft
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.Debouncable
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.helper.FilterContainer
import com.talderex.book.reader.helper.WorksFilter
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.viewbinder.WorksFilterTagsViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class WorksKindFiltersView : FrameLayout, FilterContainer<WorksFilter>,
    Debouncable {
    /**
     * State field required by the Debouncable interface, through which the debounce call in
     * onFilterChange is made.
     */
    override var _lastDebounceJob: Job? = null
    private val binding = ViewWorksKindFilterBinding.inflate(inflator, this, true)

    /**
     * This same list instance backs the adapter below, so every add, set or remove here must be
     * followed by a notify call for the rows on screen to match.
     */
    internal val tagsDataItems = CopyOnWriteArrayList<TagsData>()
    private val adapter = MultiTypeAdapter(tagsDataItems)

    /**
     * Three root-kind labels; initRootKind gives them ids -1, 0 and 1 by position.
     */
    private val WORKS_TYPES_ALL = arrayOf(Res.getString(R.string.filter_all), "原创", Res.getString(R.string.filter_works_type_ebook))

    var mContainer: FilterContainer<WorksFilter>? = null

    /**
     * Price sort state from the sort row: 0 means no price sort, 1 descending, 2 ascending.
     * initSort passes it to the price tag as extra when the row is rebuilt.
     */
    internal var priceState = 0
    /**
     * Selected kind at each depth; onFilterChange adds the id of each one that is set, and sends
     * -1 when all three are null.
     */
    internal var rootTag: Tag? = null
    internal var parentTag: Tag? = null
    internal var childTag: Tag? = null

    /**
     * Null until initSort defaults it to the first sort of its list, and null again when the price
     * toggle goes back to 0.
     */
    internal var mSort: FilterItem.Item? = null

    var priceRange: PriceRange? = null

    /**
     * Built on first access, which happens in the constructor when the binder is registered; the
     * sort row then reuses the same instance.
     */
    internal val onChangeListener: HighlightTagsContainerView.OnChangeListener by lazy {
        WorksKindFiltersViewOnChangeListenerClosure2x1(this)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Fills the parent's width and wraps its content height.
        params {
            heightWrapContent()
            widthMatchParent()
        }
        disableTouchTheft()

        adapter.register(TagsData::class.java, WorksFilterTagsViewBinder(onChangeListener))
        // The default LinearLayoutManager stacks the tag rows vertically.
        binding.tagsContainer.layoutManager = LinearLayoutManager(context)
        binding.tagsContainer.adapter = adapter
    }

    internal fun initSort(rootId: Int) {
        // Root 0 gets six sorts including LIB, root -1 gets five, and any other root gets seven
        // including PRICE_ASC and BOOK_RATING.
        val sorts = when (rootId) {
            0 -> {
                listOf(
                    FilterItem.COMPREHENSIVE.item,
                    FilterItem.HOT.item,
                    FilterItem.LIB.item,
                    FilterItem.NEW.item,
                    FilterItem.SALES.item,
                    FilterItem.RATING.item
                )
            }

            -1 -> {
                listOf(
                    FilterItem.COMPREHENSIVE.item,
                    FilterItem.HOT.item,
                    FilterItem.NEW.item,
                    FilterItem.SALES.item,
                    FilterItem.RATING.item
                )
            }

            else -> {
                listOf(
                    FilterItem.COMPREHENSIVE.item,
                    FilterItem.HOT.item,
                    FilterItem.NEW.item,
                    FilterItem.PRICE_ASC.item,
                    FilterItem.SALES.item,
                    FilterItem.RATING.item,
                    FilterItem.BOOK_RATING.item
                )
            }
        }
        // Clears any earlier sort row so that repeated calls leave only one.
        binding.subWorksFilter.removeAllViews()
        val view = HighlightTagsContainerView(context).apply {
            // Maps the price toggle state to a sort and sends a new filter right away.
            onCheckPrice = {
                priceState = it
                when (it) {
                    0 -> {
                        mSort = null
                    }

                    1 -> {
                        mSort = FilterItem.PRICE_DESC.item
                    }

                    2 -> {
                        mSort = FilterItem.PRICE_ASC.item
                    }
                }
                onFilterChange()
            }


            onChange = onChangeListener
        }
        var currentCheckedTagId = 0
        val tags = sorts.mapIndexed { i, item ->
            Tag().apply {
                // The id is the position in sorts, which the checked-id lookup below depends on.
                id = i
                name = item.value
                data = item
                type = "sort"
                title = item.value

                when (item.key) {
                    FilterItem.BOOK_RATING.key -> {
                        // 豆瓣高分
                        title = RichText()
                            .appendIcon(IconFontSpan(R.drawable.ic_v_douban)
                                .useOriginalColor()
                                .ratio(1f)
                                .setDrawOnCenter(true)
                                .paddingRight(5.dp))
                            .append("豆瓣高分")
                    }
                    FilterItem.PRICE_ASC.key -> {
                        // 价格
                        title = RichText().append("价格")
                        // Passes the current price state to the row through extra.
                        extra = priceState
                    }
                    FilterItem.HOT.key -> {
                        // 最热
                        title = "最热"
                    }
                    FilterItem.SALES.key -> {
                        // 畅销
                        title = "畅销"
                    }
                    FilterItem.RATING.key -> {
                        // 好评
                        title = "好评"
                    }
                    FilterItem.LIB.key -> {
                        // 收藏
                        title = "收藏"
                    }
                    FilterItem.NEW.key -> {
                        // Root 1 gets the first label; every other root gets the second.
                        title = if (rootId == 1) {
                            // 新上架
                            "新上架"
                        } else {
                            // 最近更新
                            "最近更新"
                        }
                    }
                }
            }
        }

        // Worked case: setRootKinds() with the default root 1 and no sort yet picks COMPREHENSIVE
        // at index 0, so the row checks tag "0". A sort that is not in this list, such as
        // PRICE_DESC, gives index -1.
        if (mSort == null) {
            mSort = sorts.firstOrNull()
        }
        val checkedSort = mSort
        if (checkedSort != null) {
            currentCheckedTagId = sorts.indexOfFirst { it.value == checkedSort.value }
            view.currentCheckedTagId = currentCheckedTagId.toString()
        }
        view.tags = tags

        view.mTop = 10
        binding.subWorksFilter.addView(view)
        binding.filterContainer.showIf(true)
    }

    /**
     * Drops null or empty rows. Index -1 appends; any other index inserts at that position and
     * must lie within 0..size, or the list throws. The whole list is redrawn.
     */
    fun addTags(tagsData: TagsData?, index: Int = -1) {
        if (tagsData == null) return
        if (tagsData.list.isEmpty()) return
        if (index != -1) {
            tagsDataItems.add(index, tagsData)
        } else {
            tagsDataItems.add(tagsData)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Replaces the row whose first tag has the same type as the new row's first tag, or appends
     * when none matches; initPrice relies on this so repeated calls keep one price row.
     */
    fun insertOrUpdateTags(tagsData: TagsData) {
        val index =
            tagsDataItems.indexOfFirst { it.list.firstOrNull()?.type == tagsData.list.firstOrNull()?.type }
        if (index == -1) {
            addTags(tagsData)
        } else {
            tagsDataItems[index] = tagsData
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds a row of kind tags. The checked id comes from checkId, but an existing parentTag
     * overrides it.
     */
    fun addKind(types: List<WorksKind>, checkId: Int = -1, index: Int = 0) {
        val tags = types.map {
            Tag().apply {
                id = it.id
                name = it.name
                type = "kind"
                data = it
            }
        }
        val tagsData = TagsData(tags)
        if (checkId != -1) {
            tagsData.currentCheckedTagId = checkId.toString()
        }
        parentTag?.let {
            tagsData.currentCheckedTagId = it.id.toString()
        }
        tagsData.listener = object : HighlightTagsContainerView.OnChangeListener {

            override fun onChange(tag: Tag) {
                // Tapping the current parent again does nothing. Tapping the id -1 entry while a
                // parent is set makes it the parent, clears the child, sends a filter and removes
                // the sub-kind row. With no parent set, every tap, -1 included, goes to
                // onParentKindClick.
                if (parentTag != null && (parentTag?.id == tag.id || tag.id == -1)) {
                    if (tag.id == -1) {
                        childTag = null
                        parentTag = tag
                        onFilterChange()
                        removeSubKind()
                    }
                    return
                }
                onParentKindClick(tag)
            }
        }
        insertOrUpdateTagsData(tagsData, index)
    }

    internal fun onParentKindClick(tag: Tag) {
        // Selection is updated before the async block starts, so a filter built in the meantime
        // already sees the new parent and no child.
        parentTag = tag
        childTag = null
        doAsync(block = WorksKindFiltersViewOnParentKindClickClosure(tag, this))
    }

    /**
     * Replaces a row with the same first-tag type in place and redraws only that item; otherwise
     * inserts at index through addTags.
     */
    fun insertOrUpdateTagsData(tagsData: TagsData, index: Int) {
        val innerIndex =
            tagsDataItems.indexOfFirst { it.list.firstOrNull()?.type == tagsData.list.firstOrNull()?.type }
        if (innerIndex != -1) {
            tagsDataItems[innerIndex] = tagsData
            adapter.notifyItemChanged(innerIndex)
            return
        }
        addTags(tagsData, index)
    }

    fun insertOrUpdateSubKind(tagsData: TagsData, index: Int) {
        val innerIndex =
            tagsDataItems.indexOfFirst { it.isSubKind && tagsData.isSubKind }
        if (innerIndex != -1) {
            tagsDataItems[innerIndex] = tagsData
            adapter.notifyDataSetChanged()
            return
        }
        addTags(tagsData, index)
    }

    /**
     * Removes only the first sub-kind row, if there is one.
     */
    fun removeSubKind() {
        val innerIndex =
            tagsDataItems.indexOfFirst { it.isSubKind }
        if (innerIndex != -1) {
            tagsDataItems.removeAt(innerIndex)
            adapter.notifyItemRemoved(innerIndex)
        }
    }

    /**
     * Removes the first row whose first tag has this type; empty rows never match.
     */
    fun removeByType(type: String) {
        val innerIndex =
            tagsDataItems.indexOfFirst { it.list.firstOrNull()?.type == type }
        if (innerIndex != -1) {
            tagsDataItems.removeAt(innerIndex)
            adapter.notifyItemRemoved(innerIndex)
        }
    }

    fun initParentKind(rootId: Int) {
        doAsync(block = WorksKindFiltersViewInitParentKindClosure(rootId, this))
    }

    fun initRootKind() {
        val tags = arrayListOf<Tag>().also {
            WORKS_TYPES_ALL.forEachIndexed { i, workType ->
                it.add(Tag().apply {
                    // Positions 0..2 become ids -1, 0 and 1, so the first entry carries -1, the
                    // same value onFilterChange sends when no kind is chosen.
                    id = i - 1
                    name = workType
                    data = workType
                    type = "original_publication"
                })
            }
        }
        val tagsData = TagsData(tags).also {
            it.currentCheckedTagId = "all"
        }
        addTags(tagsData)
    }

    fun initPrice() {
        // Six ranges that leave no whole number uncovered, with the last one open up to
        // Int.MAX_VALUE; each tag id is its position in this list.
        val prices = listOf(
            PriceRange(0, 99, false),
            PriceRange(100, 599, false),
            PriceRange(600, 999, false),
            PriceRange(1000, 1999, false),
            PriceRange(2000, 4999, false),
            PriceRange(5000, Int.MAX_VALUE, false)
        )
        val tags = prices.mapIndexed { i, priceRange ->
            Tag().apply {
                name = priceRange.convertToString().toString()
                id = i
                type = "price"
                data = priceRange
            }
        }

        val tagsData = TagsData(tags).also {
            it.currentCheckedTagId = "all"
        }

        // A stored range checks the tag with equal min and max, so 600..999 gives "2"; a range not
        // in the list gives "-1".
        if (priceRange != null) {
            tagsData.currentCheckedTagId =
                prices.indexOfFirst { it.maxPrice == priceRange?.maxPrice && it.minPrice == priceRange?.minPrice }
                    .toString()
        }

        insertOrUpdateTags(tagsData)
    }


    fun onFilterChange() {
        // The filter is built now from the host's current filter, so a later state change only
        // affects a later call.
        val filter = currentFilter
            .edit()
            .sort(mSort)
            .also {
                // kinds is called for root, parent and child in that order, once for each that is
                // set.
                rootTag?.id?.let { _id ->
                    it.kinds(_id)
                }
                parentTag?.id?.let { _id ->
                    it.kinds(_id)
                }
                childTag?.id?.let { _id ->
                    it.kinds(_id)
                }
            }
            .priceRange(priceRange)
            .also {
                if (childTag == null && parentTag == null && rootTag == null) {
                    it.kinds(-1)
                }
            }
            .build()

        // Only delivery to the host goes through debounce, with a 500 ms window on a
        // main-dispatcher scope; the filter itself is already fixed.
        debounce(500, CoroutineScope(Dispatchers.Main)) {
            mContainer?.onFilterChanged(filter)
        }
    }

    /**
     * Sorts are chosen by the first root. More than one root shows the root-kind row instead of
     * loading parent kinds, and the price row comes last. An empty list makes first() throw
     * NoSuchElementException.
     */
    fun setRootKinds(root_kinds: List<Int> = listOf(1)) {
        initSort(root_kinds.first())
        if (root_kinds.size > 1) {
            initRootKind()
        } else {
            initParentKind(root_kinds.first())
        }
        initPrice()
    }

    override fun getCurrentFilter(): WorksFilter {
        // Without a host, a fresh default filter is used as the base.
        return mContainer?.currentFilter ?: WorksFilter.createDefault()
    }

    /**
     * Sets the host that both receives new filters and supplies the base filter.
     */
    fun filterContainer(container: FilterContainer<WorksFilter>) {
        mContainer = container
    }

    override fun onFilterChanged(newFilter: WorksFilter) {

    }

}
