/*
 * Measures how much of each multi-row widget in a RecyclerView was on screen once scrolling stops,
 * and sends the result as an analytics event. A widget is the set of BaseIndexWidgetCardEntity
 * items sharing one widgetId, and positions are indices into the MultiTypeAdapter items. attach
 * must run first: it installs IndexScrollListener, whose onScrolled keeps cardViewHeightMap filled
 * with measured row heights. Its idle callback walks the visible rows, builds one WidgetExposure
 * per widget with the top-cut and bottom-cut helpers, then saves them in the shared statResult and
 * sends them. A negative rate comes from the top-cut path when the widget's last row is on screen.
 */
package com.talderex.book.reader.delegate

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.IndexWidgetExposureEntity
import com.talderex.book.reader.entity.ListLoadEntity
import com.talderex.book.reader.entity.store.BaseIndexWidgetCardEntity
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Pref
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.attempt

class OriginalIndexStatDelegate {

    companion object {
        /**
         * Shared by every instance, keyed by widget id, and holding the latest exposure computed
         * for that id, including zero rates that are dropped from the sent event; clearCache does
         * not empty it.
         */
        @JvmField
        val statResult = mutableMapOf<String, IndexWidgetExposureEntity.WidgetExposure>()
    }

    private lateinit var list: RecyclerView
    /**
     * Adapter position to measured row height in pixels; a value of 0 or less means the row still
     * has to be measured, and getOrPut in the top-cut path inserts such 0 entries on purpose.
     */
    private lateinit var cardViewHeightMap: MutableMap<Int, Int>

    /**
     * Must be called before any scrolling, since the listener and the height helpers use the
     * lateinit fields set here; each call adds one more listener to the list.
     */
    fun attach(recyclerView: RecyclerView) {
        list = recyclerView
        // Throws ClassCastException if the list's layout manager is not a LinearLayoutManager.
        val lm = recyclerView.layoutManager as LinearLayoutManager
        val listener = IndexScrollListener(lm)
        list.addOnScrollListener(listener)
        cardViewHeightMap = mutableMapOf()
    }

    /**
     * Replaces the height map with a new empty one, so every row is measured again on the next
     * scroll; the exposure results in statResult are kept.
     */
    fun clearCache() {
        cardViewHeightMap = mutableMapOf()
    }

    /**
     * Records measuredHeight for each visible row that has no height yet, so the exposure helpers
     * can later sum pixel heights instead of counting rows.
     */
    private fun calculateTotalWidgetHeightMap(lm: LinearLayoutManager) {
        // The !! throws NullPointerException when the adapter is not a MultiTypeAdapter.
        val widgetCardData = (list.adapter as? MultiTypeAdapter)?.items!!

         synchronized(cardViewHeightMap) {
             val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
             val lastVisibleItemPosition = lm.findLastVisibleItemPosition()
             (firstVisibleItemPosition..lastVisibleItemPosition).asSequence().filter {
                // A row that has never been seen is always measured; a row stored as 0 or less is
                // measured again only if it lies inside the data and is not a ListLoadEntity row.
                val flag = if (cardViewHeightMap.containsKey(it)) {
                    val needCalculateBefore = cardViewHeightMap.getValue(it) <= 0
                    (needCalculateBefore && it < widgetCardData.size && widgetCardData[it] !is ListLoadEntity)
                } else true
                flag
            }.forEach {
                 // A position whose view is not laid out is skipped and stays unmeasured until a
                 // later scroll.
                 val cardView = lm.findViewByPosition(it) ?: return@forEach
                 cardViewHeightMap[it] = cardView.measuredHeight
             }
        }
    }

    //传入一个卡片id，找出该卡片第一次出现在卡片数据中的位置，比如card有3个子卡片，这个方法返回的是第一个子卡片的索引
    private fun getWidgetStartPosition(widgetId: String?, widgetData: List<*>): Int {
        // Returns the index of the first item whose widgetId matches, or -1; with a null widgetId,
        // any item that is not a card also matches, because its cast gives null.
        widgetData.forEachIndexed { index, any ->
            if ((any as? BaseIndexWidgetCardEntity)?.widgetId == widgetId) return index
        }
        return -1
    }

    /**
     * Walks the list backward from the end, so the first match found is the widget's last row.
     */
    private fun getWidgetEndPosition(widgetId: String?, widgetData: List<*>): Int {
        widgetData.listIterator(widgetData.size).let {
            while (it.hasPrevious()) {
                val element = it.previous()
                // After previous(), nextIndex() equals the index of the element just returned;
                // e.g. a match at index 7 returns 7.
                if ((element as? BaseIndexWidgetCardEntity)?.widgetId == widgetId) return it.nextIndex()
            }
        }
        return -1
    }

    /**
     * Returns the widget's rank among distinct widget ids in order of first appearance, or -1;
     * e.g. items A,A,x,B,B,C give B the index 1.
     */
    private fun getWidgetIndex(widgetId: String?, widgetCardData: List<*>): Int {
        widgetCardData.filterIsInstance<BaseIndexWidgetCardEntity>().distinctBy { it.widgetId }.forEachIndexed { index, baseIndexWidgetCardEntity ->
            if (baseIndexWidgetCardEntity.widgetId == widgetId) return index
        }
        return -1
    }

    /**
     * Used for the widget whose card is the first visible row, so its top may be scrolled off. The
     * rate is positive when the widget also runs past the bottom of the screen, and negative when
     * it ends on screen.
     */
    private fun calculateExposureRateForTopCutWidget(widgetId: String?, widgetCardData: List<*>, lm: LinearLayoutManager): IndexWidgetExposureEntity.WidgetExposure {
        val startPosition = getWidgetStartPosition(widgetId, widgetCardData)
        val endPosition = getWidgetEndPosition(widgetId, widgetCardData)
        val index = getWidgetIndex(widgetId, widgetCardData)

        val widgetTotalHeight = (startPosition..endPosition).sumBy {
            // getOrPut stores a 0 for every unknown row, which makes the getValue calls below find
            // every key and marks those rows for measuring.
            cardViewHeightMap.getOrPut(it) { 0 }
        }
        var widgetTotalHeightTmp = widgetTotalHeight

        // 顶部裁切+底部裁切
        if (widgetTotalHeight == 0 ) {
            // A total of 0 means none of the widget's rows has a usable height, so the visible
            // rows are measured once and the sum is taken again.
            calculateTotalWidgetHeightMap(lm)
            widgetTotalHeightTmp = (startPosition..endPosition).sumBy {
                cardViewHeightMap.getValue(it)
            }
        }

        // The widget's last row lies below the screen, so the whole list height is counted as
        // seen.
        if (endPosition > lm.findLastVisibleItemPosition()) {
            return if (widgetTotalHeightTmp > 0) {
                val cutLineY = list.measuredHeight
                // If the widget has a recorded height, exposure is the list height over the
                // widget's total height, e.g. 1200 / 2400 = 0.5.
                val exposePer = cutLineY / widgetTotalHeightTmp.toFloat()
                IndexWidgetExposureEntity.WidgetExposure(widgetId!!, index,  exposePer)
            } else {
                // Without heights, falls back to counting rows: e.g. visible rows 3..7 give 4, and
                // a widget of 8 cards gives 4 / 8 = 0.5.
                val cutLineY = lm.findLastVisibleItemPosition() - lm.findFirstVisibleItemPosition()
                val exposePer = (cutLineY / getWidgetSizeByCardPosition(startPosition, widgetCardData).toFloat())
                IndexWidgetExposureEntity.WidgetExposure(widgetId!!, index, exposePer)
            }
        } else {
            // The widget ends on screen, so the seen part runs from the list top down to the
            // bottom of its last row.
            val widgetCardView = lm.findViewByPosition(endPosition)
            return if (widgetCardView != null && widgetTotalHeightTmp > 0) {
                // E.g. a last-row bottom of 600 px and a widget height of 1200 px give 0.5, sent
                // as -0.5; anything above 1 is capped at 1.
                val exposeRate = (widgetCardView.bottom) / widgetTotalHeightTmp.toFloat()
                val per = if (exposeRate > 1) 1f else exposeRate
                IndexWidgetExposureEntity.WidgetExposure(widgetId!!, index, -per)
            } else if (widgetTotalHeightTmp == 0) {
                // Row-count fallback for the on-screen end: e.g. end 6 and first visible 4 with a
                // widget of 4 cards give -(2 / 4) = -0.5.
                val cutLineY = endPosition - lm.findFirstVisibleItemPosition()
                val exposePer = (cutLineY / getWidgetSizeByCardPosition(startPosition, widgetCardData).toFloat())
                IndexWidgetExposureEntity.WidgetExposure(widgetId!!, index, -exposePer)
            } else IndexWidgetExposureEntity.WidgetExposure(widgetId!!, index, -1f)

        }
    }

    /**
     * Used for a widget that starts on screen but runs past the bottom edge; it returns a positive
     * share of the widget that is visible.
     */
    private fun calculateExposureRateForBottomCutWidget(
            widgetId: String?,
            widgetCardData: List<*>,
            lm: LinearLayoutManager
    ): IndexWidgetExposureEntity.WidgetExposure {
        val startPosition = getWidgetStartPosition(widgetId, widgetCardData)
        val endPosition = getWidgetEndPosition(widgetId, widgetCardData)
        val index = getWidgetIndex(widgetId, widgetCardData)
        // 底部裁切
        return if (cardViewHeightMap.containsKey(endPosition) && isCardViewAvailable(startPosition, lm)) {
            // The pixel path runs only when the last row's height is cached and the widget's first
            // row is laid out, which also keeps the !! below from throwing.
            val widgetCardView = lm.findViewByPosition(startPosition)

            val widgetTotalHeight = (startPosition..endPosition).sumBy {
                cardViewHeightMap.getValue(it)
            }
            // Pixels from the widget's top edge down to the bottom of the list; e.g. a list of
            // 1800 px and a top of 1200 px give 600, and a total of 1500 px gives 0.4.
            val cutLineY = list.measuredHeight - widgetCardView!!.top
            val exposePer = cutLineY / widgetTotalHeight.toFloat()
            IndexWidgetExposureEntity.WidgetExposure(widgetId!!, index, exposePer)
        } else {
            // Row-count fallback: e.g. start 10, end 14 and last visible 12 give 3 / 5 = 0.6.
            val totalSize = (endPosition - startPosition + 1)
            val exposeCount = (lm.findLastVisibleItemPosition() - startPosition + 1).toFloat()
            IndexWidgetExposureEntity.WidgetExposure(widgetId!!, index, exposeCount/totalSize)
        }

    }

    /**
     * Counts every item in the whole list that carries the same widgetId as the item at position;
     * for an item that is not a card, that id is null.
     */
    private fun getWidgetSizeByCardPosition(position: Int, widgetCardData: List<*>): Int {
        val cardId = (widgetCardData[position] as? BaseIndexWidgetCardEntity)?.widgetId
        return widgetCardData.count { (it as? BaseIndexWidgetCardEntity)?.widgetId == cardId }
    }

    /**
     * True when the row at the given position currently has a laid-out view.
     */
    private fun isCardViewAvailable(widgetEndPosition: Int, lm: LinearLayoutManager): Boolean {
        return null != lm.findViewByPosition(widgetEndPosition)
    }

    /**
     * Bound to the delegate instance, so it reads the delegate's list, height map and helpers.
     */
    inner class IndexScrollListener(val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
        /**
         * Runs on each scroll step to fill in heights for rows as they come into view.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            calculateTotalWidgetHeightMap(layoutManager)
        }

        /**
         * Exposure is computed only when the list becomes idle; the other scroll states do nothing
         * here.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            var firstVisibleItemPosition = -1
            var lastVisibleItemPosition = -1
            val widgetCardData = (list.adapter as? MultiTypeAdapter)?.items!!
            val event = IndexWidgetExposureEntity(mutableListOf())
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Holds the adapter's item list as the lock while positions are resolved and the
                // event is built.
                synchronized (widgetCardData) {
                    // 滑动结束后，先找到第一张卡片
                    firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                    if (firstVisibleItemPosition >= 0) {
                        // firstVisibleItemPosition可能不是卡片的头部
                        var currentCardPosition = firstVisibleItemPosition

                        // 1. 如果不是卡片头，一直往下滑，如果滑完了这个卡片，就直接加统计，不是就找到了卡片头
                        if (widgetCardData[firstVisibleItemPosition] !is BaseIndexWidgetCardEntity) {
                            while (currentCardPosition < lastVisibleItemPosition) {
                                currentCardPosition += 1
                                if (currentCardPosition > widgetCardData.size - 1) break
                                if (widgetCardData[currentCardPosition] is BaseIndexWidgetCardEntity) {
                                    // A widget counts as fully seen when size + start is at most
                                    // the last visible position; e.g. a widget at 5 with 3 cards
                                    // and last visible 8 gives 8 <= 8, so it gets rate 1.
                                    if (getWidgetSizeByCardPosition(currentCardPosition, widgetCardData) + currentCardPosition <=
                                            lastVisibleItemPosition) {
                                        val cardId = (widgetCardData[currentCardPosition] as? BaseIndexWidgetCardEntity)?.widgetId ?: ""
                                        val widgetIndex = getWidgetIndex(cardId, widgetCardData)
                                        event.payload.add(IndexWidgetExposureEntity.WidgetExposure(cardId, widgetIndex,1f))
                                        // Jumps to the widget's last card, so the loop's next step
                                        // looks at the row after it; e.g. 5 + 3 - 1 = 7.
                                        currentCardPosition += getWidgetSizeByCardPosition(currentCardPosition, widgetCardData) - 1
                                    } else {
                                        val cardId = (widgetCardData[currentCardPosition] as? BaseIndexWidgetCardEntity)?.widgetId ?: ""
                                        event.payload.add(calculateExposureRateForBottomCutWidget(cardId, widgetCardData, layoutManager))
                                        break
                                    }
                                }
                            }
                        } else { // 是卡片头，有3种情况
                            // The first visible row is a card, so its widget is measured with the
                            // top-cut helper before the rows below it are walked.
                            val cardId = (widgetCardData[firstVisibleItemPosition] as BaseIndexWidgetCardEntity).widgetId
                            // 访问到卡片的中间，但是在下一屏才能看到卡片头
                            if (getWidgetStartPosition(cardId, widgetCardData) > firstVisibleItemPosition) {
                                // do nothing，等用户下一次滑动结束再上报，避免漏掉顶部cut
                            } else {
                                // 卡片头在本屏，直接计算顶部和底部的曝光率
                                event.payload.add(calculateExposureRateForTopCutWidget(cardId, widgetCardData, layoutManager))
                                // 看卡片头下一个元素是否卡片头
                                currentCardPosition = getWidgetEndPosition(cardId, widgetCardData)
                                // When the next row is below the screen, the loop below does not run
                                // and only this widget is reported.

                                // 2. 如果不是卡片头，一直往下滑，如果滑完了这个卡片，就直接加统计，不是就找到了卡片头
                                while (currentCardPosition < lastVisibleItemPosition) {
                                    currentCardPosition += 1
                                    if (currentCardPosition > widgetCardData.size - 1) break
                                    if (widgetCardData[currentCardPosition] is BaseIndexWidgetCardEntity) {
                                        // Here the widget counts as fully shown when it ends
                                        // above the last visible row, as in the first branch.
                                        if (getWidgetSizeByCardPosition(currentCardPosition, widgetCardData) + currentCardPosition <=
                                                lastVisibleItemPosition) {
                                            val cardId1 = (widgetCardData[currentCardPosition] as? BaseIndexWidgetCardEntity)?.widgetId ?: ""
                                            val cardIndex = getWidgetIndex(cardId1, widgetCardData)
                                            event.payload.add(IndexWidgetExposureEntity.WidgetExposure(cardId1, cardIndex,1f))
                                            // Moves to the widget's last card, so the next step
                                            // looks at the row after it.
                                            currentCardPosition += getWidgetSizeByCardPosition(currentCardPosition, widgetCardData) - 1
                                        } else {
                                            // 卡片被底部切了
                                            val cardId = (widgetCardData[currentCardPosition] as? BaseIndexWidgetCardEntity)?.widgetId ?: ""
                                            event.payload.add(calculateExposureRateForBottomCutWidget(cardId, widgetCardData, layoutManager))
                                            break
                                        }
                                    }
                                }
                            }
                        }

                    }
                    // -1 表示在顶部， 1表示在底部
                    for (exposeData in event.payload) {
                        // Every computed rate is stored, including zeros, before the filter below.
                        statResult[exposeData.id] = exposeData
                    }
                    // Drops widgets with a 0 rate from the event that is sent.
                    event.payload = event.payload.filter { it.per != 0f }.toMutableList()
                    for (exposeData in event.payload) {
                        // Each entry is tagged with the channel name last saved in app
                        // preferences, or an empty string if none was saved.
                        exposeData.channelName = Pref.ofApp().getString("key_last_selected_original_channel_name", "")
                    }
                    // attempt catches any exception from serializing or sending; the event is sent
                    // even when the payload is empty.
                    attempt {
                        Analysis.sendEventWithExtra("widget_exposure", "", JsonUtils.toJsonObj(event))
                    }
                }
            }
        }
    }
}
