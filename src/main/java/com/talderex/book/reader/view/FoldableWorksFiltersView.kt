/*
 * Builds a stack of tag-row filter groups for a works list and turns the user's picks into a new
 * WorksFilter. The groups are work type, sort, price, word count, kind and sub-kind, and VIP.
 * Setting tagsList drives the build: it reads the filter of the container registered through
 * filterContainer, fills tagsDataItems and shows them through a MultiTypeAdapter in a
 * RecyclerView, while the sort row goes into a separate view group. Choices are kept in the
 * m-prefixed fields plus parentTag, childTag, priceState, isFinished and vipIndex. Tag listeners
 * update them and call onConfirmBtnClicked, which debounces and sends an edited copy of the
 * container's filter back. filterContainer must be called first; otherwise currentFilter falls
 * back to a default filter and confirming does nothing.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.FilterItem
import com.talderex.book.reader.constant.WorksListType
import com.talderex.book.reader.databinding.ViewFoldableFilterBinding
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.entity.WordCountRange
import com.talderex.book.reader.entity.WorksKind
import com.talderex.book.reader.extension.Debouncable
import com.talderex.book.reader.extension.debounce
import com.talderex.book.reader.extension.disableTouchTheft
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.helper.FilterContainer
import com.talderex.book.reader.helper.WorksFilter
import com.talderex.book.reader.repo.BaseWorksKindManager
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.viewbinder.WorksFilterTagsViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class FoldableWorksFiltersView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), FilterContainer<WorksFilter>, Debouncable {
    /**
     * Required by Debouncable; the debounce call in onConfirmBtnClicked relies on it.
     */
    override var _lastDebounceJob: Job? = null
    /**
     * The layout is inflated straight into this view, and the also block gives this view full
     * width and wrap-content height.
     */
    private val binding: ViewFoldableFilterBinding = ViewFoldableFilterBinding.inflate(inflator(), this, true)
        .also {
            params {
                heightWrapContent()
                widthMatchParent()
            }
        }
    /**
     * Every change to tagsDataItems reassigns the adapter's items and then notifies, so the list
     * and the adapter stay in step.
     */
    internal val adapter: MultiTypeAdapter = MultiTypeAdapter()
    private var mContainer: FilterContainer<WorksFilter>? = null
    /**
     * Rows in display order. A row is found either by the type of its first tag
     * (insertOrUpdateTagsData, removeByType) or by its isSubKind flag (insertOrUpdateSubKind,
     * removeSubKind).
     */
    internal val tagsDataItems: MutableList<TagsData> = mutableListOf()
    /**
     * Passed to writeIsOriginal when confirming. At -1, initWorkType chooses the checked entry
     * from the filter instead.
     */
    internal var mWorksTypeCheckedIndex = -1
    internal var mTag: Tag? = null
    internal var mWordCountRange: WordCountRange? = null
    /**
     * Index into PRICE_KIND, not a price code. The default 0 selects the first entry, whose code
     * is -1.
     */
    internal var mPriceKind = 0
    internal var mSort: FilterItem.Item? = null
    /**
     * At -1 it is left out of the built filter. initWorkType checks entry kinds + 1, so -1 checks
     * entry "0".
     */
    internal var kinds = -1
    /**
     * Captured once from currentFilter.worksListId on the first tagsList assignment. It serves as
     * the fallback id when a parent or child kind has a negative id.
     */
    internal var rootListId = -1
    /**
     * Kind chosen in the kind row. Cleared together with childTag when a tag with id -1 is picked.
     */
    internal var parentTag: Tag? = null
    internal var childTag: Tag? = null
    private var sortItems: List<FilterItem.Item>? = null
    /**
     * Null is treated as false by initSort.
     */
    var forcePublication: Boolean? = null
    /**
     * Price sort state: 0 means no price sort, 1 means PRICE_DESC and 2 means PRICE_ASC.
     */
    internal var priceState = 0
    /**
     * Mirrors the writing-progress checkbox and is passed to isFinished when confirming.
     */
    private var isFinished: Boolean = false

    /**
     * Holds the price options last chosen by initPrice for this view. onConfirmBtnClicked reads
     * mPriceKind as an index into this array.
     */
    private var PRICE_KIND: Array<Pair<String, Int>> = PRICE_KIND_ORIGIN

    var isVipFilter = false
        set(isVipFilter) {
            field = isVipFilter
        }

    var parentKindId: Int = -1

    /**
     * The order of calls matters: the sort data and the work-type row come first, then the
     * incoming rows, then the price, word-count, VIP-kind, sibling-kind and VIP rows that depend
     * on the filter.
     */
    var tagsList: List<TagsData>? = null
        set(value) {
            field = value
            // Only the first assignment records the root list, so later assignments keep the
            // original root.
            if (rootListId == -1) {
                rootListId = currentFilter.worksListId
            }
            initWorkType()
            initSort()
            if (!value.isNullOrEmpty()) {
                // Incoming rows are inserted at their own index, ahead of any work-type row
                // already added. For example, a work-type row at 0 ends up at 2 after two incoming
                // rows. They go in without an adapter notification; the next addTags reassigns
                // items and refreshes.
                value.forEachIndexed { index, tagsData ->
                    if (tagsData.list.firstOrNull()?.type == "tag") {
                        mTag?.let { tagsData.currentCheckedTagId = it.id.toString() }
                    }
                    // A valid checkId on a row overrides the mTag preselection and becomes the new
                    // mTag.
                    val checkedTag = tagsData.list.firstOrNull { it.id == tagsData.checkId }
                    if (tagsData.checkId != -1 && checkedTag != null) {
                        tagsData.currentCheckedTagId = tagsData.checkId.toString()
                        mTag = checkedTag
                    }
                    // Kind rows preselect the current parent kind, if any.
                    if (tagsData.list.firstOrNull()?.type == "kind") {
                        parentTag?.let { tagsData.currentCheckedTagId = it.id.toString() }
                    }
                    tagsDataItems.add(index, tagsData)
                }
            }
            initPrice(currentFilter.isWorkKindOriginal || currentFilter.isOriginalChecked)
            initWordsCount()
            binding.worksProgress.isChecked = currentFilter.hasCheckWritingProgress()
            initKindForVipFilter()
            addKind(rootListId)
            initVip()
        }

    fun filterContainer(container: FilterContainer<WorksFilter>) {
        mContainer = container
    }

    fun initSortItems(items: List<FilterItem.Item>) {
        this.sortItems = items
    }

    fun hideTagsIf(hide: Boolean) {
        binding.tagsContainer.goneIf(hide)
        binding.divider.goneIf(hide)
    }

    /**
     * Delegates to the container and falls back to a fresh default filter when none is set.
     */
    override fun getCurrentFilter(): WorksFilter {
        return mContainer?.currentFilter ?: WorksFilter.createDefault()
    }

    override fun onFilterChanged(newFilter: WorksFilter) {
        mContainer?.onFilterChanged(newFilter)
    }

    /**
     * Rebuilds the sort row inside subWorksFilter. removeAllViews makes repeated calls replace the
     * row rather than stack copies.
     */
    internal fun initSort() {
        val sortList = sortItems ?: currentFilter.listSortItems
        binding.subWorksFilter.removeAllViews()
        val isForcePublication = forcePublication ?: false
        val isWorkKindPublication = currentFilter.isWorkKindPublication
        val pulicationSortUI = isForcePublication || isWorkKindPublication
        // Only a price sort key changes priceState. For example, a PRICE_DESC sort gives 1, while
        // any other key keeps the previous state.
        priceState = when (currentFilter.sort?.key) {
            FilterItem.PRICE_DESC.key -> 1
            FilterItem.PRICE_ASC.key -> 2
            else -> priceState
        }

        val highlightTagsContainerView = HighlightTagsContainerView(context).apply {
            // Picking a price state sets mSort and applies the change at once. State 0 clears
            // mSort, which onConfirmBtnClicked sends as FilterItem.ALL.
            onCheckPrice = { state ->
                when (state) {
                    0 -> {
                        mSort = null
                    }
                    1 -> mSort = FilterItem.PRICE_DESC.item
                    2 -> mSort = FilterItem.PRICE_ASC.item
                }
                priceState = state
                onConfirmBtnClicked()
            }
            onChange = onChangeListener
        }
        val tags: MutableList<Tag> = mutableListOf()
        // Each tag's id is its index in sortList, which is why the checked id at the end of this
        // method is an index string. Items whose key is not listed keep only their name.
        sortList.forEachIndexed { index, item ->
            Tag().apply {
                id = index
                name = item.value
                data = item
                type = "sort"
            }.let {
                when (item.key) {
                    FilterItem.BOOK_RATING.key -> it.apply {
                        title = RichText()
                            .appendIcon(IconFontSpan(R.drawable.ic_v_douban).useOriginalColor().ratio(1f).setDrawOnCenter(true).paddingRight(5.dp))
                            .append("豆瓣高分")
                    }
                    FilterItem.PRICE_ASC.key -> it.apply {
                        title = RichText().append("价格")
                        // The price tag carries priceState in extra, so the row gets the current
                        // direction.
                        extra = priceState
                    }
                    FilterItem.HOT.key -> it.apply { title = "最热" }
                    FilterItem.SALES.key -> it.apply { title = "畅销" }
                    FilterItem.RATING.key -> it.apply { title = "好评" }
                    FilterItem.LIB.key -> it.apply { title = "收藏" }
                    FilterItem.NEW.key -> it.apply { title = if (isForcePublication || currentFilter.isWorkKindPublication) "新上架" else "最近更新" }
                }
                tags.add(it)
            }
        }
        val sortKey = currentFilter.sort?.key
        // The PRICE_ASC item stands for both price directions. For example, with sortKey
        // PRICE_DESC and a list holding PRICE_ASC, that item matches and mSort becomes PRICE_DESC.
        // With no match, the first item is used.
        val matchedSort = sortList.firstOrNull {
            it.key == sortKey || it.key == FilterItem.PRICE_ASC.key && (sortKey == FilterItem.PRICE_ASC.key || sortKey == FilterItem.PRICE_DESC.key)
        } ?: sortList.firstOrNull()
        mSort = if (matchedSort?.key == FilterItem.PRICE_ASC.key && sortKey == FilterItem.PRICE_DESC.key) FilterItem.PRICE_DESC.item else matchedSort

        matchedSort?.let {
            // Looks up the index by value rather than by key. The result becomes the checked tag
            // id, matching the index-based ids above.
            val index = sortList.indexOfFirst { sort -> sort.value == it.value }
            highlightTagsContainerView.currentCheckedTagId = index.toString()
        }
        highlightTagsContainerView.tags = tags
        highlightTagsContainerView.mTop = 10
        binding.subWorksFilter.addView(highlightTagsContainerView)
        binding.filterContainer.showIf(sortList.isNotEmpty())
        // The writing-progress checkbox is hidden whenever the publication sort UI applies.
        binding.worksProgress.showIf(!pulicationSortUI)
        // Toggling the checkbox stores the state and applies the filter right away.
        val onCheckedChange: (CompoundButton, Boolean) -> Unit = { _, isChecked ->
            isFinished = isChecked
            onConfirmBtnClicked()
        }
        binding.worksProgress.setOnCheckedChangeListener(
            FoldableWorksFiltersViewInlinedSamIAndroidWidgetCompoundButtonOnCheckedChangeListenerClosure0(onCheckedChange)
        )
    }

    /**
     * Skipped for VIP filters and fanfiction tag lists; PRICE_KIND then stays as it was. The
     * checks run in order: audio first, then original or TAG lists, and otherwise the ebook
     * options.
     */
    private fun initPrice(original: Boolean) {
        if (isVipFilter || currentFilter.worksListType == WorksListType.FANFICTION_TAG) return
        val kind = when {
            currentFilter.isAudio -> PRICE_AUDIO_EBOOK
            original || currentFilter.worksListType == WorksListType.TAG -> PRICE_KIND_ORIGIN
            else -> PRICE_KIND_EBOOK
        }
        val tags: MutableList<Tag> = mutableListOf()

        kind.forEachIndexed { index, tag ->
            tags.add(Tag().apply {
                id = index
                name = tag.first
                type = "payment"
                data = tag.second
            })
        }

        // Preselects the tag whose price code equals the filter's. For example, code 104 with
        // PRICE_KIND_ORIGIN gives index 3. With no match, mPriceKind keeps its value.
        val index = tags.indexOfFirst { it.data == currentFilter.priceKind }
        if (index != -1) {
            mPriceKind = index
        }

        val tagsData = TagsData(tags)
        if (mPriceKind != -1) {
            tagsData.currentCheckedTagId = mPriceKind.toString()
        }
        // Storing the chosen array means onConfirmBtnClicked indexes the same options this row was
        // built from.
        PRICE_KIND = kind
        addTags(tagsData)
    }

    private fun isOriginal(): Boolean {
        // For VIP filters, the original case is decided by rootListId being 0 rather than by the
        // filter flags.
        return if (isVipFilter) rootListId == 0 else currentFilter.isWorkKindOriginal || currentFilter.isOriginalChecked
    }

    private fun initWordsCount() {
        // The word-count row appears only for original works, TAG lists and FANFICTION_TAG lists.
        if (!isOriginal() && currentFilter.worksListType != WorksListType.TAG && currentFilter.worksListType != WorksListType.FANFICTION_TAG) return


        val tags: MutableList<Tag> = mutableListOf()
        // Reversed, so the order runs from the (0, 0) range up to 500000 and over. Tag ids follow
        // this reversed order.
        val array = FILTER_OPTIONS.toList().asReversed()

        array.forEachIndexed { index, tag ->
            tags.add(Tag().apply {
                id = index
                name = tag.convertToString().toString()
                data = tag
                type = "works_nunber"
            })
        }

        val tagsData = TagsData(tags)


        // Preselects by comparing the string forms of the ranges. If none matches, the checked id
        // becomes "-1".
        mWordCountRange?.convertToString()?.let { s ->
            val index = array.indexOfFirst { s == it.convertToString() }
            tagsData.currentCheckedTagId = index.toString()
        }
        addTags(tagsData)
    }

    /**
     * Null or empty data is ignored. Index -1 appends with a full refresh; any other index inserts
     * with a single-item notify and must lie between 0 and the list size, or the list add throws.
     */
    fun addTags(tagsData: TagsData?, index: Int = -1) {
        if (tagsData == null) return
        if (tagsData.list.isEmpty()) return
        if (index != -1) {
            tagsDataItems.add(index, tagsData)
            adapter.items = tagsDataItems
            adapter.notifyItemInserted(index)
        } else {
            tagsDataItems.add(tagsData)
            adapter.items = tagsDataItems
            adapter.notifyDataSetChanged()
        }
    }

    internal fun initKindForVipFilter() {
        // Child kinds come from the cache when present. An empty cache starts a background load
        // through the closure, which receives this view; otherwise the kind row is added with
        // checkId -1 and index 1.
        if (isVipFilter && currentFilter.worksListType != WorksListType.TAG) {
            val childList = worksKindRepo.getChildListFromCache(rootListId)
            if (childList.isEmpty()) childList.let {
                doAsync(task = FoldableWorksFiltersViewInitKindForVipFilterClosure(AtomicReference<List<WorksKind>?>(it), this))
            } else addKind(childList)
        }
    }


    fun addKind(id: Int) {
        // Not used for VIP filters or when the filter already names a tag.
        if (isVipFilter || !currentFilter.tag.isNullOrEmpty()) return
        doAsync {
            val rootKind = worksKindRepo.getRootKindFor(id)
            // only root kinds 1 and 3 fall back to their sibling kinds
            val isTargetRoot = rootKind?.id == 1 || rootKind?.id == 3
            // A kind with no children under those roots gets a row of its siblings. The row is
            // inserted at the top on the UI thread, with the kind itself checked.
            if (worksKindRepo.getChildList(id).isEmpty() && isTargetRoot) {
                val kinds = worksKindRepo.getSiblingKind(id)
                uiThread {
                    addKind(kinds, id, 0)
                }

            }
        }
    }


    /**
     * Builds a "kind" row whose tag ids are the kind ids. A set parentTag overrides checkId as the
     * checked tag.
     */
    fun addKind(types: List<WorksKind>, checkId: Int = -1, index: Int = 1) {

        val tags: MutableList<Tag> = types.map { kind ->
            Tag().apply {
                id = kind.id
                name = kind.name
                type = "kind"
                data = kind
            }
        }.toMutableList()

        TagsData(tags).apply {
            if (checkId != -1) {
                currentCheckedTagId = checkId.toString()
            }

            parentTag?.let {
                currentCheckedTagId = it.id.toString()
            }

            listener = object : HighlightTagsContainerView.OnChangeListener {
                override fun onChange(tag: Tag) {

                    // Picking the already checked parent does nothing. A tag with id -1 clears
                    // both kinds, drops the sub-kind row and applies. This branch needs a parent
                    // to be set; otherwise any tag goes through onParentKindClick.
                    if (parentTag != null && (parentTag?.id == tag.id || tag.id == -1)) {
                        if (tag.id == -1) {
                            childTag = null
                            parentTag = null
                            removeSubKind()
                            onConfirmBtnClicked()
                        }
                        return
                    }
                    onParentKindClick(tag)
                    onConfirmBtnClicked()
                }
            }
        }.let {
            // Replaces an existing kind row of the same tag type; if there is none, it inserts at
            // index.
            insertOrUpdateTagsData(it, index)
        }
    }

    internal fun onParentKindClick(tag: Tag) {
        // The sub row is placed right after the first row that holds tags of this tag's type.
        val parentTagIndex = tagsDataItems.indexOfFirst { it.list.any { it.type == tag.type } }

        // Picking a parent always resets the child, so the new sub row checks "all".
        parentTag = tag
        childTag = null

        val onChanged = FoldableWorksFiltersViewOnParentKindClickOnChangeClosure(this)

        val tagData = tag.data
        // Kinds with children get a "kind" sub row from the cache or from a background load. Other
        // tags get a "tag" sub row built from the list meta of the picked id.
        if (tagData is WorksKind && !tagData.childIds.isEmpty()) {
            val worksKinds = worksKindRepo.getChildListFromCache(tag.id)
            if (worksKinds.isEmpty()) doAsync(
                task = FoldableWorksFiltersViewOnParentKindClickClosure(
                    AtomicReference<List<WorksKind>?>(worksKinds), this, tag, onChanged, parentTagIndex
                )
            )
            else {
                TagsData(worksKinds.map { w ->
                    Tag().apply {
                        id = w.id
                        name = w.name
                        type = "kind"
                        data = w
                    }
                }.toMutableList()).apply {
                    currentCheckedTagId = childTag?.id?.toString() ?: "all"
                    listener = onChanged
                    isSubKind = true
                }.let { tags ->
                    insertOrUpdateSubKind(tags, parentTagIndex + 1)
                }
            }
        } else {
            doAsync {
                // Requests meta for a copy of the current filter with its id replaced by the
                // picked tag's id.
                val meta = worksRepo.worksListMeta(currentFilter.edit().id(tag.id).build())
                uiThread {
                    kotlin.run {
                        meta.tags?.map { t ->
                            Tag().apply {
                                id = t.id
                                name = t.name
                                type = "tag"
                                data = t
                            }
                        }?.toMutableList()?.let {
                            TagsData(it)
                        }?.apply {
                            currentCheckedTagId = childTag?.id?.toString() ?: "all"
                            this@apply.listener = onChanged
                            this@apply.isSubKind = true
                        }
                    }?.let {
                        // A null tag list from the meta adds no row.
                        insertOrUpdateSubKind(it, parentTagIndex + 1)
                    }
                }
            }
        }

    }


    private fun initWorkType() {
        // Shown only for TAG lists and VIP filters.
        if (currentFilter.worksListType != WorksListType.TAG && !isVipFilter) return

        val workTypes = if (isVipFilter) WORKS_TYPES else WORKS_TYPES_ALL

        val tags: MutableList<Tag> = mutableListOf()
        var tempIndex = 0
        // Ids count up from 0, except the last label in both arrays, which gets a fixed id: 3 for
        // VIP or 4 otherwise. So VIP ids are 0, 1, 3 and non-VIP ids are 0, 1, 2, 4.
        workTypes.forEach { string ->
            tempIndex++.let { i ->
                tags.add(Tag().apply {
                    id = if (string == "有声") if (isVipFilter) 3 else 4
                    else i
                    name = string
                    data = string
                    type = "original_publication"
                })
            }
        }

        // An explicit index wins. VIP filters check by filter kind: original "0", audio "3",
        // otherwise "1". Other lists check kinds + 1, so kinds -1 checks "0".
        TagsData(tags).apply {
            if (mWorksTypeCheckedIndex != -1) {
                currentCheckedTagId = mWorksTypeCheckedIndex.toString()
            } else if (isVipFilter) {
                currentCheckedTagId = when {
                    currentFilter.isWorkKindOriginal -> "0"
                    currentFilter.isAudio -> "3"
                    else -> "1"
                }
            } else currentCheckedTagId = (kinds + 1).toString()
        }.let { addTags(it) }
    }


    /**
     * The word-count row is updated first. A row whose first tag has the same type is then
     * replaced in place; if there is none, the data is added at index.
     */
    fun insertOrUpdateTagsData(tagsData: TagsData, index: Int) {
        updateWorksCount()
        val old = tagsDataItems.indexOfFirst { it.list.firstOrNull()?.type == tagsData.list.firstOrNull()?.type }
        if (old != -1) {
            tagsDataItems[old] = tagsData
            adapter.items = tagsDataItems
            adapter.notifyItemChanged(old)
        } else {
            addTags(tagsData, index)
        }
    }

    fun insertOrUpdateSubKind(tagsData: TagsData, index: Int) {
        updateWorksCount()
        // Only data flagged isSubKind can replace the existing sub-kind row. Unflagged data is
        // always added as a new row.
        val isSubKind = tagsDataItems.indexOfFirst { it.isSubKind && tagsData.isSubKind }
        if (isSubKind != -1) {
            tagsDataItems[isSubKind] = tagsData
            adapter.items = tagsDataItems
            adapter.notifyItemChanged(isSubKind)
        } else {
            addTags(tagsData, index)
        }
    }

    /**
     * Acts only for VIP filters or when audio is passed. audio = true always removes the
     * word-count row; otherwise the row is added or removed to match original or TAG lists.
     */
    internal fun updateWorksCount(audio: Boolean = false) {
        if (isVipFilter || audio) {
            val worksNumber = tagsDataItems.indexOfFirst { td -> td.list.any { it.type == "works_nunber" } }
            val shouldShow = (isOriginal() || currentFilter.worksListType == WorksListType.TAG) && !audio
            if (shouldShow && worksNumber == -1) {
                initWordsCount()
            } else if (!shouldShow && worksNumber != -1) {
                if (!shouldShow) {
                    tagsDataItems.removeAt(worksNumber)
                    adapter.items = tagsDataItems
                    adapter.notifyItemRemoved(worksNumber)
                }
            }
        }
    }

    /**
     * Index into VIP_TYPE. It sets the checked VIP tag and, for VIP filters, the price code sent
     * when confirming.
     */
    internal var vipIndex = 0


    fun initVip() {
        val isShow = isVipFilter && !isOriginal()
        // The old VIP row is removed first, so repeated calls never stack a second one.
        removeByType("vip")
        if (isShow) {
            val tags: MutableList<Tag> = mutableListOf()

            VIP_TYPE.forEachIndexed { index, tag ->
                tags.add(Tag().apply {
                    id = index
                    name = tag.first
                    type = "vip"
                })
            }
            val tagsData = TagsData(tags)
            tagsData.currentCheckedTagId = vipIndex.toString()
            addTags(tagsData)
        }
    }

    fun removeSubKind() {
        // Removes only the first sub-kind row.
        val index = tagsDataItems.indexOfFirst { it.isSubKind }
        if (index != -1) {
            tagsDataItems.removeAt(index)
            adapter.items = tagsDataItems
            adapter.items
            adapter.notifyItemRemoved(index)
        }
    }

    fun removeByType(type: String) {
        // Matches on the type of the first tag, the same key used by insertOrUpdateTagsData.
        val index = tagsDataItems.indexOfFirst { it.list.firstOrNull()?.type == type }
        if (index != -1) {
            tagsDataItems.removeAt(index)
            adapter.items = tagsDataItems
            adapter.items
            adapter.notifyItemRemoved(index)
        }
    }


    fun onConfirmBtnClicked(callback: () -> Unit = {}) {
        // Does nothing when mPriceKind is outside PRICE_KIND. The container's filter is captured
        // now, while the edit is sent after a 500 ms debounce on the main thread.
        val priceKind = PRICE_KIND.getOrNull(mPriceKind)?.second ?: return
        mContainer?.currentFilter?.let { currentFilter ->
            debounce(500L, CoroutineScope(Dispatchers.Main)) {
                mContainer?.onFilterChanged(
                    currentFilter.edit()
                        .wordsCount(mWordCountRange)
                        .writeIsOriginal(mWorksTypeCheckedIndex).also { worksFilter ->
                            worksFilter.priceKind(priceKind)
                            if (isVipFilter) {
                                // For VIP filters, the VIP price code replaces the code from
                                // PRICE_KIND.
                                worksFilter.priceKind(VIP_TYPE[vipIndex].second)
                            }
                        }.tags(mTag).also { builder ->
                            mSort?.let { builder.sort(it) } ?: builder.sort(FilterItem.ALL.item)
                            builder.isFinished(isFinished)
                            (kinds.takeIf { it != -1 }?.let { builder.kinds(it) })
                            // VIP filters send rootListId as the id; a parent kind, and then a
                            // child kind, set the id again after it.
                            if (isVipFilter) (rootListId.takeIf { it != -1 }?.let { builder.id(it) })
                            parentTag?.let { parent ->
                                if (parent.id >= 0) builder.id(parent.id)
                                else {
                                    builder.id(rootListId)
                                }
                            }
                            // A "tag" child sends the Tag in its data. A "kind" child sends its
                            // own id, falling back to the parent's id, then to rootListId.
                            childTag?.let {
                                when (it.type) {
                                    "tag" -> {
                                        (it.data as? Tag)?.let { tag -> builder.tags(tag) }
                                    }
                                    "kind" -> {
                                        if (it.id >= 0) builder.id(it.id)
                                        else {
                                            parentTag?.let { parent ->
                                                if (parent.id >= 0) builder.id(parent.id)
                                                else {
                                                    builder.id(rootListId)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        .build()
                )
                // Runs inside the debounced block, after the new filter has been handed to the
                // container.
                callback.invoke()
            }
        }
    }

    /**
     * Lazy, so it is first created when init registers the row binder. initSort reuses the same
     * instance.
     */
    private val onChangeListener: HighlightTagsContainerView.OnChangeListener by lazy { FoldableWorksFiltersViewOnChangeListenerClosure2x1(this) }

    /**
     * Every TagsData row is drawn by one binder with the shared listener, in a vertical linear
     * list.
     */
    init {
        disableTouchTheft()
        adapter.register(TagsData::class.java, WorksFilterTagsViewBinder(onChangeListener))
        binding.tagsContainer.layoutManager = LinearLayoutManager(context)
        binding.tagsContainer.adapter = adapter
    }

    /**
     * Chosen by isVipFilter on first access, so isVipFilter must be set before any kind lookup.
     * Later changes do not switch the repo.
     */
    internal val worksKindRepo: BaseWorksKindManager by lazy {
        BaseWorksKindManager.getWorksKindRepo(isVipFilter)
    }

    companion object {

        /**
         * Ranges in descending order; initWordsCount shows them reversed.
         */
        internal val FILTER_OPTIONS = arrayOf(
            WordCountRange(500000, Int.MAX_VALUE),
            WordCountRange(300000, 500000),
            WordCountRange(150000, 300000),
            WordCountRange(0, 150000),
            WordCountRange(0, 0)
        )

        /**
         * Each pair holds a label and the price code passed to priceKind. The first entry, -1,
         * goes with the "all" label.
         */
        private val PRICE_KIND_ORIGIN = arrayOf(
            Pair(Res.getString(R.string.filter_all), -1),
            Pair(Res.getString(R.string.filter_price_promotion), 100),
            Pair(Res.getString(R.string.filter_price_vip_free), 102),
            Pair(Res.getString(R.string.filter_price_pay), 104),
            Pair(Res.getString(R.string.filter_price_free), 1))

        private val PRICE_KIND_EBOOK = arrayOf(
            Pair(Res.getString(R.string.filter_all), -1),
            Pair(Res.getString(R.string.filter_price_promotion), 100),
            Pair(Res.getString(R.string.filter_price_vip_free), 102),
            Pair(Res.getString(R.string.filter_price_limit_vip_can_read), 103),
            Pair(Res.getString(R.string.filter_price_rebate), 101),
            Pair(Res.getString(R.string.filter_price_free), 1))

        private val PRICE_AUDIO_EBOOK = arrayOf(
            Pair(Res.getString(R.string.filter_all), -1),
            Pair("会员免费", 102),
            Pair(Res.getString(R.string.filter_price_pay), 104))

        /**
         * WORKS_TYPES_ALL adds an "all" entry in front of the three types in WORKS_TYPES, which
         * shifts the counted ids in initWorkType.
         */
        private val WORKS_TYPES_ALL = arrayOf(Res.getString(R.string.filter_all), "原创", Res.getString(R.string.filter_works_type_ebook), "有声")
        private val WORKS_TYPES = arrayOf("原创", Res.getString(R.string.filter_works_type_ebook), "有声")
        /**
         * Each pair holds a label and the price code sent for VIP filters.
         */
        private val VIP_TYPE = arrayOf(
            Pair(Res.getString(R.string.filter_all), 102),
            Pair(Res.getString(R.string.filter_price_limit_vip_can_read), 103))
    }
}
