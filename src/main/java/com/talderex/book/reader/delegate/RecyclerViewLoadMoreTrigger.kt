/*
 * Calls a registered load-more callback when a fling on a RecyclerView starts settling near the
 * end of the list. The constructor attaches an inner scroll listener and release detaches it.
 * setThreshold sets how near the end counts and returns the trigger for chaining. The callback is
 * read at each fling, so it can be set after construction.
 */
package com.talderex.book.reader.delegate

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.helper.Logger

class RecyclerViewLoadMoreTrigger(private val list: RecyclerView?) : LoadMoreTrigger {
    var listener: RecyclerView.OnScrollListener? = null
    var onLoadMore: (() -> Unit)? = null
    /**
     * Number of trailing items that count as near the end.
     */
    private var visibleThreshold = 6

    init {
        list?.let {
            // This cast throws if the list has no layout manager or it is not a
            // LinearLayoutManager.
            val layoutManager = it.layoutManager as LinearLayoutManager
            listener = EndlessScrollListener(layoutManager)
            it.addOnScrollListener(listener!!)
        }
    }

    override fun release() {
        super.release()
        listener?.let {
            list?.removeOnScrollListener(it)
        }
    }

    fun setThreshold(offset: Int): RecyclerViewLoadMoreTrigger {
        this.visibleThreshold = offset
        return this
    }

    override fun setOnLoadMoreCallback(onLoadMore: () -> Unit) {
        this.onLoadMore = onLoadMore
    }

    override fun setLoadMoreStatus(status: MutableLiveData<Int>) {

    }

    private inner class EndlessScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
        var lastState = -1

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                lastState = newState
                Logger.d("loadmorerec${this@EndlessScrollListener}")
                // With 20 items and threshold 6, a last fully visible position of 14 or more fires
                // onLoadMore, while 13 does not.
                val totalItemCount = layoutManager.itemCount

                // Avoid loading the whole list at once,
                // just load more when the list end could be seen
                if (layoutManager.findLastCompletelyVisibleItemPosition() >= totalItemCount - visibleThreshold) {
                    onLoadMore?.also { it() }
                }
            }
        }
    }
}
