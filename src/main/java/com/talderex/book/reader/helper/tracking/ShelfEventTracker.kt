package com.talderex.book.reader.helper.tracking

import com.talderex.book.reader.entity.shelf.ShelfItemWork
import com.talderex.book.reader.util.Analysis

/**
 * Every shelf management action shares one event name and differs only in the action value.
 */
object ShelfEventTracker {
    private const val EVENT_MANAGE = "manage_bookshelf"

    //region ********** Manage **********
    private fun ShelfItemWork.getEventExtra(action: String): Map<String, Any> =
        mapOf("works_id" to id, "action" to action)

    /**
     * Each tracker sends the receiver's id as works_id plus a fixed action string; those strings
     * are what reports group by, so changing one splits the data.
     */
    fun ShelfItemWork.trackGoDetail() {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = getEventExtra("detail"))
    }

    /**
     * One tracker reports both states: checked gives "open_reminder", unchecked gives
     * "turn_off_reminder".
     */
    fun ShelfItemWork.trackReminder(checked: Boolean) {
        Analysis.sendEventWithExtra(
            EVENT_MANAGE,
            extra = getEventExtra(if (checked) "open_reminder" else "turn_off_reminder")
        )
    }

    fun ShelfItemWork.trackSticky() {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = getEventExtra("sticky"))
    }

    fun ShelfItemWork.trackUnSticky() {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = getEventExtra("unsticky"))
    }

    fun ShelfItemWork.trackAddToGroup() {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = getEventExtra("add_to_group"))
    }

    fun ShelfItemWork.trackRemove() {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = getEventExtra("remove"))
    }

    fun ShelfItemWork.trackMarkAsRead() {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = getEventExtra("mark_as_read"))
    }

    fun ShelfItemWork.trackUnMarkAsRead() {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = getEventExtra("unmark_as_read"))
    }

    fun ShelfItemWork.trackClearCache() {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = getEventExtra("clear_cache"))
    }

    /**
     * Same on/off pattern as the reminder, with "open_auto_charge" and "turn_off_auto_charge".
     */
    fun ShelfItemWork.trackAutoCharge(checked: Boolean) {
        Analysis.sendEventWithExtra(
            EVENT_MANAGE,
            extra = getEventExtra(if (checked) "open_auto_charge" else "turn_off_auto_charge")
        )
    }

    fun ShelfItemWork.trackDownload() {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = getEventExtra("download"))
    }

    fun ShelfItemWork.trackVote() {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = getEventExtra("rec_vote"))
    }

    fun ShelfItemWork.trackDonate() {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = getEventExtra("donate"))
    }

    fun ShelfItemWork.trackComments() {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = getEventExtra("view_comments"))
    }

    fun ShelfItemWork.trackShare() {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = getEventExtra("open_share"))
    }

    fun ShelfItemWork.trackPurchase() {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = getEventExtra("purchase"))
    }

    fun ShelfItemWork.trackGift() {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = getEventExtra("gift"))
    }

    fun ShelfItemWork.trackMore() {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = getEventExtra("more"))
    }
    //endregion
}
