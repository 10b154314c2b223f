/*
 * Reports bookshelf item management to analytics. Every public method sends the one event
 * manage_bookshelf through Analysis.sendEventWithExtra, with an extra map built by the private
 * getEventExtra extension from the item's id and an action label. No state is kept, and calls need
 * no order.
 */
package com.talderex.book.reader.helper.tracking

import com.talderex.book.reader.entity.shelf.ShelfItemWork
import com.talderex.book.reader.util.Analysis

object ShelfEventTracker {
    /**
     * Shared by every tracker below, so all shelf actions land under a single event name and
     * differ only in the action value.
     */
    private const val EVENT_MANAGE = "manage_bookshelf"

    //region ********** Manage **********
    private fun ShelfItemWork.getEventExtra(action: String): Map<String, Any> =
        mapOf("works_id" to id, "action" to action)

    /**
     * Each tracker sends the works' id as works_id plus a fixed action string; those strings
     * are what reports group by, so changing one splits the data.
     */
    fun trackGoDetail(works: ShelfItemWork) {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = works.getEventExtra("detail"))
    }

    /**
     * One method covers both toggle directions: checked true sends open_reminder, and false sends
     * turn_off_reminder.
     */
    fun trackReminder(works: ShelfItemWork, checked: Boolean) {
        Analysis.sendEventWithExtra(
            EVENT_MANAGE,
            extra = works.getEventExtra(if (checked) "open_reminder" else "turn_off_reminder")
        )
    }

    /**
     * Sticky and unsticky are separate methods with separate labels, unlike the reminder and
     * auto-charge toggles, which take a flag.
     */
    fun trackSticky(works: ShelfItemWork) {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = works.getEventExtra("sticky"))
    }

    fun trackUnSticky(works: ShelfItemWork) {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = works.getEventExtra("unsticky"))
    }

    fun trackAddToGroup(works: ShelfItemWork) {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = works.getEventExtra("add_to_group"))
    }

    fun trackRemove(works: ShelfItemWork) {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = works.getEventExtra("remove"))
    }

    /**
     * Marking and unmarking as read likewise use two distinct labels, mark_as_read and
     * unmark_as_read.
     */
    fun trackMarkAsRead(works: ShelfItemWork) {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = works.getEventExtra("mark_as_read"))
    }

    fun trackUnMarkAsRead(works: ShelfItemWork) {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = works.getEventExtra("unmark_as_read"))
    }

    fun trackClearCache(works: ShelfItemWork) {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = works.getEventExtra("clear_cache"))
    }

    /**
     * Follows the same flag pattern as trackReminder: true gives open_auto_charge, and false gives
     * turn_off_auto_charge.
     */
    fun trackAutoCharge(works: ShelfItemWork, checked: Boolean) {
        Analysis.sendEventWithExtra(
            EVENT_MANAGE,
            extra = works.getEventExtra(if (checked) "open_auto_charge" else "turn_off_auto_charge")
        )
    }

    fun trackDownload(works: ShelfItemWork) {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = works.getEventExtra("download"))
    }

    /**
     * The label sent is rec_vote rather than the method name, so report queries must use that
     * exact string.
     */
    fun trackVote(works: ShelfItemWork) {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = works.getEventExtra("rec_vote"))
    }

    fun trackDonate(works: ShelfItemWork) {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = works.getEventExtra("donate"))
    }

    fun trackComments(works: ShelfItemWork) {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = works.getEventExtra("view_comments"))
    }

    fun trackShare(works: ShelfItemWork) {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = works.getEventExtra("open_share"))
    }

    fun trackPurchase(works: ShelfItemWork) {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = works.getEventExtra("purchase"))
    }

    fun trackGift(works: ShelfItemWork) {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = works.getEventExtra("gift"))
    }

    /**
     * more has its own label, so taps on this entry are counted apart from the actions listed
     * above.
     */
    fun trackMore(works: ShelfItemWork) {
        Analysis.sendEventWithExtra(EVENT_MANAGE, extra = works.getEventExtra("more"))
    }
    //endregion
}
