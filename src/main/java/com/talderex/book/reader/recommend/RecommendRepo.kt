/*
 * Singleton manager for the "recommend" endpoint that hands out per-channel RecommendLister
 * instances, reports a dislike through a delete request, and reads and writes the user's
 * recommendation settings through a "setting" sub-manager. Reading goes through recommendSetting,
 * and syncRecommendSetting mirrors two of its flags into app preferences. Each put method works
 * inside a doAsync block: it sends the update without re-fetching, then posts an event. The shelf
 * variant then also sends analytics, re-syncs the preferences and invokes its callback.
 */
package com.talderex.book.reader.recommend

import com.talderex.book.reader.constant.Key
import com.talderex.book.reader.entity.shelf.RecommendSettingEntity
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ShelfRecommendSettingChangedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.toInt
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.Pref

object RecommendRepo : BaseManager<RecommendItem>(
    "recommend",
    RecommendItem::class.java
) {
    init {
        cache(null)
    }

    /**
     * A new lister is built from restClient on each access; being internal, it is only visible
     * within this module.
     */
    internal val restClientLister: RestClient<RecommendItem>.Lister get() = restClient.lister()
    fun getRecommendLister(channel: String) = RecommendLister(this, channel)

    /** A new lister of the ebook channel's recommendations on each read (recommendParams ONLY_EBOOKS). */
    val ebookRecommendLister get() = RecommendLister(this, "ebook")
    /** A new lister of the original channel's recommendations on each read. */
    val originalRecommendLister get() = RecommendLister(this, "original")

    /**
     * The work to hide is sent as a JSON works_id parameter on a delete request to the recommend
     * endpoint.
     */
    fun disLike(id: Int) {
        deleteWithParam(RequestParam.json().append("works_id", id))
    }

    /**
     * Delegates to the base implementation unchanged.
     */
    override fun getRestClient(): RestClient<RecommendItem> = super.getRestClient()

    /**
     * Posted on the event bus as the notification that the personalized_index setting was updated.
     */
    object PersonalizedIndex

    /**
     * Looked up through getSubManager under "setting" on every access rather than stored in a
     * field.
     */
    private val recommendSettingManager: BaseManager<RecommendSettingEntity>
        get() = getSubManager("setting", RecommendSettingEntity::class.java)

    /**
     * Without this JvmName, the property getter would compile to getRecommendSetting() and clash
     * on the JVM with the function of the same name below.
     */
    @get:JvmName("recommendSettingProperty")
    val recommendSetting: RecommendSettingEntity get() = recommendSettingManager.getFromRemote(null)

    fun getRecommendSetting() = recommendSetting

    /**
     * Any exception while reading the setting or writing the preferences is logged and swallowed,
     * so both preferences keep their previous values.
     */
    fun syncRecommendSetting() {
        try {
            val recommendSetting = RecommendRepo.recommendSetting
            Pref.ofApp().set(Key.SETTING_ENABLE_SHELF_RECOMMEND_CARD, recommendSetting.personalized_library)
            Pref.ofApp().set(Key.SETTING_ENABLE_ORIGINAL_INDEX_RECOMMEND_CARD, recommendSetting.personalized_index)
        } catch (e: Exception) {
            Logger.ec(e)
        }
    }

    /**
     * The order is: remote update, event post, analytics with status derived from
     * showWorksRecommend, preference sync, and then the callback, all inside the same doAsync
     * block.
     */
    fun asyncPutShelfRecommendSetting(showWorksRecommend: Boolean, callback: () -> Unit = { }) {
        doAsync {
            val requestParam = RequestParam.json().append(
                "personalized_library",
                showWorksRecommend
            )
            recommendSettingManager.updateWithoutReFetchData(requestParam)
            EventBusUtils.post(ShelfRecommendSettingChangedEvent())

            val params = Analysis.baseParams.apply {
                put("status", showWorksRecommend.toInt().toString())
            }
            Analysis.sendEventWithExtra("library_rec_prefer_change", null, params)
            syncRecommendSetting()
            callback()
        }
    }

    /**
     * Unlike the shelf variant, this sends no analytics, does not re-sync preferences and takes no
     * callback.
     */
    fun asyncPutOriginalIndexRecommendSetting(enabled: Boolean) {
        doAsync {
            val requestParam = RequestParam.json().append(
                "personalized_index",
                enabled
            )
            recommendSettingManager.updateWithoutReFetchData(requestParam)
            EventBusUtils.post(PersonalizedIndex)
        }
    }
}
