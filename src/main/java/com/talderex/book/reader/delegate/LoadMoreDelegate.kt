package com.talderex.book.reader.delegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Asks its [LoadMoreSubject] for the next page when the list it watches is scrolled near its end
 * (near its start for a reversed list), or when the list does not fill its screen; with
 * backward loading on, reaching the start asks for the page before.
 */
class LoadMoreDelegate(private val subject: LoadMoreSubject) {

    interface LoadMoreSubject {
        fun isLoading(): Boolean
        fun onLoadMore()
    }

    var isEnabled = true

    private var reverseList = false
    private var threshold = THRESHOLD
    private var enableLoadMoreBackward = false
    private var onLoadMoreBackward: () -> Unit = {}
    private var onScrollViewScrolled: ((v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) -> Unit)? = null
    private var list: RecyclerView? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dx != 0 || dy != 0) {
                check(recyclerView)
            }
        }
    }

    /** How many items before the end the next page is asked for. */
    fun setThreshold(threshold: Int): LoadMoreDelegate {
        this.threshold = threshold
        return this
    }

    fun setReversList(reverse: Boolean) {
        reverseList = reverse
    }

    fun setEnableLoadMoreBackward(enable: Boolean) {
        enableLoadMoreBackward = enable
    }

    fun setOnLoadMoreBackward(onLoadMoreBackward: () -> Unit) {
        this.onLoadMoreBackward = onLoadMoreBackward
    }

    fun setOnScrollViewScrolled(listener: (v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) -> Unit) {
        onScrollViewScrolled = listener
    }

    /**
     * Watches [list]; attaching it again adds no second watch.
     */
    fun attach(list: RecyclerView) {
        this.list?.removeOnScrollListener(scrollListener)
        this.list = list
        list.addOnScrollListener(scrollListener)
    }

    /**
     * Watches the fragment's list, the view with id android.R.id.list.
     */
    fun attach(fragment: Fragment) {
        fragment.view?.findViewById<RecyclerView>(android.R.id.list)?.let { attach(it) }
    }

    /**
     * Watches [list] scrolled inside [scrollView]: the next page is asked for when the scroll view
     * reaches its bottom.
     */
    fun attach(list: RecyclerView, scrollView: View) {
        this.list = list
        scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollViewScrolled?.invoke(v, scrollX, scrollY, oldScrollX, oldScrollY)
            if (isEnabled && scrollY > oldScrollY && !v.canScrollVertically(1) && !subject.isLoading()) {
                subject.onLoadMore()
            }
        }
    }

    /**
     * Asks for the next page when the list does not fill its screen, as no scroll would ask.
     */
    fun checkOnListChanged() {
        val list = list ?: return
        if (!list.canScrollVertically(1) && !list.canScrollVertically(-1)) {
            check(list, force = true)
        }
    }

    private fun check(list: RecyclerView, force: Boolean = false) {
        if (!isEnabled || subject.isLoading()) {
            return
        }
        val manager = list.layoutManager ?: return
        val count = manager.itemCount
        if (count == 0) {
            return
        }
        val (first, last) = when (manager) {
            is LinearLayoutManager -> manager.findFirstVisibleItemPosition() to manager.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager -> manager.findFirstVisibleItemPositions(null).minOrNull()!! to
                    manager.findLastVisibleItemPositions(null).maxOrNull()!!
            else -> return
        }
        if (enableLoadMoreBackward && first <= threshold && list.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            onLoadMoreBackward()
            return
        }
        val nearEnd = if (reverseList) first <= threshold else last >= count - 1 - threshold
        if (nearEnd || force) {
            subject.onLoadMore()
        }
    }

    companion object {
        /** How many items before the end the next page is asked for, unless set. */
        private const val THRESHOLD = 3
    }
}
