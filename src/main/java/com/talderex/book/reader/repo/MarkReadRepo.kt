package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.DummyEntity
import com.talderex.book.reader.entity.shelf.ReadingHistory
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ShelfItemsMarkEvent
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.Pref
import java.util.Calendar

object MarkReadRepo : BaseManager<DummyEntity>("", DummyEntity::class.java) {
    private const val KEY_SHELF_ICON_DISPLAYED = "key_shelf_icon_displayed"
    private const val KEY_READER_TIPS_DISPLAYED = "key_reader_tips_displayed"

    // New-feature hints are shown only before this moment (month is zero-based)
    private val SHOW_MARK_FEATURE: Long by lazy {
        Calendar.getInstance().apply {
            set(2022, 5, 28, 0, 0, 0)
        }.timeInMillis
    }

    @Throws(DataLoadException::class)
    fun markAsRead(vararg worksId: Int) {
        val itemIds = worksId.map { it.toString() }.toList()
        val param = RequestParam.json().append("works_ids", itemIds)
        getSubManager("marked_read", DummyEntity::class.java).postOnly(param)
        worksId.forEach {
            EventBusUtils.post(ShelfItemsMarkEvent(it, hasRead = true))
        }
    }

    fun markAsUnread(vararg worksId: Int) {
        val itemIds = worksId.map { it.toString() }.toList()
        val param = RequestParam.json().append("works_ids", itemIds)
        getSubManager("marked_read/remove", DummyEntity::class.java)
            .postOnly(param)
        worksId.forEach {
            EventBusUtils.post(ShelfItemsMarkEvent(it, hasRead = false))
        }
    }

    val markedReadLister: Lister<ReadingHistory>
        get() {
            val subManager = getSubManager("marked_read", ReadingHistory::class.java)
            subManager.includes("id", "title", "cover_url", "identities",
                "is_in_library", "mark_read_info", "is_audio")
            return subManager.list()
        }

    fun showShelfNewFeatureIcon(): Boolean {
        return System.currentTimeMillis() < SHOW_MARK_FEATURE &&
                Pref.ofDevices().getBoolean(KEY_SHELF_ICON_DISPLAYED).not()
    }

    fun shelfIconDisplayed() {
        Pref.ofDevices().set(KEY_SHELF_ICON_DISPLAYED, true)
    }

    fun showReaderNewFeatureTips(): Boolean {
        return System.currentTimeMillis() < SHOW_MARK_FEATURE &&
                Pref.ofDevices().getBoolean(KEY_READER_TIPS_DISPLAYED).not()
    }

    fun readerTipsDisplayed() {
        Pref.ofDevices().set(KEY_READER_TIPS_DISPLAYED, true)
    }
}
