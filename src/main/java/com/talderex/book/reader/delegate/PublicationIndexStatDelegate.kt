/*
 * Measures how much of each store widget in a RecyclerView is on screen and reports it as an
 * analytics event when scrolling stops. attach finds the fragment's list and registers an inner
 * scroll listener. Every scroll callback caches measured heights of visible rows in
 * cardViewHeightMap, and the idle callback walks the visible adapter positions, treating items
 * that share a widget_id as one widget. Fully shown widgets get a rate of 1, while widgets cut at
 * the top or bottom get a rate from cached pixel heights or, when those are lacking, from item
 * counts. Every result goes into the shared statResult map, and only nonzero rates are sent with
 * the saved channel name.
 */
package com.talderex.book.reader.delegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.IndexWidgetExposureEntity
import com.talderex.book.reader.entity.ListLoadEntity
import com.talderex.book.reader.entity.store.BaseStoreWidgetEntity
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Pref
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.attempt

class PublicationIndexStatDelegate {
    /**
     * Maps an adapter position to the measured pixel height of its row view. attach or clearCache
     * must run before any read, as the property is lateinit. The top-cut calculation may store 0
     * for unmeasured positions, which the height refresh then treats as needing measurement.
     */
    private lateinit var cardViewHeightMap: MutableMap<Int, Int>
    /**
     * Set by attach from the fragment view's android.R.id.list; its measuredHeight is the visible
     * height used in the rate formulas.
     */
    var list: RecyclerView? = null

    var fragment: Fragment? = null

    companion object {
        @JvmField
        val statResult: MutableMap<String, IndexWidgetExposureEntity.WidgetExposure> = mutableMapOf()
    }

    /**
     * Requires the fragment's view to exist and its list to use a LinearLayoutManager, since the
     * non-null cast on the layout manager throws otherwise. Each call adds another scroll listener
     * and resets the height cache.
     */
    fun attach(fr: Fragment) {
        fragment = fr

        list = fragment?.view?.findViewById<View>(android.R.id.list) as? RecyclerView

        val lm = list?.layoutManager as LinearLayoutManager

        val listener = IndexScrollListener(lm)

        list?.addOnScrollListener(listener)

        cardViewHeightMap = mutableMapOf()
    }

    /**
     * Drops every cached height so rows are measured again on the next scroll.
     */
    fun clearCache() {
        cardViewHeightMap = mutableMapOf()
    }

    /**
     * Inner so it can read the delegate's list and height cache; holds the layout manager found in
     * attach.
     */
    inner class IndexScrollListener(val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Keeps heights current on every scroll step, so the idle handler can use pixel ratios
            // instead of item counts.
            calculateTotalWidgetHeightMap(layoutManager)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // Needs a MultiTypeAdapter; the !! throws otherwise, and this line runs on every state
            // change, not only when idle.
            val widgetCardData = (list?.adapter as? MultiTypeAdapter)?.items!!

            val indexWidgetExposureCollection = IndexWidgetExposureEntity(mutableListOf())

            // Only the settled position is reported; dragging and settling states build an empty
            // collection and send nothing.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                synchronized(widgetCardData) {
                    var firstItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                    // A negative first position means nothing is laid out; the payload then stays
                    // empty, but the event below is still sent.
                    if (firstItemPosition >= 0) {
                        if (widgetCardData[firstItemPosition] !is BaseStoreWidgetEntity) {
                            // Scan forward from the first visible position; non-widget rows are
                            // skipped, and each widget is met at its first row because a fully
                            // shown widget makes the scan jump past it.
                            while (firstItemPosition < lastItemPosition) {
                                ++firstItemPosition
                                if (firstItemPosition > widgetCardData.size - 1) {
                                    break
                                }
                                if (widgetCardData[firstItemPosition] !is BaseStoreWidgetEntity) {
                                    continue
                                } else {
                                    // This uses <=. For example, a widget starting at 3 with 2
                                    // items when the last visible position is 5 gives 3+2=5,
                                    // which is not more than 5, so it counts as fully shown.
                                    if (firstItemPosition + getWidgetSizeByCardPosition(firstItemPosition, widgetCardData) <= lastItemPosition) {
                                        indexWidgetExposureCollection.payload.add(
                                            IndexWidgetExposureEntity.WidgetExposure(
                                                (widgetCardData[firstItemPosition] as BaseStoreWidgetEntity).widget_id ?: "",
                                                getWidgetIndex((widgetCardData[firstItemPosition] as BaseStoreWidgetEntity).widget_id ?: "", widgetCardData),
                                                1F
                                            )
                                        )
                                        // Jump to the widget's last row so the next ++ lands on
                                        // the row after it; e.g. at 3 with size 2, position
                                        // becomes 4, then 5. Size counts every row with this id in
                                        // the whole list, so the jump relies on the widget's rows
                                        // being contiguous.
                                        firstItemPosition += getWidgetSizeByCardPosition(firstItemPosition, widgetCardData) - 1
                                        continue
                                    } else {
                                        indexWidgetExposureCollection.payload.add(
                                            calculateExposureRateForBottomCutWidget(
                                                (widgetCardData[firstItemPosition] as BaseStoreWidgetEntity).widget_id ?: "",
                                                widgetCardData,
                                                layoutManager
                                            )
                                        )
                                        // A widget cut by the bottom edge is the last one that can
                                        // be visible, so the scan stops.
                                        break
                                    }
                                }
                            }
                        } else {
                            // The first visible row belongs to a widget whose top may lie above
                            // the screen.
                            val widgetId = (widgetCardData[firstItemPosition] as BaseStoreWidgetEntity).widget_id
                            val startCardPosition = getWidgetStartPosition(widgetId, widgetCardData)
                            // getWidgetStartPosition returns the first row whose id matches, and
                            // the first visible row itself matches, so this always holds.
                            if (startCardPosition <= firstItemPosition) {
                                indexWidgetExposureCollection.payload.add(
                                    calculateExposureRateForTopCutWidget(
                                        widgetId ?: "0",
                                        widgetCardData,
                                        layoutManager
                                    )
                                )
                                // Continue after the top widget's last item, while it is above the
                                // last visible position.
                                var position = getWidgetEndPosition(widgetId, widgetCardData)
                                while (position < lastItemPosition) {
                                    ++position
                                    if (position > widgetCardData.size - 1) {
                                        break
                                    }
                                    if (widgetCardData[position] !is BaseStoreWidgetEntity) {
                                        continue
                                    } else {
                                        // Like the first branch, this uses <=. A fully shown
                                        // widget then makes the scan jump to its last item.
                                        if (position + getWidgetSizeByCardPosition(position, widgetCardData) <= lastItemPosition) {
                                            indexWidgetExposureCollection.payload.add(
                                                (IndexWidgetExposureEntity.WidgetExposure(
                                                    (widgetCardData[position] as BaseStoreWidgetEntity).widget_id ?: "",
                                                    getWidgetIndex((widgetCardData[position] as BaseStoreWidgetEntity).widget_id ?: "", widgetCardData),
                                                    1F
                                                ))
                                            )
                                            position += getWidgetSizeByCardPosition(position, widgetCardData) - 1
                                            continue
                                        } else {
                                            indexWidgetExposureCollection.payload.add(
                                                calculateExposureRateForBottomCutWidget(
                                                    (widgetCardData[position] as BaseStoreWidgetEntity).widget_id ?: "",
                                                    widgetCardData, layoutManager
                                                )
                                            )
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Recorded before filtering, so statResult also keeps rates of 0 that the sent
                    // event omits.
                    for (exposure in indexWidgetExposureCollection.payload) {
                        statResult[exposure.id] = exposure
                    }

                    // Negative rates from the top-cut path pass this filter; only exactly 0 is
                    // dropped.
                    indexWidgetExposureCollection.payload = indexWidgetExposureCollection.payload.filter { exposure -> exposure.per != 0f }
                        .toMutableList()
                    for (exposure in indexWidgetExposureCollection.payload) {
                        // Read from app preferences once per exposure; every entry gets the same
                        // value, or the given default when unset.
                        exposure.channelName =
                            Pref.ofApp().getString("key_last_selected_publication_channel_name", "")
                    }
                    // attempt catches any exception from serializing or sending, so a failed
                    // report does not escape the scroll callback.
                    attempt {
                        Analysis.sendEventWithExtra(
                            "widget_exposure",
                            "",
                            JsonUtils.toJsonObj(indexWidgetExposureCollection)
                        )
                    }
                }
            }
        }
    }

    /**
     * Measures visible rows that are not cached yet, or whose cached height is 0 or less, lie past
     * the adapter's items, or hold a ListLoadEntity; other cached rows are kept. With nothing laid
     * out the range runs from 0 to -1 and is empty.
     */
    private fun calculateTotalWidgetHeightMap(lm: LinearLayoutManager) {
        val widgetCardData = (list?.adapter as? MultiTypeAdapter)?.items!!
        synchronized(cardViewHeightMap) {
            val start = lm.findFirstVisibleItemPosition()
            val end = lm.findLastVisibleItemPosition()
            (start.coerceAtLeast(0)..end).asSequence()
                .filter {
                    !(cardViewHeightMap.containsKey(it)
                            && !(cardViewHeightMap.getValue(it) <= 0 || it >= widgetCardData.size || widgetCardData[it] is ListLoadEntity))
                }
                .forEach {
                    // Expects a laid-out view for every position between first and last visible;
                    // the !! throws otherwise.
                    cardViewHeightMap[it] = lm.findViewByPosition(it)!!.measuredHeight
                }
        }

    }

    /**
     * Returns the first index whose widget_id equals widgetId, or -1. A null id also matches any
     * item that isn't a BaseStoreWidgetEntity, because the safe cast yields null.
     */
    private fun getWidgetStartPosition(widgetId: String?, widgetData: List<*>): Int {
        widgetData.forEachIndexed { index, _ ->
            if ((widgetData[index] as? BaseStoreWidgetEntity)?.widget_id == widgetId) return index
        }
        return -1
    }

    /**
     * Walks backwards from the end; after previous() returns index i, nextIndex() is i, so this
     * gives the last row with the id, e.g. 2 for ids [x, A, A, y].
     */
    private fun getWidgetEndPosition(widgetId: String?, widgetData: List<*>): Int {
        widgetData.listIterator(widgetData.size).let { iterator ->
            while (iterator.hasPrevious()) {
                if (((iterator.previous() as? BaseStoreWidgetEntity)?.widget_id) == widgetId) {
                    return iterator.nextIndex()
                }
            }
        }
        return -1
    }

    /**
     * Ranks widgets by first appearance with duplicates removed; e.g. rows [A, A, x, B] give [A,
     * B], so B is 1. Returns -1 if the id is absent.
     */
    private fun getWidgetIndex(widgetId: String?, widgetCardData: List<*>): Int {
        val deduplicatedWidgetDateList =
            widgetCardData.filterIsInstance(BaseStoreWidgetEntity::class.java).distinctBy { it.widget_id }
        for ((index, oneWidget) in deduplicatedWidgetDateList.withIndex()) {
            if (oneWidget.widget_id == widgetId) {
                return index
            }
        }
        return -1
    }

    /**
     * widget有一部分离开了屏幕的可见区域，此时计算该widget的渲染百分比
     * @param widgetId 目标widget的id
     * @param widgetCardData RecyclerView的数据源
     * @return 包含目标widget的渲染百分比的数据模型
     */
    private fun calculateExposureRateForTopCutWidget(
        widgetId: String,
        widgetCardData: List<*>,
        lm: LinearLayoutManager
    ): IndexWidgetExposureEntity.WidgetExposure {
        // start and end are the first and last rows carrying this id anywhere in the list.
        val start = this.getWidgetStartPosition(widgetId, widgetCardData)
        val end = this.getWidgetEndPosition(widgetId, widgetCardData)
        val index = getWidgetIndex(widgetId, widgetCardData)
        // getOrPut stores 0 for unmeasured rows, so the getValue calls below cannot miss, and the
        // refresh re-measures those rows when visible.
        val widgetHeight = (start..end).sumOf { cardViewHeightMap.getOrPut(it) { 0 } }
        // A total of 0 means no row has a height yet, so heights are refreshed from the visible
        // views and summed again before a formula is chosen.
        if (widgetHeight == 0) {
            calculateTotalWidgetHeightMap(lm)
            val h = (start..end).sumOf { cardViewHeightMap.getValue(it) }
            // The widget also runs past the last visible row, so the rate is list height over
            // widget height, e.g. 1600 / 4000 = 0.4.
            if (end > lm.findLastVisibleItemPosition()) {
                if (h > 0) {
                    return IndexWidgetExposureEntity.WidgetExposure(
                            widgetId,
                            index,
                            (list!!.measuredHeight).div(h.toFloat())
                    )
                } else {
                    // Without heights, the rate falls back to visible row span over widget size,
                    // e.g. (9 - 2) / 10 = 0.7.
                    return IndexWidgetExposureEntity.WidgetExposure(
                            widgetId,
                            index,
                            (lm.findLastVisibleItemPosition() - lm.findFirstVisibleItemPosition()).div(
                                    getWidgetSizeByCardPosition(start, widgetCardData).toFloat()
                            )
                    )
                }
            }
            // The widget ends on screen; view.bottom is measured from the list's top, so it is the
            // visible part in pixels. E.g. bottom 600 over height 1200 gives 0.5, returned as
            // -0.5, with magnitude capped at 1.
            val view = lm.findViewByPosition(end)
            if (view != null && h > 0) {
                var cutRatio = (view.bottom) / h.toFloat()
                if (cutRatio > 1) {
                    cutRatio = 1f
                }
                return IndexWidgetExposureEntity.WidgetExposure(widgetId, index, -cutRatio)
            } else if (h == 0) {
                return IndexWidgetExposureEntity.WidgetExposure(
                        widgetId,
                        index,
                        -(end - lm.findFirstVisibleItemPosition()).div(
                                getWidgetSizeByCardPosition(start, widgetCardData).toFloat()
                        )
                )
            } else {
                // Heights exist but the end row has no view, so the rate is -1.
                return IndexWidgetExposureEntity.WidgetExposure(widgetId, index, -1f)
            }
        }
        // Same cases as above with the cached total; a cached end row selects the pixel formula
        // over the row count.
        return if (end > lm.findLastVisibleItemPosition()) {
            if (cardViewHeightMap.containsKey(end)) {
                IndexWidgetExposureEntity.WidgetExposure(
                        widgetId,
                        index,
                        list!!.measuredHeight.div(widgetHeight.toFloat())
                )
            } else {
                return IndexWidgetExposureEntity.WidgetExposure(
                    widgetId,
                    index,
                    (lm.findLastVisibleItemPosition() - lm.findFirstVisibleItemPosition()).div(
                            getWidgetSizeByCardPosition(start, widgetCardData).toFloat()
                    )
                )
            }
        } else {
            val view = lm.findViewByPosition(end)
            if (view != null && widgetHeight > 0) {
                var cutRatio = (view.bottom) / widgetHeight.toFloat()
                if (cutRatio > 1) {
                    cutRatio = 1f
                }
                return IndexWidgetExposureEntity.WidgetExposure(widgetId, index, -cutRatio)
            } else if (widgetHeight == 0) {
                return IndexWidgetExposureEntity.WidgetExposure(
                        widgetId,
                        index,
                        -(end - lm.findFirstVisibleItemPosition()).div(
                                getWidgetSizeByCardPosition(start, widgetCardData).toFloat()
                        )
                )
            } else {
                return IndexWidgetExposureEntity.WidgetExposure(widgetId, index, -1f)
            }

        }
    }


    /**
     * widget有一部分离开了屏幕的可见区域，此时计算该widget的渲染百分比
     * @param widgetId: 目标widget的id
     * @param widgetCardData: RecyclerView的数据源
     * @return 包含目标widget的渲染百分比的数据模型
     */
    private fun calculateExposureRateForBottomCutWidget(
        widgetId: String,
        widgetCardData: List<*>,
        lm: LinearLayoutManager
    ): IndexWidgetExposureEntity.WidgetExposure {
        val start = this.getWidgetStartPosition(widgetId, widgetCardData)
        val end = this.getWidgetEndPosition(widgetId, widgetCardData)
        val index = getWidgetIndex(widgetId, widgetCardData)

        // Uses row counts unless the end row's height is cached and the start row has a view; e.g.
        // start 5, end 8, last visible 6 gives (6 - 5 + 1) / 4 = 0.5.
        return if (!cardViewHeightMap.containsKey(end) || !isCardViewAvailable(start, lm)) {
            IndexWidgetExposureEntity.WidgetExposure(
                widgetId,
                index,
                (lm.findLastVisibleItemPosition() - start + 1).div((end - start + 1).toFloat())
            )
        } else {
            // Visible pixels are the list height minus the widget's top, e.g. (1600 - 1000) / 1200
            // = 0.5; the result is not capped at 1. Each row from start to end must be in the map,
            // as getValue throws on a missing key.
            val view = lm.findViewByPosition(start)
            var cardHeight = 0
            (start..end).forEach {
                cardHeight += cardViewHeightMap.getValue(it)
            }
            IndexWidgetExposureEntity.WidgetExposure(
                widgetId,
                index,
                (list!!.measuredHeight - view!!.top) / (cardHeight.toFloat())
            )
        }
    }

    /**
     * Counts every item in the list with the same widget_id, not just adjacent ones; a non-widget
     * position gives a null id, which counts all items without one.
     */
    private fun getWidgetSizeByCardPosition(position: Int, widgetCardData: List<*>): Int {
        val id = (widgetCardData[position] as? BaseStoreWidgetEntity)?.widget_id
        return widgetCardData.filter { (it as? BaseStoreWidgetEntity)?.widget_id == id }.size
    }

    /**
     * 判断当前位置item view是否存在
     * @param widgetEndPosition 位置索引
     */
    private fun isCardViewAvailable(widgetEndPosition: Int, lm: LinearLayoutManager): Boolean {
        val view = lm.findViewByPosition(widgetEndPosition)
        return view != null
    }
}
