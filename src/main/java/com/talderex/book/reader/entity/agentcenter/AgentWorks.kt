/*
 * Carries one work's listing data for the agent center, and its companion maps status codes to
 * display labels. Status checks compare works_status against the companion constants, some
 * ignoring case and some exactly, so the same raw value can pass one check and fail another.
 */
package com.talderex.book.reader.entity.agentcenter

import com.talderex.book.reader.manager.cache.Identifiable

@Suppress("unused")
class AgentWorks(
    val activity_icon: String?,
    val column_id: Int,
    val cover_url: String?,
    val current_sales_price: Int,
    id: Int,
    val is_auto_pricing: Boolean,
    val works_contract: WorksContract?,
    @get:JvmName("is_contract_signedProperty") val is_contract_signed: Boolean,
    @get:JvmName("is_finalizeProperty") val is_finalize: Boolean,
    val price: Int,
    val title: String?,
    val works_status: String?,
    val works_status_cn: String?,
    val finalized_cn: String?,
    val can_create_chapter: Boolean? = true,//默认为true
    val rally: Rally?,
    val chapter_type: Int,
    val main_finalize_info: MainFinalizeInfo,
    val finalize_status_info: MainFinalizeStatusInfo?,
    @get:JvmName("is_main_finalizedProperty") val is_main_finalized: Boolean,
    val chapters_count: ChaptersCount?,
    val edit_info_error: String?,
    val open_editor_error: String?,
    val show_publish: Boolean,
) : Identifiable {
    fun is_main_finalized() = is_main_finalized

    fun is_finalize() = is_finalize

    fun is_contract_signed() = is_contract_signed

    companion object {
        const val STATUS_ONSALE = "onSale"
        const val STATUS_DRAFT = "draft"
        const val STATUS_REVIEW = "inReview"
        const val STATUS_PASSED = "passed"
        const val STATUS_WITHDRAWN = "withdrawn"

        /**
         * Unknown codes, including differently cased ones, map to an empty label; draft and passed
         * share one label.
         */
        fun getStatusString(works_status: String) = when (works_status) {
            STATUS_ONSALE -> "已上架"
            STATUS_DRAFT, STATUS_PASSED -> "待上架"
            STATUS_REVIEW -> "未上架（审核中）"
            STATUS_WITHDRAWN -> "已下架"
            else -> ""
        }
    }

    override val id: Int = id

    fun isWithdrawn(): Boolean {
        // Ignores case, so "WITHDRAWN" also counts; a null status returns false.
        return STATUS_WITHDRAWN.equals(works_status, ignoreCase = true)
    }

    fun previewable(): Boolean {
        return works_status == STATUS_ONSALE
    }

    fun inReview(): Boolean {
        return STATUS_REVIEW.equals(works_status, ignoreCase = true)
    }
}
