package com.talderex.book.reader.delegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Simple delegate for endless load more, attached to the list of a fragment.
 * @param lt a subject to answer two question: if extra load more is available and how to load extra load more data.
 */
class BottomExtraLoadMoreDelegate(lt: BottomExtraLoadSubject) {
    /**
     * Loading starts when the last completely visible item is within 6 positions of the end; with
     * 20 items that means position 14 or later.
     */
    private var VISIBLE_THRESHOLD = 6
    private var list: RecyclerView? = null
    private val loadMoreSubject = lt

    interface BottomExtraLoadSubject {
        fun onBottomExtraLoadMore()
        fun canBottomExtraLoadMore(): Boolean
    }

    fun attach(fragment: Fragment) {
        // The list is looked up by android.R.id.list, so this only works after the fragment view
        // exists. Otherwise nothing is attached.
        list = fragment.view?.findViewById<View>(android.R.id.list) as? RecyclerView

        val layoutManager = list?.layoutManager

        layoutManager?.let {
            // Only a LinearLayoutManager gets the listener; other layout managers never load more.
            if (layoutManager is LinearLayoutManager) {
               layoutManager
            }else {
                null
            }
        }?.let {loadManager ->
            val listener =  EndlessScrollListener(loadManager, loadMoreSubject)
            // Each call to attach adds another listener, so attaching twice fires load-more twice.
            list?.addOnScrollListener(listener)
        }
    }

    inner class EndlessScrollListener(lm: LinearLayoutManager, lt: BottomExtraLoadSubject) : RecyclerView.OnScrollListener() {
        private val layoutManager = lm
        private val loadMoreSubject = lt

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only downward scrolls count, so a list that fits on screen without scrolling never
            // loads more.
            if(dy > 0){
                if (loadMoreSubject.canBottomExtraLoadMore()) {
                    val totalItemCount = layoutManager.itemCount

                    if (layoutManager.findLastCompletelyVisibleItemPosition() >= totalItemCount - VISIBLE_THRESHOLD) {
                        // This fires on every qualifying scroll event, so canBottomExtraLoadMore
                        // must return false while a load is in progress to avoid repeat requests.
                        loadMoreSubject.onBottomExtraLoadMore()
                    }
                }
            }
        }
    }
}
