/*
 * Stores reader preferences and tells the rest of the app when they change. Each setter writes its
 * preference first and then posts events on EventBusUtils, and the matching getter reads the same
 * key back. Global flags use Pref.ofSetting(), chapter-discussion blocking uses the per-work
 * Pref.ofSetting(worksId) store, and screen-save and volume-key turning use Pref.ofApp() with
 * defaults taken from DeviceHelper.
 */
package com.talderex.book.reader.manager

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ReaderActivity
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ReaderPageTurningChangedEvent
import com.talderex.book.reader.event.ReaderSettingChangedEvent
import com.talderex.book.reader.event.WorksEvent
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.helper.tracking.ReaderEventTracker
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils

object ReaderSettingManager {

    fun enableTurningPageWithOneHand(enabled: Boolean) {
        Pref.ofSetting().set("pageturn_with_one_hand", enabled)
        // The preference is written before any event is posted, so a subscriber that calls
        // isTurningPageWithOneHandEnabled() reads the value being announced.
        EventBusUtils.post(
            ReaderPageTurningChangedEvent(
                if (enabled) ReaderPageTurningChangedEvent.TURNING_WITH_ONE_HAND
                else ReaderPageTurningChangedEvent.TURNING_NORMAL
            )
        )
        EventBusUtils.post(ReaderActivity.Paper)
        // Reports the change under the setting name "turn-page-by-left-click", carrying the same
        // enabled flag.
        EventBusUtils.post(ReaderSettingChangedEvent("turn-page-by-left-click", enabled))
    }

    fun isTurningPageWithOneHandEnabled(): Boolean {
        return Pref.ofSetting().getBoolean("pageturn_with_one_hand", false)
    }

    /**
     * Kept per work, so blocking discussions in one work leaves other works unchanged; false when
     * never set.
     */
    fun isChapterDiscussionBlocked(worksId: Int): Boolean {
        return Pref.ofSetting(worksId).getBoolean("block_chapter_discussion", false)
    }

    /**
     * When nothing is stored, the result comes from DeviceHelper, so the default can differ
     * between devices.
     */
    fun isPreserveReadingScreenSave(): Boolean {
        return Pref.ofApp()
            .getBoolean("reading_screensave", DeviceHelper.preventScreenSaveWhileReadingAsDefault())
    }

    fun isTurningPageWithVolumeButton(): Boolean {
        return Pref.ofApp()
            .getBoolean("pageturn_with_volume", DeviceHelper.enableTurningPageByVolumeButtonAsDefault())

    }

    /**
     * Saves the flag for this work, shows the collapsed or expanded toast, posts
     * ChapterDiscussionBlockedEvent with the work id, and then records the toggle with
     * ReaderEventTracker.
     */
    fun onBlockChapterDiscussion(worksId: Int, block: Boolean) {
        Pref.ofSetting(worksId).set("block_chapter_discussion", block)
        ToastUtils.showToast(
            if (block) Res.getString(R.string.toast_discussion_collapsed) else Res.getString(R.string.toast_discussion_expanded),
            true
        )
        EventBusUtils.post(ChapterDiscussionBlockedEvent(worksId, block))
        ReaderEventTracker.onToggleDiscussionVisibility(worksId, block)
    }

    fun isSocialNoteBlocked(): Boolean {
        return Pref.ofSetting().getBoolean("block_social_note", false)
    }

    fun onBlockSocialNote(block: Boolean) {
        Pref.ofSetting().set("block_social_note", block)
        // Unlike the discussion flag, this one is global and is announced as
        // "hide-others-annotation".
        EventBusUtils.post(ReaderSettingChangedEvent("hide-others-annotation", block))
    }

    /**
     * The id is also passed to WorksEvent, so the event is tied to the work it refers to.
     */
    data class ChapterDiscussionBlockedEvent(val id: Int, val block: Boolean) : WorksEvent(id)
}
