/*
 * Contract status code with optional display text and details; the nested Status constants name
 * codes 0 to 5.
 */
package com.talderex.book.reader.entity.agentcenter

import kotlin.annotation.AnnotationRetention

data class WorksContract(
        val status: Int,
        val status_cn: String?,
        val status_info: ContractInfo?
) {
    /**
     * SOURCE retention drops this annotation at compile time, and nothing ties the status field to
     * these constants.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Status {
        companion object {
            const val DRAFT = 0
            const val ARK_SIGNED = 1
            const val USER_SIGNED = 2
            const val BOTH_SIGNED = 3
            const val ARK_SIGNED_SUPPL = 4
            const val DEPARTED = 5
        }
    }
}
