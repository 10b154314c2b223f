/*
 * Holds one work's detail record for the agent center and derives status, finalize and pricing
 * flags from its fields. The status checks compare works_status with the companion constants.
 * getPromotionPrice relies on isPromotionOrLimit. disableFinalize combines three nullable finalize
 * records with is_finalize.
 */
package com.talderex.book.reader.entity.agentcenter

import com.talderex.book.reader.entity.CharacterEntity
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.DateUtils

data class AgentWorksDetail(
    val activity_icon: String,
    val banner_url: String,
    val chapters_count: ChaptersCount,
    val chief_editor: ChiefEditor?,
    val column_id: Int,
    val conversation: Conversation,
    val cover_url: String,
    val current_sales_price: Int,
    override val id: Int,
    val intro: String,
    val is_auto_pricing: Boolean,
    val is_contract_signed: Boolean,
    @get:JvmName("is_finalizeProperty")
    val is_finalize: Boolean,
    val finalize_info: FinalizeInfo?,
    val kind_name: String,
    val price: Int,
    val tag_names: String,
    val title: String,
    val works_contract: WorksContract,
    val works_status: String,
    val leave_statement: String,
    val can_create_chapter: Boolean? = true,
    val rally: Rally?,
    val can_delete: Boolean,
    val promotion: Promotion?,
    val price_application: PriceApplication?,
    val banner_links: List<BannerLink>,
    val author_highlight: String?,
    val prized_writings: List<PrizedWritings>?,
    val characterDesigns: List<CharacterEntity>?,
    val main_finalize_info: MainFinalizeInfo?,
    val finalize_status_info: MainFinalizeStatusInfo?,
    @get:JvmName("is_main_finalizedProperty")
    val is_main_finalized: Boolean,
    val donation: WorksDonation? = null,
    @get:JvmName("is_fanfictionProperty")
    val is_fanfiction: Boolean,
    val fandoms: List<String>,
    val edit_info_error: String?,
    val open_editor_error: String?,
    val show_publish: Boolean,
    @get:JvmName("is_competitionProperty")
    val is_competition: Boolean,
    val unfinalize_info: UnfinalizeInfo,
    val undo_main_finalize_info: UndoMainFinalizeInfo? = null
) : Identifiable {
    // The @get:JvmName annotations rename the generated getters of the is_ properties, so these
    // explicit functions can keep the same names without a JVM signature clash.
    fun is_finalize(): Boolean = is_finalize

    fun is_main_finalized(): Boolean = is_main_finalized

    fun is_fanfiction(): Boolean = is_fanfiction

    fun is_competition(): Boolean = is_competition

    // The comparison ignores case, so "Withdrawn" or "WITHDRAWN" also match. previewable below is
    // the one exact comparison.
    fun isWithdrawn() =
        works_status.equals(STATUS_WITHDRAWN, true)

    fun isPassed() =
        works_status.equals(STATUS_PASSED, true)

    fun isOnSale() =
        works_status.equals(STATUS_ONSALE, true)

    fun isDraft() =
        works_status.equals(STATUS_DRAFT, true)

    fun inReview() = works_status.equals(STATUS_REVIEW, true)

    // Disabled when already finalized, or when neither finalize nor main finalize is allowed and main finalize can't be undone
    fun disableFinalize(): Boolean {
        var disableFinalize = false
        var cannotFinalize = false
        // A null record here counts as allowing the step: with finalize_info null, cannotFinalize
        // stays false and only is_finalize decides. Finalize is blocked only when both records
        // exist and refuse, and the undo record is absent or refuses.
        if (finalize_info != null && !finalize_info.can_finalize) {
            if (main_finalize_info != null && !main_finalize_info.can_finalize) {
                if (undo_main_finalize_info == null || !undo_main_finalize_info.can_unfinalize) {
                    cannotFinalize = true
                }
            }
        }

        if (is_finalize || cannotFinalize) {
            disableFinalize = true
        }
        return disableFinalize
    }

    fun isPromotionOrLimit(): Boolean {
        // Without a promotion the result is false. Otherwise DateUtils.isInRange decides from the
        // promotion's beginTime and endTime.
        promotion?.let {
            return DateUtils.isInRange(it.beginTime, it.endTime)
        }
        return false
    }

    fun getPromotionPrice(): Int {
        // promotion is non-null whenever isPromotionOrLimit returns true, so the promotion price
        // is read only then. Otherwise the base price applies.
        return if (isPromotionOrLimit()) promotion!!.price else price;
    }

    fun noPricingData(): Boolean {
        // Example: manual pricing, price 0 and no pending price application gives true. Any
        // pending application makes it false.
        return !is_auto_pricing && price == 0 && price_application == null
    }

    fun priced(): Boolean {
        // Example: price 0 with auto pricing gives true, and price 0 without auto pricing gives
        // false.
        return price > 0 || (is_auto_pricing && price == 0)
    }

    fun previewable() = works_status == STATUS_ONSALE

    companion object {
        const val STATUS_WITHDRAWN = "withdrawn"
        const val STATUS_PASSED = "passed"
        const val STATUS_ONSALE = "onSale"
        const val STATUS_DRAFT = "draft"
        const val STATUS_REVIEW = "inReview"
    }

}
