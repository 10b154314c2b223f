package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.mine.MineEntity
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Pref
import java.util.Date

object MineRepo : BaseManager<MineEntity>("mine/index", MineEntity::class.java) {
    const val KEY_FEATURE_AUTHOR_NOTE = "author_note"
    private var lastCheckedTime: Date = DateUtils.START_OF_ARK_ERA

    init {
        maxStaleness(5000L)
    }

    fun updateLastCheckedTime() {
        lastCheckedTime = Date()
        Pref.ofUser().set("app_mine_last_checked_time", lastCheckedTime)
    }

    private fun hasNewUpdateSince(date: Date): Boolean {
        return try {
            get().unreadUpdateTime?.after(date) ?: false
        } catch (e: Throwable) {
            false
        }
    }

    override fun get(): MineEntity {
        return try {
            var mineEntity: MineEntity = getFromCache(0)
            if (isCacheStaled(mineEntity)) {
                mineEntity = getFromRemote(null)
            }
            saveLocalData(mineEntity)
            mineEntity
        } catch (e: DataLoadException) {
            getFromRemote(null).also(::saveLocalData)
        }
    }

    fun saveLocalData(mineEntity: MineEntity) {
        Pref.ofApp().set("KEY_MINE_INFO", JsonUtils.toJson(mineEntity))
    }

    fun getLocalData(): MineEntity {
        val json = Pref.ofApp().getString("KEY_MINE_INFO", null)
        return if (!json.isNullOrEmpty()) {
            JsonUtils.fromJson(json, MineEntity::class.java)!!
        } else {
            MineEntity()
        }
    }

    fun hasNewUpdateSinceLastChecked(forceUpdate: Boolean = false): Boolean {
        lastCheckedTime = Pref.ofUser().getDate("app_mine_last_checked_time", DateUtils.START_OF_ARK_ERA)
        return try {
            val mineEntity = if (forceUpdate) getFromRemote(null) else get()
            mineEntity.unreadUpdateTime?.after(lastCheckedTime) ?: false
        } catch (e: Throwable) {
            false
        }
    }

    fun getNewFeatureTipsCount(): Int {
        return if (hasNewFeatureAuthorNoteTips()) 1 else 0
    }

    fun hasNewFeatureAuthorNoteTips(): Boolean {
        return userRepo.userInfo.agent != null && Pref.ofUser().getBoolean(KEY_FEATURE_AUTHOR_NOTE).not() ||
                DebugSwitch.on("app_debug_show_guide_page")
    }

    fun markNewFeatureAuthorNoteRead() {
        Pref.ofUser().set(KEY_FEATURE_AUTHOR_NOTE, true)
    }

    fun unreadCountSinceLastChecked(): Int {
        val lastCheckTime = Pref.ofUser().getDate(
            "app_mine_last_checked_time", DateUtils.START_OF_ARK_ERA
        )
        lastCheckedTime = lastCheckTime
        var unReadCount = 0
        if (hasNewUpdateSince(lastCheckTime)) {
            // Counts gathered before a failure are still reported
            try {
                val mineEntity = get()
                if (notificationRepo.hasNewNotificationsSinceLastCheck()) {
                    unReadCount += mineEntity.notificationUnreadCount
                }
                if (mineEntity.couponUnreadCount > 0) {
                    unReadCount += mineEntity.couponUnreadCount
                }
                if (feedbackRepo.hasNewFeedSinceLastCheck()) {
                    unReadCount += mineEntity.feedbackUnreadCount
                }
            } catch (e: Throwable) {
            }
        }
        return unReadCount
    }
}
