/*
 * Serves the audio index endpoint and its sub-paths "tab", "widget", "works_list" and "page_meta"
 * through getSubManager. Tab and content listers are narrowed by a channel filter before they are
 * returned. Single-item fetches build their query either from a raw string or from RequestParam.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.ChannelTitleMetaEntity
import com.talderex.book.reader.entity.ChannelWorksEntity
import com.talderex.book.reader.entity.store.BaseIndexWidgetEntity
import com.talderex.book.reader.entity.store.IndexTabEntity
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.param.RequestParam

object AudioIndexRepo : BaseManager<BaseIndexWidgetEntity>(
    "audio_index",
    BaseIndexWidgetEntity::class.java
) {
    /**
     * The property getter is renamed with JvmName because its default JVM name would clash with
     * this explicit function.
     */
    fun getAudioTabsInfoLister() = audioTabsInfoLister

    @get:JvmName("audioTabsInfoListerProperty")
    val audioTabsInfoLister: Lister<IndexTabEntity>
        get() {
            val lister = indexTabManager.list()
            // Every tab lister from here is limited to the "audio_xmly" channel.
            lister.filter(DataFilter().append("channel", "audio_xmly"))
            return lister!!
        }

    private val indexTabManager: BaseManager<IndexTabEntity>
        get() = getSubManager("tab", IndexTabEntity::class.java)

    fun getAudioContentLister(channelName: String): Lister<BaseIndexWidgetEntity> {
        val filter = DataFilter().append("channel", channelName)
        // Version 2 is set on this shared manager as well as on the returned lister.
        version(2)
        return list().version(2).filter(filter)
    }

    fun getLazyCardData(args: String): BaseIndexWidgetEntity {
        // args is pasted verbatim after "widget?", so it must already be a query string, e.g.
        // "id=5&type=a" gives the path "widget?id=5&type=a".
        return getSubManager("widget?$args", BaseIndexWidgetEntity::class.java).get()
    }

    val channelWorksListLister: Lister<ChannelWorksEntity>
        get() = getSubManager("works_list", ChannelWorksEntity::class.java).list()

    @Throws(DataLoadException::class)
    fun getTitleMetaInfo(channel: String, metaType: String, subtype: String): ChannelTitleMetaEntity {
        // Query keys differ from the parameter names: metaType is sent as "type" and subtype as
        // "widget_type".
        return getSubManager("page_meta", ChannelTitleMetaEntity::class.java).get(
            RequestParam.queryString()
                .appendIfNotEmpty("channel", channel)
                .appendIfNotEmpty("type", metaType)
                .appendIfNotEmpty("widget_type", subtype) as RequestParam<*>
        )
    }
}
