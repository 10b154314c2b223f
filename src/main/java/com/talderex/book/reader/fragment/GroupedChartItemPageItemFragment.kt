/*
 * Shows one chart channel's ranked works as an endless list, led by a header row for switching the
 * chart's period. Assigning periodTypes or period picks currentType. That value drives the
 * lister's filter, the tracked page info and the share link. The header entity is added to items
 * when the view is created and again on each refresh. Picking a period in the header updates that
 * entity and currentType, then reloads the list quietly. On tablets a two-column grid keeps the
 * header across both columns.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.entity.ChartChannelsEntity
import com.talderex.book.reader.entity.ChartChannelsWithCurrentType
import com.talderex.book.reader.entity.ChartWorksEntity
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.helper.StringHelper
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.ListerWrapper2
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.OriginalIndexRepo
import com.talderex.book.reader.viewbinder.GroupedChartListMetaViewBinder
import com.talderex.book.reader.viewbinder.GroupedChartListWorksItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class GroupedChartItemPageItemFragment : BaseEndlessRecyclerListFragment<ChartWorksEntity>(), TrackablePage {
    var channel = ""

    var channelType = ""
    /**
     * The value is stored even when blank. Only a non-blank period matching a known type moves
     * currentType. If periodTypes is still null or nothing matches, currentType stays as it was,
     * and a later periodTypes assignment replaces it.
     */
    var period = ""
        set(value) {
            field = value
            if (value.isBlank()) {
                return
            }

            periodTypes?.let { periodTypes ->
                periodTypes.firstOrNull {
                    it.meta.period == value
                }?.let {
                    currentType = it
                }
            }
        }

    var channelsEntity: ChartChannelsWithCurrentType = ChartChannelsWithCurrentType()

    /**
     * Null until periodTypes gets a non-empty list.
     */
    private var currentType: ChartChannelsEntity.Type? = null
    /**
     * A null assignment is ignored and keeps the old list. An empty list leaves currentType null.
     * Otherwise the match is always checked against the first type's default_period, because the
     * loop stops at its first change. Example: types day and week, where the first type's
     * default_period is week, gives currentType week.
     */
    var periodTypes: List<ChartChannelsEntity.Type>? = null
        set(value) {
            value ?: return

            field = value
            currentType = value.firstOrNull()

            // Prefer the type whose period matches the default period
            for (type in value) {
                if (type.meta.period == currentType?.meta?.default_period) {
                    currentType = type
                    break
                }
            }
        }

    init {
        disableForceDark()
        hasAddDivider = false
        showDivider = false
        setShouldBeConsideredAsAPage(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header entity keeps its own defaults for whichever of these is still null.
        periodTypes?.let { channelsEntity.types = it }
        currentType?.let { channelsEntity.currentType = it }
        items.add(channelsEntity)
    }

    /** The page of the chart shown, for the period selected. */
    fun getShareUri(): String = shareUri

    override fun onRefresh() {
        super.onRefresh()
        // The header is added again, as in onViewCreated, so a refreshed list still carries the
        // period selector.
        items.add(channelsEntity)
    }

    override fun onCreateLister(): ILister<ChartWorksEntity> {
        // Channel and type are always appended, even when empty or null; period only when
        // non-null. The limit asks for the whole chart rather than pages.
        val lister = OriginalIndexRepo.getChannelChartLister().filter(
            DataFilter()
                .append("channel", channel)
                .append("type", currentType?.type)
                .appendIfNotNull("period", currentType?.meta?.period)

        ).also {
            it.limit = Int.MAX_VALUE
        }
        // Ranking is the 1-based position in the list
        return ListerWrapper2(lister) { index: Int, item: ChartWorksEntity ->
            item.currentRanking = index + 1
        }
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(ChartChannelsWithCurrentType::class.java, GroupedChartListMetaViewBinder().apply {
            // An index outside periodTypes is ignored. The header is redrawn at position 0 before
            // currentType changes, so the reload uses the new filter. The period property is not
            // updated here.
            onPeriodSelected = { _, selectIndex ->
                periodTypes?.getOrNull(selectIndex)?.let {
                    channelsEntity.currentType = it
                    adapter.notifyItemChanged(0, channelsEntity)
                    currentType = it
                    refreshSilently()
                }
            }
        })
        adapter.register(ChartWorksEntity::class.java, GroupedChartListWorksItemViewBinder())
    }


    /**
     * The result has the form /charts/<channel> with type, period and channel_type as query
     * values, all taken from currentType and channelType at call time.
     */
    override fun getPageInfo(): PageInfo {
        return Page.Charts(StringHelper.formatQueryString(
            "/charts/$channel",
            *listOf(
                "type" to currentType?.type,
                "period" to currentType?.meta?.period,
                "channel_type" to channelType
            ).toTypedArray()
        ))
    }

    /**
     * Empty when there is no currentType or it has no url. The JvmName keeps this getter from
     * clashing with getShareUri() on the JVM.
     */
    val shareUri: String
        @JvmName("getShareUriProperty") get() = currentType?.meta?.url ?: ""

    override fun onCreateLayoutManager(): RecyclerView.LayoutManager {
        // Phones keep the base class's layout manager.
        if (!DeviceHelper.isPad) {
            return super.onCreateLayoutManager()
        }
        val result = GridLayoutManager(context, 2)
        // The header row spans both columns
        result.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions outside items get null from getOrNull and take one column.
                return if (adapter?.items?.getOrNull(position) is ChartChannelsWithCurrentType) 2 else 1
            }
        }
        return result
    }
}
