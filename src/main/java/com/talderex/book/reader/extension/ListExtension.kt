package com.talderex.book.reader.extension

import android.webkit.WebView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls down by one list height, so the next screenful shows.
 */
fun RecyclerView.scrollToNextPage() = smoothScrollBy(0, height)

fun RecyclerView.scrollToPrevPage() = smoothScrollBy(0, -height)

fun WebView.scrollToNextPage() {
    pageDown(false)
}

fun WebView.scrollToPrevPage() {
    pageUp(false)
}

/**
 * Jumps to the first item; onEnd runs once the list has laid itself out there.
 */
fun RecyclerView.scrollToTop(onEnd: () -> Unit = {}) {
    scrollToPosition(0)
    post { onEnd() }
}

/**
 * Puts the item at the position at the top of the list, not just into view.
 */
fun RecyclerView.scrollPositionToTop(position: Int) {
    val manager = layoutManager
    if (manager is LinearLayoutManager) {
        manager.scrollToPositionWithOffset(position, 0)
    } else {
        scrollToPosition(position)
    }
}

/**
 * Tells, after each scroll, whether the list is at its top.
 */
fun RecyclerView.observeOnScrollToTop(onChanged: (scrolledToTop: Boolean) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            onChanged(!recyclerView.canScrollVertically(-1))
        }
    })
}
