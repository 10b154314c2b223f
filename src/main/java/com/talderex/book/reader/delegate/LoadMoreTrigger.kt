package com.talderex.book.reader.delegate

import androidx.lifecycle.MutableLiveData

/**
 * Lets a list hand its load-more status to a trigger view and get told when to load more.
 */
interface LoadMoreTrigger {
    /**
     * 设置处理状态，决定每一种状态下 View 的样式，和交互
     * @param status 处理状态
     */
    fun setLoadMoreStatus(status: MutableLiveData<Int>)

    /**
     * 设置触发点击或可见后的回调函数
     * @param onLoadMore 回调函数
     */
    fun setOnLoadMoreCallback(onLoadMore: () -> Unit)

    /**
     * Empty by default, so an implementation only overrides this when it holds something to let
     * go.
     */
    fun release() {
    }
}
