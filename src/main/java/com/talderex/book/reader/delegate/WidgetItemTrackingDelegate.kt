/*
 * Reports exposure of tagged views inside a RecyclerView's visible items, with the share of each
 * view that lies inside the list's on-screen bounds. attach registers the listener. Scrolling
 * reads the hosting fragment's channel once and may mark the featured list as scrolled. Each
 * return to the idle state walks every visible item's view tree, measuring tagged views before
 * sending events. The list field is shared with the inner listener, so attach must run before
 * scroll callbacks use it.
 */
package com.talderex.book.reader.delegate

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.extension.getAttachedFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.AnalysisUtils
import com.google.gson.Gson
import com.tmall.wireless.viewtracker.internal.process.CommonHelper
import org.json.JSONObject
import java.util.Stack
import kotlin.math.max
import kotlin.math.min

class WidgetItemTrackingDelegate {
    val listener = IndexScrollListener()
    private lateinit var list: RecyclerView
    private var channel: String? = null
    /**
     * Removing before adding keeps repeated attach calls from registering the listener twice. A
     * null argument leaves the previous list and listener in place.
     */
    fun attach(recyclerView: RecyclerView?) {
        if (recyclerView != null) {
            this.list = recyclerView
            list.removeOnScrollListener(listener)
            list.addOnScrollListener(listener)
        }
    }

    inner class IndexScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The lookup repeats only until one attempt completes without throwing. Even a missing
            // entry turns into the string "null" through toString, so channel is then non-null and
            // is not read again.
            if (channel == null) {
                try {
                    // tracking data of the hosting fragment is stored as a tag on its root view
                    val trackData = list.getAttachedFragment()?.view?.getTag(-9001) as? HashMap<*, *>
                    channel = trackData?.get("channel").toString()
                } catch (e: Exception) {
                    Logger.ec(e)
                }
            }

            // Only positive deltas above one pixel count, so a move toward the start of the list
            // (negative dx or dy) does not set the flag.
            if ((dy > 1 || dx > 1) && channel == "featured") {  //offset是pix数
                Analysis.setFeaturedListScrolled(true)
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            Logger.d("ffffckk")
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // 获取当前RecyclerView的LayoutManager
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                        ?: return //other managers are not supported

                    // 获取第一个和最后一个可见item的位置
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                    // With no visible items both positions are NO_POSITION, giving one pass over
                    // that value. Positions without a bound holder give null, which
                    // traverseViewTree ignores.
                    for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                        traverseViewTree(recyclerView.findViewHolderForAdapterPosition(i)?.itemView, list)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Walks the tree depth-first with an explicit stack instead of recursion. Descent
         * continues below a tagged view, so nested tagged views are each reported. Any exception
         * ends the rest of the walk.
         */
        fun traverseViewTree(rootView: View?, list: ViewGroup) {
            if (rootView == null) return
            val stack = Stack<View>()
            stack.push(rootView)

            try {
                while (!stack.isEmpty()) {
                    val currentView = stack.pop()

                    if (CommonHelper.isViewHasTag(currentView)) {
                        val percentage = calculatePercentageInList(currentView, list)
                        // Both -1 (item not on screen) and 0 (zero size or no overlap) skip the
                        // event.
                        if (percentage <= 0f) {
                            Logger.ec("invalid percentage return")
                        } else {
                            val tag = currentView.getTag(-9001)
                            // Tags that are not already a JSONObject are converted through a Gson
                            // round trip, so "per" can be added before dispatch.
                            val trackData = if (tag is JSONObject) tag else JSONObject(Gson().toJson(tag))
                            trackData.put("per", percentage)
                            if (AnalysisUtils.isIndexWidgetWorksEvent(trackData)) {
                                AnalysisUtils.trackWidgetWorksExposureEvent(trackData)
                            } else {
                                AnalysisUtils.trackWidgetItemExposureEvent(trackData)
                            }
                        }
                    }

                    if (currentView is ViewGroup) {
                        // Children are pushed last to first, so they are popped and visited in
                        // layout order.
                        for (i in currentView.childCount - 1 downTo 0) {
                            val child = currentView.getChildAt(i)
                            if (child != null) stack.push(child)
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.ec(e)
            }

        }

        /**
         * Returns -1 when no part of the item is on screen, 0 for a zero-sized item, and otherwise
         * the share of the item's full area inside the list's visible rectangle. Example: a
         * 100×200 item spanning y 0 to 200, in a list covering it horizontally but visible from y
         * 50, overlaps 100×150, giving 15000/20000 = 0.75.
         */
        fun calculatePercentageInList(itemView: View, list: ViewGroup): Float {
            val viewRect = Rect()
            val gotItem = itemView.getGlobalVisibleRect(viewRect)
            if (!gotItem) return -1f
            val listRect = Rect()
            list.getGlobalVisibleRect(listRect)

            val verticalOverlap = min(viewRect.bottom, listRect.bottom) - max(viewRect.top, listRect.top)
            val horizontalOverlap = min(viewRect.right, listRect.right) - max(viewRect.left, listRect.left)

            // Clamping to zero keeps two negative overlaps from multiplying into a positive area.
            val noNegVerticalOverlap = verticalOverlap.coerceAtLeast(0)
            val noNegHorizontalOverlap = horizontalOverlap.coerceAtLeast(0)

            val overlapArea = noNegHorizontalOverlap.toFloat() * noNegVerticalOverlap

            val itemArea = itemView.width.toFloat() * itemView.height
            // The cap at 1 keeps the result in the 0 to 1 range.
            return if (itemArea <= 0f) 0f else (overlapArea / itemArea).coerceAtMost(1f)
        }
    }


}
