/*
 * Switches a toolbar title once a fragment's list has scrolled past a distance given in dp, and
 * switches it back when the list scrolls above that distance again. Title state and the actual
 * change belong to the TitleMonitor. attach must be called once the fragment's view exists.
 */
package com.talderex.book.reader.delegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.constant.app
import org.jetbrains.anko.px2dip

class ToolbarTitleChangeDelegate(private val toolbarTitleMonitor: TitleMonitor) {
    private var list: RecyclerView? = null

    private val TITLE_CHANGE_DISTANCE_DP = 45

    /**
     * Compared in dp and read again on every scroll event, so a new value applies from the next
     * scroll. The default is 45.
     */
    var titleChangeThreshold = TITLE_CHANGE_DISTANCE_DP

    fun attach(fragment: Fragment) {
        // Requires the fragment's view to hold a RecyclerView with id android.R.id.list that uses
        // a LinearLayoutManager. Otherwise the cast below throws.
        list = fragment.view?.findViewById<View>(android.R.id.list) as? RecyclerView

        val layoutManager = list?.layoutManager as LinearLayoutManager
        val listScrollListener = ListScrollListener(layoutManager, toolbarTitleMonitor)
        list?.addOnScrollListener(listScrollListener)
    }

    inner class ListScrollListener(
        val layoutManager: LinearLayoutManager,
        val monitor: TitleMonitor
    ) : RecyclerView.OnScrollListener() {

        /**
         * Running total of vertical pixels scrolled since attach. For example, 135 px on a
         * density-3 screen converts to 45 dp, which meets the default threshold.
         */
        var ySum = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            ySum += dy
            if (app.px2dip(ySum) >= titleChangeThreshold) {
                // The hasTitleChanged checks make changeTitle and resetTitle fire only when the
                // threshold is crossed, not on every scroll event.
                if (!monitor.hasTitleChanged()) {
                    monitor.changeTitle()
                }
            } else {
                if (monitor.hasTitleChanged()) {
                    monitor.resetTitle()
                }
            }
        }
    }

    interface TitleMonitor {
        fun hasTitleChanged(): Boolean
        fun changeTitle()
        fun resetTitle()
    }
}
