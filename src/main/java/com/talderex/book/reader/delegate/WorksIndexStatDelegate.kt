/*
 * Reports widget exposure for a grid list: attach registers a scroll listener, and each time
 * scrolling comes to rest the listener walks the view tree of every visible item depth-first,
 * sending one AnalysisUtils event per tagged view. Nothing is remembered between stops, so each
 * idle stop reports all visible tagged views again.
 */
package com.talderex.book.reader.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.IndexWidgetExposureEntity
import com.talderex.book.reader.util.AnalysisUtils
import com.tmall.wireless.viewtracker.internal.process.CommonHelper

class WorksIndexStatDelegate {
    private lateinit var list: RecyclerView

    fun attach(recyclerView: RecyclerView) {
        list = recyclerView
        // Throws ClassCastException unless the list already has a LinearLayoutManager (a
        // GridLayoutManager qualifies), so the layout manager must be set before attach is called.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(IndexScrollListener(layoutManager))
    }

    /**
     * Recursive, so a tagged view and each tagged descendant are reported as separate events; the
     * null return covers positions whose holder could not be found.
     */
    private fun traverseViewTree(view: View?) {
        if (view == null) return

        if (CommonHelper.isViewHasTag(view)) {
            val widgetId = view.getTag(-9001).toString()

            AnalysisUtils.trackWidgetWorksExposureEvent(widgetId)
        }

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val childView = view.getChildAt(i)
                traverseViewTree(childView)
            }
        }
    }

    inner class IndexScrollListener(lm: LinearLayoutManager) : RecyclerView.OnScrollListener() {
        val layoutManager: LinearLayoutManager = lm

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Exposure is only counted for grid layouts; with any other layout manager the
                // idle event does nothing.
                val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
                val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition: Int = layoutManager.findLastVisibleItemPosition()

                // Both bounds are inclusive, so first 3 and last 8 visit six positions; a missing
                // holder gives a null itemView, which traverseViewTree ignores.
                for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                    val childViewHolder = recyclerView.findViewHolderForAdapterPosition(i)
                    traverseViewTree(childViewHolder?.itemView)
                }
            }
        }
    }

    companion object {
        @JvmField
        val statResult: MutableMap<String, IndexWidgetExposureEntity.WidgetExposure> = mutableMapOf()
    }
}
