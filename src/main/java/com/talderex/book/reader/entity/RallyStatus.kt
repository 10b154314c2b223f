/*
 * Int codes for rally status (normal, cancelled, given up or draft), named by a source-only
 * annotation.
 */
package com.talderex.book.reader.entity

import kotlin.annotation.AnnotationRetention

/**
 * Rally 状态。
 */

@Retention(AnnotationRetention.SOURCE)
annotation class RallyStatus {
    companion object {
        const val NORMAL = 0
        const val CANCELLED = 1
        const val GIVENUP = 2
        const val DRAFT = 3
    }
}
