/*
 * Adapts a SmartRefreshLayout to LoadMoreTrigger. The layout's load-more gesture is forwarded to a
 * callback that is set later. A LiveData status code is observed in the hosting activity's
 * lifecycle to end the load-more state.
 */
package com.talderex.book.reader.delegate

import androidx.lifecycle.MutableLiveData
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.extension.getAttachedActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class SmartRefreshLayoutLoadMoreTrigger(private val refreshLayout: SmartRefreshLayout?) : LoadMoreTrigger {
    /**
     * Null until setOnLoadMoreCallback is called, so a load-more gesture before then does nothing.
     */
    private var onLoadMore: (() -> Unit)? = null

    init {
        refreshLayout?.setOnLoadMoreListener {
            onLoadMore?.invoke()
        }
    }

    override fun setOnLoadMoreCallback(onLoadMore: () -> Unit) {
        this.onLoadMore = onLoadMore
    }

    override fun setLoadMoreStatus(status: MutableLiveData<Int>) {
        // Observing needs a lifecycle owner. If the layout is null or its activity is not a
        // BaseActivity, status changes are never observed.
        val activity = refreshLayout?.getAttachedActivity() as? BaseActivity ?: return
        status.observe(activity) {
            // 0 finishes successfully, 2 finishes as failed, and 3 and 4 both finish with no more
            // data. 1 and any other value leave the layout as it is.
            when (it) {
                1 -> {
                }
                0 -> {
                    refreshLayout?.finishLoadMore()
                }
                2 -> {
                    refreshLayout?.finishLoadMore(false)
                }
                3 -> {
                    refreshLayout?.finishLoadMoreWithNoMoreData()
                }
                4 -> {
                    refreshLayout?.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }
}
