package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

/**
 * @param isEnabled 青少年模式是否开启
 * @param dailyUsageTime 青少年模式开启后，当日时间配额
 */
data class TeenagerState(val isEnabled: Boolean, val dailyUsageTime: Long) :
    Identifiable {

    /**
     * The id is the instance itself, so two states are the same cache key exactly when enabled
     * flag and daily quota both match.
     */
    override val id: Any get() = this
}
