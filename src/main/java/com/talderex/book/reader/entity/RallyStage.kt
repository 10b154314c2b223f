/*
 * Int codes for rally stages (in progress, verifying, finished), tied to a source-only annotation
 * that can mark types holding them.
 */
package com.talderex.book.reader.entity

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Rally 阶段。
 */

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class RallyStage {
    companion object {
        const val STAGE_IN_PROGRESS = 0
        const val STAGE_FINISHED_VERIFYING = 1
        const val STAGE_FINISHED = 2
    }
}
