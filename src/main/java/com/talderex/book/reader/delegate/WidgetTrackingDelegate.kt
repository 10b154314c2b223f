/*
 * Measures how much of each widget in a RecyclerView's home list is on screen and reports it
 * whenever scrolling comes to rest. attach must run first: it stores the list, channel and tab
 * names, adds the scroll listener and creates the lateinit height cache. While the list scrolls,
 * the listener measures item heights into cardViewHeightMap each time the visible range changes.
 * When scrolling goes idle, it walks the visible cards, groups consecutive cards that share a
 * widgetId and gives each widget a fraction. It stores each result in the shared statResult map
 * and sends the non-zero ones as JSON to Analysis and MqttHelper.
 */
package com.talderex.book.reader.delegate

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.IndexWidgetExposureEntity
import com.talderex.book.reader.entity.ListLoadEntity
import com.talderex.book.reader.entity.store.BaseIndexWidgetCardEntity
import com.talderex.book.reader.fragment.tab.HomeFragment
import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.MqttHelper
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.JsonUtils
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Keyed by widget id; each key holds the most recent exposure recorded for that widget.
 */
private typealias OnceTrackedCacheMap = MutableMap<String, IndexWidgetExposureEntity.WidgetExposure>

class WidgetTrackingDelegate {

    // Measured item heights in pixels, keyed by adapter position; a missing key or a value of 0 or
    // less is measured again, and clearCache empties the whole cache.
    lateinit var cardViewHeightMap: MutableMap<Int, Int>


    private var list: RecyclerView? = null
    private var channelName: String? = null
    private var tabName: String? = null

    fun attach(
        list: RecyclerView?,
        channelName: String,
        tabName: String,
    ) {
        this.list = list
        this.channelName = channelName
        this.tabName = tabName

        // The listener calls findFirstVisibleItemPosition and findLastVisibleItemPosition, so the
        // list has to use a LinearLayoutManager.
        val lm = list?.layoutManager as LinearLayoutManager
        list?.addOnScrollListener(IndexScrollListener(lm))

        cardViewHeightMap = mutableMapOf()
    }


    // Handles two jobs: it measures heights during scrolling and reports exposure once the list
    // comes to rest.
    inner class IndexScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
        /**
         * The last visible range seen; heights are measured only when this range changes, so
         * scroll events inside the same range do no work.
         */
        private var firstVisiblePosition = 0
        private var lastVisiblePosition = 0
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

            if (firstVisibleItemPosition != firstVisiblePosition || lastVisibleItemPosition != lastVisiblePosition) {
                calculateTotalWidgetHeightMap(layoutManager)
                firstVisiblePosition = firstVisibleItemPosition
                lastVisiblePosition = lastVisibleItemPosition
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Tracking needs a MultiTypeAdapter with a non-null item list; otherwise the event is
            // ignored.
            val adapter = list?.adapter as? MultiTypeAdapter ?: return
            val itemList = adapter.items ?: return
            val exposureEntity = IndexWidgetExposureEntity(mutableListOf(), channelName)

            //在滚动停止的时候进行打点
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Locks the item list so it is read as one consistent snapshot while positions are
                // resolved against it.
                synchronized(itemList) {
                    try {
                        //Check Tab
                        val criiTabName = HomeFragment.getCurrentTabName()
                        // Only the delegate whose tab HomeFragment reports as current sends
                        // events, so lists on hidden tabs stay quiet.
                        if (tabName != criiTabName) {
                            Logger.e("tab name not match!$tabName - $criiTabName")
                            return
                        }

                        //计算曝光相关，生成
                        val startPlusVisible = layoutManager.findFirstVisibleItemPosition()
                        val endVisible = layoutManager.findLastVisibleItemPosition()

                        var visibleEnd = endVisible
                        // Keeps indexes inside the list; for example, a last visible position of
                        // 12 with 10 items becomes 9.
                        visibleEnd = min(visibleEnd, itemList.size - 1)

                        // A position of -1 means nothing is laid out, so there is nothing to
                        // measure.
                        if (startPlusVisible < 0 || visibleEnd == -1 || startPlusVisible == -1) {
                            return
                        }

                        // A widget is a run of consecutive cards with the same widgetId; after one
                        // is handled, the index jumps to its last card and the ++ below moves to
                        // the next widget.
                        var visibleItemPosition = startPlusVisible //遍历添加
                        while (visibleItemPosition <= visibleEnd) {
                            if (itemList[visibleItemPosition] is BaseIndexWidgetCardEntity) {
                                val widgetId = (itemList[visibleItemPosition] as? BaseIndexWidgetCardEntity)?.widgetId ?: "0"
                                val widgetName = (itemList[visibleItemPosition] as? BaseIndexWidgetCardEntity)?.widgetName ?: ""
                                val widgetType = (itemList[visibleItemPosition] as? BaseIndexWidgetCardEntity)?.widgetType ?: ""
                                val extraData = (itemList[visibleItemPosition] as? BaseIndexWidgetCardEntity)?.widgetCustomTrackingData


                                val widgetStartPosition = getWidgetStartPosition(widgetId, itemList)
                                // The widget begins at or above the first visible row, so its top
                                // may be cut off; the fraction comes from pixel rectangles instead
                                // of card counts.
                                if (widgetStartPosition <= startPlusVisible) {
                                    //Widget起始位置在首个可见项之前，按比例计算曝光
                                    exposureEntity.payload.add(
                                        calculatePercentageInList(
                                            widgetId = widgetId,
                                            widgetName = widgetName,
                                            widgetType = widgetType,
                                            extraData = extraData,
                                            widgetCardData = itemList,
                                            lm = layoutManager!!
                                        )
                                    )

                                    visibleItemPosition = getWidgetEndPosition(widgetId, itemList)
                                } else {
                                    // The number of cards in the whole list that carry this
                                    // widgetId.
                                    val cardSizeByCardPosition = getWidgetSizeByCardPosition(visibleItemPosition, itemList)
                                    //计算到屏幕底部是否能完全包裹住，否则就按比例计算曝光
                                    if (visibleItemPosition + cardSizeByCardPosition > visibleEnd) {
                                        exposureEntity.payload.add(
                                            calculatePercentageInList(
                                                widgetId = widgetId,
                                                widgetName = widgetName,
                                                widgetType = widgetType,
                                                extraData = extraData,
                                                widgetCardData = itemList,
                                                lm = layoutManager
                                            )
                                        )
                                        // Any widget after this one sits lower on the screen, so
                                        // the walk stops here.
                                        break
                                    } else {
                                        val widgetIndex = getWidgetIndex(widgetId, itemList)
                                        // A widget that fits fully on screen is recorded with a
                                        // fraction of exactly 1.
                                        exposureEntity.payload.add(
                                            IndexWidgetExposureEntity.WidgetExposure(
                                                widgetId,
                                                widgetIndex,
                                                1f,
                                                widgetName,
                                                widgetType
                                            ).also {
                                                it.extra = extraData
                                            })
                                        visibleItemPosition = getWidgetEndPosition(widgetId, itemList)
                                    }
                                }
                            }


                            visibleItemPosition++

                        } //end of while

                        // Nothing exposed means no event is sent.
                        if (exposureEntity.payload.isEmpty()) return

                        //去除一些错误数据
                        exposureEntity.payload.removeAll { it.id.isEmpty() }

                        //tracking
                        exposureEntity.payload.forEach {
                            // Stored before the zero filter, so statResult also keeps widgets
                            // whose fraction is 0.
                            statResult[it.id] = it
                        }

                        // Widgets with a fraction of 0 are left out of the payload that is sent.
                        exposureEntity.payload = exposureEntity.payload.filter { it.per != 0f }.toMutableList()
                        // Serialized once, and the same JSON goes to both Analysis and MqttHelper.
                        val exposureJson = JsonUtils.toJsonObj(exposureEntity)!!
                        Analysis.sendEventWithExtra("widget_exposure", "", exposureJson)
                        MqttHelper.publishEvent("widget_exposure", "", exposureJson)

                    } catch (e: Exception) {
                        // Any error during the pass is reported and logged, and no event goes out
                        // for that pass.
                        CrashHelper.postCaughtException(e)
                        Logger.e(e)
                    }

                }
            }
        }
    }

    // Throws away all measured heights so that every position is measured again on the next pass.
    fun clearCache() {
        cardViewHeightMap = mutableMapOf()
    }

    // Returns a signed fraction in [-1, 1]. It is positive when the widget runs past the bottom of
    // the list (top edge to list bottom), negative when it is cut off at the top (list top to
    // widget bottom) and 1 when the whole widget is on screen.
    private fun calculatePercentageInList(
        widgetId: String,
        widgetName: String,
        widgetType: String,
        extraData: List<Pair<String, Any?>>?,
        widgetCardData: List<*>,
        lm: LinearLayoutManager,
    ): IndexWidgetExposureEntity.WidgetExposure {
        val recyclerVisibleRect = Rect()
        list?.getGlobalVisibleRect(recyclerVisibleRect)
        val startPosition = getWidgetStartPosition(widgetId, widgetCardData)
        val endPosition = getWidgetEndPosition(widgetId, widgetCardData)
        val widgetIndex = getWidgetIndex(widgetId, widgetCardData)
        val endVisible = lm.findLastVisibleItemPosition()

        val startRect = Rect()
        val endRect = Rect()

        // If the first card has no view because it is scrolled away, the widget's top is taken as
        // the list's visible top; a laid-out view gives its clipped visible rectangle.
        if (lm.findViewByPosition(startPosition)?.getGlobalVisibleRect(startRect) == null) startRect.top = recyclerVisibleRect.top //在A的位置重新获取
        // The last card is capped at the last visible position; if that has no view, endRect stays
        // all zeros.
        lm.findViewByPosition(min(endPosition, endVisible))?.getGlobalVisibleRect(endRect) //在B的位置重新获取

        //重组完整整体的大小，对比Recycler
        startRect.bottom = endRect.bottom

        // Measures every card of the widget so that total covers its full height.
        calculateTotalWidgetHeightMap(lm, startPosition, endPosition)

        // Sum of the cached heights; a position with no height adds 0.
        var total = 0
        for (num in startPosition..endPosition) {
            total += cardViewHeightMap[num] ?: 0
        }

        // Example: list bottom 2000, widget top 1400, total 1200 gives 600/1200 = 0.5. If the top
        // is cut, list top 200, widget bottom 800 and total 1200 give -0.5, while 600 visible
        // against a total of 600 gives 1.
        val per = if ((startRect.bottom) >= (recyclerVisibleRect.bottom)) {
            (recyclerVisibleRect.bottom.minus(startRect.top)).times(1f).div(total)
        } else {
            if (startRect.bottom.minus(recyclerVisibleRect.top).toFloat().roundToInt() == total) {
                1f
            } else {
                (startRect.bottom.minus(recyclerVisibleRect.top).times(1f).div(total)) * -1
            }
        }

        // Clamps the value to [-1, 1], since the rectangles and cached heights can disagree.
        var perAdjust = if (per > 1f) 1f else per
        perAdjust = if (perAdjust < -1f) -1f else perAdjust

        val exposure = IndexWidgetExposureEntity.WidgetExposure(
            widgetId,
            widgetIndex,
            perAdjust,
            widgetName,
            widgetType,
        ).also {
            it.extra = extraData
        }
        return exposure
    }

    /**
     * 计算整体的高度
     */
    private fun calculateTotalWidgetHeightMap(
        lm: LinearLayoutManager,
        startPosition: Int = lm.findFirstVisibleItemPosition(),
        endPosition: Int = lm.findLastVisibleItemPosition(),
    ) {
        val adapter = list?.adapter as? MultiTypeAdapter ?: return
        val itemList = adapter.items ?: return

        val endVisible = lm.findLastVisibleItemPosition()
        // Either end being -1 means nothing is laid out, so nothing is measured.
        if (startPosition != -1 && endPosition != -1) {
            synchronized(cardViewHeightMap) {
                try {
                    //高度只需计算一次
                    (startPosition..endPosition).asSequence().filter {
                        (!cardViewHeightMap.containsKey(it) || (cardViewHeightMap[it] ?: 0) <= 0) &&
                                it < itemList.size &&
                                itemList[it] !is ListLoadEntity
                    }
                        .forEach {
                            // A position below the last visible one has no view, so it borrows the
                            // height of the last visible view.
                            if (it > endVisible) {
                                //特殊container兼容
                                val cardView = lm.findViewByPosition(endVisible) ?: return@forEach
                                cardViewHeightMap[it] = cardView.measuredHeight
                            } else {
                                val cardView = lm.findViewByPosition(it) ?: return@forEach
                                cardViewHeightMap[it] = cardView.measuredHeight
                            }
                        }
                } catch (e: Exception) {
                    CrashHelper.postCaughtException(e)
                }
            }
        }
    }

    // The widget's ordinal among distinct widget ids in list order; for example, ids a,a,b,c give
    // c the index 2, and an id that is absent gives -1.
    private fun getWidgetIndex(widgetId: String, widgetCardData: List<*>): Int {
        return widgetCardData.filterIsInstance<BaseIndexWidgetCardEntity>()
            .distinctBy { it.widgetId }
            .indexOfFirst { it.widgetId == widgetId }
    }

    private fun getWidgetSizeByCardPosition(position: Int, widgetCardData: List<*>): Int {
        val widgetId = (widgetCardData[position] as? BaseIndexWidgetCardEntity)?.widgetId
        // Counts matches across the whole list, not only the adjacent run.
        return widgetCardData.filter { (it as? BaseIndexWidgetCardEntity)?.widgetId == widgetId }.size
    }


    // The first position holding this widgetId, or -1.
    private fun getWidgetStartPosition(widgetId: String, widgetData: List<*>): Int {
        widgetData.forEachIndexed { index, it ->
            if ((it as? BaseIndexWidgetCardEntity)?.widgetId == widgetId) {
                return index
            }
        }
        return -1
    }

    // Scans backward, so the result is the last position holding this widgetId, or -1.
    private fun getWidgetEndPosition(widgetId: String, widgetCardData: List<*>): Int {
        for (i in widgetCardData.indices.reversed()) {
            if ((widgetCardData[i] as? BaseIndexWidgetCardEntity)?.widgetId == widgetId) {
                return i
            }
        }
        return -1
    }

    //验证卡片View是否存在
    private fun isCardViewAvailable(
        widgetEndPosition: Int,
        lm: LinearLayoutManager,
    ): Boolean {
        return lm.findViewByPosition(widgetEndPosition) != null
    }

    companion object {
        /**
         * Shared by every delegate instance as a static field; each report overwrites the entry
         * for its widget id.
         */
        @JvmField
        val statResult: OnceTrackedCacheMap = mutableMapOf()
    }
}
