/*
 * Shows a two-pane category map inside a drawer: a left list of root sections and a right list
 * where each section is a header followed by rows of kinds, agencies, characters or plots. Tapping
 * a root item marks it on the left and smooth-scrolls the right list so that section's header
 * snaps to the top. When the right list stops scrolling, the header for the visible part is looked
 * up and marked on the left, so both panes stay in step. Sections are matched across the two lists
 * by name. setRootKind starts a background load for a channel, and wrapDataList flattens sections
 * into the right list's rows, sizing the rows by screen width on pads.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.adapter.WorksAgencyViewBinder
import com.talderex.book.reader.adapter.WorksCharacterViewBinder
import com.talderex.book.reader.adapter.WorksKindRootViewBinder
import com.talderex.book.reader.adapter.WorksKindTitleViewBinder
import com.talderex.book.reader.adapter.WorksKindViewBinder
import com.talderex.book.reader.adapter.WorksPlotViewBinder
import com.talderex.book.reader.adapter.WorksSubKindViewBinder
import com.talderex.book.reader.adapter.WorksTagsViewBinder
import com.talderex.book.reader.app.App
import com.talderex.book.reader.databinding.ViewWorksKindBinding
import com.talderex.book.reader.entity.AgencyItem
import com.talderex.book.reader.entity.BaseMixedKindItem
import com.talderex.book.reader.entity.CharacterItem
import com.talderex.book.reader.entity.Kind
import com.talderex.book.reader.entity.KindItem
import com.talderex.book.reader.entity.PlotItem
import com.talderex.book.reader.entity.SubKindItem
import com.talderex.book.reader.entity.TwoKind
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.attachedActivity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.px
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.math.max

/**
 * Each constructor runs the same setup in the same order: inflate the binding, attach the
 * adapters, set layout managers, register binders, then add the scroll listener. The lists come
 * from the binding, so inflation must come first.
 */
class WorksKindMapView : DrawerLayout {
    /**
     * Holds the listener created in setOnScroll; it is non-null once any constructor has finished.
     */
    private var onScrollListenerRight: RecyclerView.OnScrollListener? = null
    private val binding: ViewWorksKindBinding


    private lateinit var worksRootList: RecyclerView
    /**
     * Left list adapter. Every item must be a BaseMixedKindItem, because checkLeftByItem and
     * checkLeftByIndex cast each item without a check.
     */
    internal val worksRootListAdapter = MultiTypeAdapter()

    private lateinit var worksLevel1List: RecyclerView
    /**
     * Right list adapter, holding section headers mixed with row items as built by wrapDataList.
     */
    internal val worksLevel1ListAdapter = MultiTypeAdapter()


    constructor (context: Context) : super(context) {
        binding = ViewWorksKindBinding.inflate(inflator(), this, true)
        disableForceDark()
        eventAwareHere()
        params {
            widthMatchParent()
            heightMatchParent()
        }
        this.worksRootList = binding.rootKindList
        worksRootList.adapter = worksRootListAdapter
        this.worksLevel1List = binding.worksIndexList
        worksLevel1List.adapter = worksLevel1ListAdapter
        initList()
        if (App.get().isEInkManufactur) {
            worksLevel1List.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
        registerAdapter()
        setOnScroll()
    }

    constructor (context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewWorksKindBinding.inflate(inflator(), this, true)
        disableForceDark()
        eventAwareHere()
        params {
            widthMatchParent()
            heightMatchParent()
        }
        this.worksRootList = binding.rootKindList
        worksRootList.adapter = worksRootListAdapter
        this.worksLevel1List = binding.worksIndexList
        worksLevel1List.adapter = worksLevel1ListAdapter
        initList()
        if (App.get().isEInkManufactur) {
            worksLevel1List.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
        registerAdapter()
        setOnScroll()
    }

    constructor (context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        binding = ViewWorksKindBinding.inflate(inflator(), this, true)
        disableForceDark()
        eventAwareHere()
        params {
            widthMatchParent()
            heightMatchParent()
        }
        this.worksRootList = binding.rootKindList
        worksRootList.adapter = worksRootListAdapter
        this.worksLevel1List = binding.worksIndexList
        worksLevel1List.adapter = worksLevel1ListAdapter
        initList()
        if (App.get().isEInkManufactur) {
            worksLevel1List.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
        registerAdapter()
        setOnScroll()
    }

    private fun setOnScroll() {
        onScrollListenerRight = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the idle state is handled, so the left mark changes once when scrolling
                // settles rather than on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findFirstCompletelyVisibleItemPosition gives -1 when no item is fully
                    // visible. getVisibleItem then finds nothing in range, its upward loop is
                    // empty, and it falls back to the first root item. The size fallback for
                    // lastIndex only applies without a LinearLayoutManager and lies past the end,
                    // which getOrNull tolerates.
                    val firstIndex = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: 0
                    val lastIndex = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition() ?: worksLevel1ListAdapter.items.size
                    getVisibleItem(
                        firstIndex,
                        lastIndex
                    )?.let {
                        // This also runs when a smooth scroll started from checkRightByItem ends,
                        // so the left mark is set again from whatever header the scroll stopped
                        // on.
                        checkLeftByItem(it)
                    }


                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        }
        worksLevel1List.addOnScrollListener(onScrollListenerRight!!)
    }

    private fun initList() {
        worksRootList.apply {
            // checkRightByItem and checkRightByIndex cast this manager to LinearLayoutManager
            // without a check, so both lists must keep a linear layout manager.
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpacesItemDecoration(1.dp, 1))
            adapter = worksRootListAdapter

        }
        worksLevel1List.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpacesItemDecoration(10.dp, 1))
            adapter = worksLevel1ListAdapter
        }
    }

    private fun registerAdapter() {
        // A root tap marks that item on the left and scrolls the right list to the entry with the
        // same name.
        worksRootListAdapter.register(BaseMixedKindItem::class.java, WorksKindRootViewBinder {
            checkLeftByItem(it)
            checkRightByItem(it)
        })
        worksLevel1ListAdapter.register(TwoKind::class.java, WorksKindViewBinder())
        worksLevel1ListAdapter.register(TwoKind::class.java, WorksSubKindViewBinder())
        worksLevel1ListAdapter.register(TwoKind::class.java, WorksAgencyViewBinder())
        worksLevel1ListAdapter.register(CharacterItem::class.java, WorksCharacterViewBinder())
        worksLevel1ListAdapter.register(PlotItem::class.java, WorksTagsViewBinder())
        worksLevel1ListAdapter.register(PlotItem::class.java, WorksPlotViewBinder())
        // Header rows built by wrapDataList are plain BaseMixedKindItem instances, which this
        // binder draws.
        worksLevel1ListAdapter.register(BaseMixedKindItem::class.java, WorksKindTitleViewBinder())
    }

    private fun updateRootListData(channel: String) {
        // Loading runs through doAsync with a closure holding the channel and this view; nothing
        // here waits for it to finish.
        doAsync(task = WorksKindMapViewUpdateRootListDataClosure(channel, this))
    }

    /**
     * Marks every root item whose name equals the given item's name and unmarks the rest. Matching
     * is by name, not identity, so duplicate names would all be marked. notifyDataSetChanged
     * rebinds the whole list.
     */
    fun checkLeftByItem(item: BaseMixedKindItem) {
        worksRootListAdapter.items.forEachIndexed { _, i ->
            (i as BaseMixedKindItem).checked = item.name == i.name
        }
        worksRootListAdapter.notifyDataSetChanged()
    }

    /**
     * Marks only the item at index; an index outside the list leaves every item unmarked.
     */
    fun checkLeftByIndex(index: Int) {
        worksRootListAdapter.items.forEachIndexed { p, i ->
            (i as BaseMixedKindItem).checked = index == p
        }
        worksRootListAdapter.notifyDataSetChanged()
    }

    fun setRootKind(channel: String) {
        updateRootListData(channel)
    }

    /**
     * Each input section becomes one header followed by its data split into rows. For example, on
     * a phone a KindItem with 5 kinds yields a header, then TwoKind rows of 2, 2 and 1, each with
     * targetCount 2, so a row keeps its intended width even when the last chunk is short. A
     * section whose data is null, or whose class is none of the five handled, yields only its
     * header.
     */
    fun wrapDataList(channel: String, list: List<BaseMixedKindItem>): List<Any> {
        val newList = mutableListOf<Any>()
        list.forEach { baseMixedItem ->
            newList.add(BaseMixedKindItem().apply {
                type = baseMixedItem.type
                name = baseMixedItem.name
                subname = baseMixedItem.subname
            })

            // The width is read again for every section. On API 30 and later it comes from the
            // attached activity's current window bounds, converted with px. It falls back to the
            // constant screenWidth when there is no activity or window manager.
            val screenWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                attachedActivity?.windowManager?.currentWindowMetrics?.bounds?.width()?.px ?: com.talderex.book.reader.constant.screenWidth
            } else {
                com.talderex.book.reader.constant.screenWidth
            }

            // On pads the kind row width grows with the screen: with a sizeRadio of 1 and a width
            // of 594.dp, (594 - 74) / 130 = 4 per row. It never drops below 2, and phones always
            // use 2.
            val kindDataSize = if (DeviceHelper.isPad) max(
                (screenWidth - 74.dp) / (130.dp * WidgetRegisterDelegate.sizeRadio()),
                2
            ) else 2
            // Tag rows use 90.dp per cell and at least 3: with a sizeRadio of 1 and a width of
            // 434.dp, (434 - 74) / 90 = 4.
            val tagsDataSize = if (DeviceHelper.isPad) max(
                (screenWidth - 74.dp) / (90.dp * WidgetRegisterDelegate.sizeRadio()),
                3
            ) else 3
            when (baseMixedItem) {
                is KindItem -> {
                    baseMixedItem.data?.chunked(kindDataSize)?.forEach {
                        newList.add(TwoKind().apply {
                            this.targetCount = kindDataSize
                            this.kinds = it.map {
                                // is_ebook is set on the source Kind objects themselves, so the
                                // caller's list changes too. It is true only for the ebook and
                                // audio channels.
                                it.apply {
                                    is_ebook =
                                        (channel == "ebook" || channel == "audio")
                                }
                            }.toMutableList()
                        })
                    }
                }

                is SubKindItem -> {
                    baseMixedItem.data?.chunked(kindDataSize)?.forEach {
                        newList.add(TwoKind().apply {
                            this.targetCount = kindDataSize
                            this.kinds = it.map {
                                it.apply {
                                    is_ebook =
                                        (channel == "ebook" || channel == "audio")
                                }
                            }.toMutableList()
                        })
                    }
                }

                is AgencyItem -> {
                    baseMixedItem.data?.chunked(kindDataSize)?.forEach {
                        newList.add(TwoKind().apply {
                            this.targetCount = kindDataSize
                            // Agencies are shown through Kind objects holding just the agency id,
                            // with its avatar as cover_url.
                            this.kinds = it.map {
                                Kind(
                                    id = it.id,
                                    cover_url = it.avatar
                                )

                            }.toMutableList()
                        })
                    }
                }


                is PlotItem -> {
                    baseMixedItem.data?.chunked(tagsDataSize)?.forEach {
                        // Plot and character sections produce a new item of their own class per
                        // chunk rather than TwoKind rows, each carrying tagsDataSize as
                        // targetCount.
                        newList.add(PlotItem().apply {
                            this.data = it.toMutableList()
                            this.targetCount = tagsDataSize
                        })
                    }
                }

                is CharacterItem -> {
                    baseMixedItem.data?.chunked(tagsDataSize)?.forEach {
                        newList.add(CharacterItem().apply {
                            this.data = it.toMutableList()
                            this.targetCount = tagsDataSize
                        })
                    }
                }
            }
        }




        return newList
    }

    // First section header in the given range, otherwise the nearest header above it, otherwise the first root item
    internal fun getVisibleItem(startIndex: Int, endIndex: Int): BaseMixedKindItem? {
        for (item in startIndex..endIndex) {
            (worksLevel1ListAdapter.items.getOrNull(item) as? BaseMixedKindItem)?.let {
                // Only entries with base set count as section headers; anything else in range is
                // skipped.
                if (it.base) {
                    return it
                }
            }
        }
        // If no header is in range, the nearest header above the range is used, so a scroll that
        // stops between headers selects the section being shown.
        for (item in (startIndex - 1) downTo 0) {
            (worksLevel1ListAdapter.items.getOrNull(item) as? BaseMixedKindItem)?.let {
                if (it.base) {
                    return it
                }
            }
        }
        // Otherwise the first root item is used; on an empty root list this is null and nothing is
        // checked.
        return worksRootListAdapter.items.firstOrNull() as? BaseMixedKindItem
    }


    private fun checkRightByItem(baseMixedKindItem: BaseMixedKindItem) {
        // Matching is by name, the same key checkLeftByItem uses, so the header reached here marks
        // the same root item again when the scroll ends.
        val index = worksLevel1ListAdapter.items.indexOfFirst {
            it is BaseMixedKindItem && it.name == baseMixedKindItem.name
        }

        val smoothScroller: LinearSmoothScroller =
            object : LinearSmoothScroller(context) {
                // SNAP_TO_START aligns the target's top with the list's top, so the section header
                // ends up first on screen when enough content follows it.
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }
        smoothScroller.targetPosition = index
        (worksLevel1List.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)

    }

    /**
     * Performs the same snapping scroll as checkRightByItem, but to a right-list position the
     * caller already knows instead of one looked up by name.
     */
    internal fun checkRightByIndex(index: Int) {

        val smoothScroller: LinearSmoothScroller =
            object : LinearSmoothScroller(context) {
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }
        smoothScroller.targetPosition = index
        (worksLevel1List.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
    }


}
