/*
 * Measures how much of each widget on a RecyclerView list has been on screen and records the
 * result. attach finds the fragment's list and adds a scroll listener. Every scroll callback
 * stores the measured heights of visible rows in cardViewHeightMap. When scrolling stops, the
 * listener walks the visible rows and treats all cards that share a widgetId as one widget,
 * spanning from its first to its last matching position. It computes a ratio for each widget,
 * writes it into the shared statResult map, and sends the non-zero ratios as a widget_exposure
 * event. attach must run after the fragment's view exists, because it assigns the lateinit map.
 */
package com.talderex.book.reader.delegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.IndexWidgetExposureEntity
import com.talderex.book.reader.entity.ListLoadEntity
import com.talderex.book.reader.entity.store.BaseIndexWidgetCardEntity
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.JsonUtils
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.attempt

class IndexStatDelegate(val statObject: IndexStatObject) {
    var fragment: Fragment? = null
    var list: RecyclerView? = null
    /**
     * Row height in pixels, keyed by adapter position; heights are filled lazily by
     * calculateTotalWidgetHeightMap and dropped by clearCache. Because keys are positions, a stale
     * entry would be read for whatever row later occupies that position.
     */
    lateinit var cardViewHeightMap: MutableMap<Int, Int>

    interface IndexStatObject {
        fun isDataRefreshing(): Boolean
    }

    fun attach(fr: Fragment) {
        fragment = fr
        // The list is looked up under android.R.id.list in the fragment's view; the safe cast
        // leaves it null when no view or no RecyclerView is found.
        list = fragment?.view?.findViewById<View>(android.R.id.list) as? RecyclerView
        val layoutManager = list?.layoutManager as LinearLayoutManager
        val listener = IndexScrollListener(layoutManager)
        list?.addOnScrollListener(listener)
        cardViewHeightMap = mutableMapOf()
    }

    fun clearCache() {
        cardViewHeightMap = mutableMapOf()
    }

    inner class IndexScrollListener(val layoutManager: LinearLayoutManager) :
        RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Heights are recorded on every scroll step, so rows that have since scrolled off the
            // top keep a known height; the top-cut calculation relies on this to size a widget
            // whose first cards are no longer attached.
            calculateTotalWidgetHeightMap(layoutManager)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

            super.onScrollStateChanged(recyclerView, newState)
            // The adapter's item list is both the data being scanned and the lock held for the
            // whole idle-time calculation.
            val listData = (list?.adapter as? MultiTypeAdapter)?.items!!
            // 收集的埋点数据
            val exposureEntity = IndexWidgetExposureEntity(mutableListOf())
            // Exposure is computed only once scrolling settles, not on every frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                synchronized(listData) {
                    // Declared var because the non-widget branch below advances it as its scan
                    // cursor.
                    var firstItem = layoutManager.findFirstVisibleItemPosition()
                    val lastItem = layoutManager.findLastVisibleItemPosition()
                    // findFirstVisibleItemPosition returns -1 for an empty list, which skips the
                    // scan; the empty payload is still sent below.
                    if (firstItem >= 0) {
                        //第一个组件卡片只露出一部分的处理，需要计算曝光率
                        if (listData[firstItem] is BaseIndexWidgetCardEntity) {
                            val firstItemWidgetId =
                                (listData[firstItem] as? BaseIndexWidgetCardEntity)?.widgetId
                            val startPosition = getWidgetStartPosition(
                                firstItemWidgetId,
                                listData
                            )
                            //说明组件被顶上去一部分
                            if (startPosition <= firstItem) {
                                exposureEntity.payload.add(
                                    calculateExposureRateForTopCutWidget(
                                        firstItemWidgetId,
                                        listData,
                                        layoutManager
                                    )
                                )
                                // Starting from the last card of the partly hidden top widget, the
                                // loop steps one row at a time toward the last visible row,
                                // looking for further widgets.
                                var endWidgetPosition =
                                    getWidgetEndPosition(firstItemWidgetId, listData)
                                // When the widget's last card is the last visible row, no later
                                // widget can be on screen and the scan below does not run.
                                //循环内判断继续顺延到下一个组件
                                while (endWidgetPosition < lastItem) {
                                    //不是BaseIndexWidgetCardEntity,继续下一个循环判断
                                    if (++endWidgetPosition > listData.size - 1) {
                                        break
                                    }
                                    // Rows that are not widget cards are skipped, and the loop
                                    // moves on to the next position.
                                    if (listData[endWidgetPosition] is BaseIndexWidgetCardEntity) {
                                        //是BaseIndexWidgetCardEntity且底部刚好完整露出来
                                        if (endWidgetPosition + getWidgetSizeByCardPosition(
                                                endWidgetPosition,
                                                listData
                                            ) <= lastItem
                                        ) {
                                            // Example: a widget of 3 cards starting at row 10 with
                                            // lastItem 13 gives 10 + 3 <= 13, so it counts as
                                            // fully shown with ratio 1. The cursor then jumps to
                                            // row 12, and the next pass examines row 13. The size
                                            // is the count of matching cards in the whole list.
                                            val widgetId =
                                                (listData[endWidgetPosition] as? BaseIndexWidgetCardEntity)?.widgetId
                                                    ?: ""
                                            val index = getWidgetIndex(widgetId, listData)
                                            exposureEntity.payload.add(
                                                IndexWidgetExposureEntity.WidgetExposure(
                                                    widgetId,
                                                    index,
                                                    1f
                                                )
                                            )
                                            //组件底部刚好完整露出来，因此将位置移到该组件最后一张卡片，继续循环
                                            endWidgetPosition += getWidgetSizeByCardPosition(
                                                endWidgetPosition,
                                                listData
                                            ) - 1
                                        } //底部只露出一部分
                                        else {
                                            val widgetId =
                                                (listData[endWidgetPosition] as? BaseIndexWidgetCardEntity)?.widgetId
                                                    ?: ""
                                            exposureEntity.payload.add(
                                                calculateExposureRateForBottomCutWidget(
                                                    widgetId,
                                                    listData,
                                                    layoutManager
                                                )
                                            )
                                            // Only one widget can be cut at the bottom edge, so
                                            // nothing after it can be visible and the scan ends.
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        //暂时先只处理BaseIndexWidgetCardEntity， 忽略ListLoadEntity
                        else {
                            // The first visible row is not a widget card, for example a
                            // ListLoadEntity. Scanning starts at the next row, so widgets are
                            // measured only from their bottom edge or as fully shown.
                            while (firstItem < lastItem) {
                                //不是BaseIndexWidgetCardEntity,继续下一个循环判断
                                if (++firstItem > listData.size - 1) {
                                    break
                                }
                                if (listData[firstItem] is BaseIndexWidgetCardEntity) {
                                    //是BaseIndexWidgetCardEntity且底部刚好完整露出来
                                    if (firstItem + getWidgetSizeByCardPosition(
                                            firstItem,
                                            listData
                                        ) <= lastItem
                                    ) {
                                        val widgetId =
                                            (listData[firstItem] as? BaseIndexWidgetCardEntity)?.widgetId
                                                ?: ""
                                        val index = getWidgetIndex(widgetId, listData)
                                        exposureEntity.payload.add(
                                            IndexWidgetExposureEntity.WidgetExposure(
                                                widgetId,
                                                index,
                                                1f
                                            )
                                        )
                                        //组件底部刚好完整露出来，因此将firstItem移到该组件最后一张卡片，继续循环
                                        firstItem +=
                                            getWidgetSizeByCardPosition(firstItem, listData) - 1
                                    } //底部只露出一部分
                                    else {
                                        val widgetId =
                                            (listData[firstItem] as? BaseIndexWidgetCardEntity)?.widgetId
                                                ?: ""
                                        exposureEntity.payload.add(
                                            calculateExposureRateForBottomCutWidget(
                                                widgetId, listData, layoutManager
                                            )
                                        )
                                        break
                                    }
                                }
                            }
                        }
                    }
                    // 将本次的曝光数据记录到statResult中
                    exposureEntity.payload.forEach {
                        // Results are stored before zero ratios are filtered out, so statResult
                        // keeps entries with 0 as well. A later pass overwrites the entry for the
                        // same widget id.
                        statResult[it.id] = it
                    }

                    // 组件不在视野中的时候把它过滤掉
                    exposureEntity.payload =
                        exposureEntity.payload.filterNot { it.per == 0.0f }.toMutableList()
                    // attempt catches any exception thrown while converting the payload to JSON or
                    // sending it, so a failure does not break the scroll callback.
                    attempt {
                        Analysis.sendEventWithExtra(
                            "widget_exposure",
                            "",
                            JsonUtils.toJsonObj(exposureEntity)
                        )
                    }
                }
            }
        }
    }

    /**
     * 组件有上半部分被顶出去
     * 这种情况有2种可能
     * 1. 由于图片未加载导致组件的高度在列表中还未被测量
     * 2. 组件已经被测量，可以得到列表中存储的组件高度
     * ======= 针对未加载完成的图片或者被回收过的view来说，它的高度一定为0，而我们有一个cardViewHeightMap，它
     * =======记录了列表中每个item的高度
     */
    private fun calculateExposureRateForTopCutWidget(
        widgetId: String?,
        widgetCardData: List<Any>,
        lm: LinearLayoutManager
    ): IndexWidgetExposureEntity.WidgetExposure {
        //这里的start end 对应的是整个组件的起始位置，并不是露出来的部分
        val widgetStartPosition = getWidgetStartPosition(widgetId, widgetCardData)
        // Both bounds cover the whole widget, including cards that are off screen. A widget id
        // that is not found gives -1 for each bound.
        val widgetEndPosition = getWidgetEndPosition(widgetId, widgetCardData)
        val id = widgetId
        //组件index
        val index = getWidgetIndex(widgetId, widgetCardData)
        //widgetTotalHeight表示组件在列表中已记录的总高度，未记录的item按0计入
        var widgetTotalHeight = (widgetStartPosition..widgetEndPosition).sumOf {
            // getOrPut inserts 0 for positions not yet measured. These keys then exist, which
            // allows getValue in the retry below. calculateTotalWidgetHeightMap treats a stored
            // height <= 0 as unmeasured, so these positions are measured again.
            cardViewHeightMap.getOrPut(it) { 0 }
        }
        //还没有记录高度时先测量当前可见的item
        if (widgetTotalHeight == 0) {
            // If no card of the widget has a recorded height yet, the visible rows are measured
            // and the sum is taken again. Off-screen cards still contribute 0.
            calculateTotalWidgetHeightMap(lm)
            widgetTotalHeight = (widgetStartPosition..widgetEndPosition).sumOf {
                cardViewHeightMap.getValue(it)
            }
        }
        //组件底部还未露出
        if (widgetEndPosition > lm.findLastVisibleItemPosition()) {
            //当前组件已经在列表中，但是有部分未加载出来
            if (widgetTotalHeight > 0) {
                // The widget fills the whole viewport, so the ratio is list height over widget
                // height. For example, 1800 / 3600 gives 0.5.
                val widgetExposureY = list!!.measuredHeight
                val per = widgetExposureY.toFloat() / widgetTotalHeight
                return IndexWidgetExposureEntity.WidgetExposure(id!!, index, per)
            }
            //由于组件高度为0， 需要计算上次露出来的长度的占比
            val per = ((lm.findLastVisibleItemPosition() - lm.findFirstVisibleItemPosition()).toFloat() /
                    getWidgetSizeByCardPosition(widgetStartPosition, widgetCardData))
            return IndexWidgetExposureEntity.WidgetExposure(id!!, index, per)
        }
        //组件底部已经露出，按底部位置计算占比，最大为1
        val view = lm.findViewByPosition(widgetEndPosition)
        // The bottom of the widget's last card marks how much of the widget is still on screen.
        // For example, a bottom of 600 over a total of 1200 gives 0.5. A rate above 1 is capped.
        if (view != null && widgetTotalHeight > 0) {
            val rate = view.bottom.toFloat() / widgetTotalHeight
            val per = if (rate > 1f) 1f else rate
            // A negative rate marks a widget cut at the top, as in the sibling stat delegates; only
            // exactly 0 is filtered out before sending, so the sign reaches the event and statResult.
            return IndexWidgetExposureEntity.WidgetExposure(id!!, index, -per)
        }
        // No heights are known, so the ratio falls back to counting rows from the first visible
        // position to the widget's last card.
        if (widgetTotalHeight == 0) {
            val per = ((widgetEndPosition - lm.findFirstVisibleItemPosition()).toFloat() /
                    getWidgetSizeByCardPosition(widgetStartPosition, widgetCardData))
            return IndexWidgetExposureEntity.WidgetExposure(id!!, index, -per)
        }
        // Heights are known but the last card's view is not attached, so the widget is reported as
        // fully exposed with the top-cut sign.
        return IndexWidgetExposureEntity.WidgetExposure(id!!, index, -1f)
    }


    /**
     * 组件有下半部分被顶出去， 也就是说组件在当前列表中的结束位置大于列表最后一个item
     * 这种情况有2种可能
     * 1. 由于图片未加载导致组件的高度在列表中还未被测量
     * 2. 组件已经被测量，可以得到列表中存储的组件高度
     * ======= 针对未加载完成的图片或者被回收过的view来说，它的高度一定为0，而我们有一个cardViewHeightMap，它
     * =======记录了列表中每个item的高度
     */
    private fun calculateExposureRateForBottomCutWidget(
        widgetId: String?,
        widgetCardData: List<Any>,
        lm: LinearLayoutManager
    ): IndexWidgetExposureEntity.WidgetExposure {
        //这里的start end 对应的是整个组件的起始位置，并不是露出来的部分
        val widgetStartPosition = getWidgetStartPosition(widgetId, widgetCardData)
        val widgetEndPosition = getWidgetEndPosition(widgetId, widgetCardData)
        val id = widgetId
        // Assigned only in the first branch; the row-count fallback does not use a height total.
        val widgetTotalHeight: Int
        //组件index
        val index = getWidgetIndex(widgetId, widgetCardData)
        //组件都在列表中 且 顶部在列表中
        if (cardViewHeightMap.containsKey(widgetEndPosition) && isCardViewAvailable(
                widgetStartPosition, lm
            )
        ) {
            val view = lm.findViewByPosition(widgetStartPosition)
            var total = 0
            for (i in widgetStartPosition..widgetEndPosition) {
                // getValue throws for any position between the start and end that has no stored
                // key.
                total += cardViewHeightMap.getValue(i)
            }
            widgetTotalHeight = total
            val widgetExposureY = list!!.measuredHeight
            // The visible part runs from the widget's top down to the bottom of the list. For
            // example, a list height of 2000, a top of 1500 and a total of 1000 give 0.5.
            val per =
                ((widgetExposureY - view?.top!!).toFloat() / widgetTotalHeight.toFloat())
            return IndexWidgetExposureEntity.WidgetExposure(id!!, index, per)
        }
        //组件整个都未加载出来,但是在列表中
        else {
            // Row-count ratio: for example, a widget at rows 8 to 11 (size 4) with the last
            // visible row 9 gives (9 - 8 + 1) / 4 = 0.5.
            val size = widgetEndPosition - widgetStartPosition + 1
            val per =
                ((lm.findLastVisibleItemPosition() - widgetStartPosition + 1).toFloat() / size.toFloat())
            return IndexWidgetExposureEntity.WidgetExposure(id!!, index, per)
        }
    }


    private fun calculateTotalWidgetHeightMap(lm: LinearLayoutManager) {
        val listData = (list?.adapter as? MultiTypeAdapter)?.items!!
        //整个计算过程加锁
        synchronized(cardViewHeightMap) {
            val firstItem = lm.findFirstVisibleItemPosition()
            val lastItem = lm.findLastVisibleItemPosition()
            //只测量还没有记录高度且不是ListLoadEntity的item
            (firstItem.coerceAtLeast(0)..lastItem).asSequence()
                .filter {
                    (!cardViewHeightMap.containsKey(it) || cardViewHeightMap.getValue(it) <= 0) && it < listData.size &&
                            listData[it] !is ListLoadEntity
                }
                .forEach { measurePosition ->
                    val view = lm.findViewByPosition(measurePosition)
                    // The height recorded is the attached view's measuredHeight, which can still
                    // be 0. Such a position stays eligible for measuring again on the next scroll.
                    cardViewHeightMap[measurePosition] = view!!.measuredHeight
                }
        }
    }


    private fun getWidgetIndex(widgetId: String?, widgetCardData: List<Any>): Int {
        // The index counts distinct widget ids in list order, so ids A, A, B, C, C give index 2
        // for C. The result is -1 when the id is absent.
        return widgetCardData.filterIsInstance<BaseIndexWidgetCardEntity>().distinctBy {
            it.widgetId
        }.indexOfFirst {
            it.widgetId == widgetId
        }
    }

    private fun getWidgetSizeByCardPosition(
        position: Int,
        widgetCardData: List<Any>
    ): Int {
        // When the row at this position is not a card, widgetId is null, and the count then covers
        // every non-card row and every card with a null id.
        val widgetId = (widgetCardData[position] as? BaseIndexWidgetCardEntity)?.widgetId
        return widgetCardData.count {
            (it as? BaseIndexWidgetCardEntity)?.widgetId == widgetId
        }
    }

    /**
     * Returns the first position whose card carries this id, or -1 if no card does.
     */
    private fun getWidgetStartPosition(
        widgetId: String?,
        widgetData: List<Any>
    ) = widgetData.indexOfFirst {
        (it as? BaseIndexWidgetCardEntity)?.widgetId == widgetId
    }

    private fun getWidgetEndPosition(
        widgetId: String?,
        widgetCardData: List<Any>
    ) = widgetCardData.indices.findLast {
        (widgetCardData[it] as? BaseIndexWidgetCardEntity)?.widgetId == widgetId
    } ?: -1

    private fun isCardViewAvailable(
        widgetEndPosition: Int,
        lm: LinearLayoutManager
    ): Boolean {
        // Returns true only when the layout manager currently has an attached view for this
        // position.
        return lm.findViewByPosition(widgetEndPosition) != null
    }


    /**
     * statResult lives in the companion object, so every instance and every scroll pass writes
     * into the same map, keyed by widget id. Writes happen inside the per-list lock only.
     */
    companion object {
        //每次列表可视范围内的组件的关联的曝光率数据结构保存
        @JvmField
        val statResult = mutableMapOf<String, IndexWidgetExposureEntity.WidgetExposure>()
    }
}
