package com.talderex.book.reader.view.page.turnpage

import android.view.MotionEvent

/**
 * Item hooks for touch events intercepted by the list; unlike EventProxy, the item returns no
 * consumed flag.
 */
internal interface RVInnerItemFunction {

    /**
     * 是否有当前正在运行的动画
     *
     * @return 有，拒绝拦截事件
     */
    fun animRunning(): Boolean


    /**
     * 将拦截的触摸事件交给 item 处理
     */
    fun onItemViewTouchEvent(event: MotionEvent)
}
