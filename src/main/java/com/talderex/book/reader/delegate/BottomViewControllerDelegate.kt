/*
 * Watches a fragment's list scrolling and asks a controller to hide a bottom view on downward
 * scrolls near the end of the list, and to show it on upward scrolls elsewhere. Each scroll event
 * first passes through controller.startWatching, and attach must run after the fragment's view
 * exists.
 */
package com.talderex.book.reader.delegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BottomViewControllerDelegate(val controller: BottomViewController) {
    interface BottomViewController {
        fun startWatching(): Boolean
        fun isBottomViewVisible(): Boolean
        fun showBottomView()
        fun hideBottomView()
    }

    var list: RecyclerView? = null

    fun attach(fragment: Fragment) {
        list = fragment.view?.findViewById<View>(android.R.id.list) as? RecyclerView

        // check if reached the bottom of list
        val manager = list?.layoutManager as LinearLayoutManager
        list?.addOnScrollListener(ListScrollListener(manager, controller))
    }

    inner class ListScrollListener(val layoutManager: LinearLayoutManager, val controller: BottomViewController) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (!controller.startWatching()) return

            when {
                // Near the end means the last fully visible row is within two rows of the end;
                // with 50 items and row 48 fully visible, 50 <= 50 holds. This branch wins first,
                // so an upward scroll there shows nothing.
                layoutManager.itemCount <= layoutManager.findLastCompletelyVisibleItemPosition() + 2 -> when {
                    dy > 0 -> when {
                        controller.isBottomViewVisible() -> controller.hideBottomView()
                    }
                }
                dy < 0 -> when {
                    !controller.isBottomViewVisible() -> controller.showBottomView()
                }
            }
        }
    }
}
