package com.talderex.book.reader.event

/**
 * 弹出 Toast 的广播
 */
class ToastEvent @JvmOverloads constructor(
    /**
     * toast 显示的消息
     */
    var message: String,
    /**
     * 是否成功
     */
    var success: Boolean? = null,
    /**
     * Toast 显示时长
     */
    var duration: Long? = null,
)
