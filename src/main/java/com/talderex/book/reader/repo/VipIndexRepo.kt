/*
 * Builds listers and fetches data for the VIP index under the vip_index path: tab info, index
 * widgets, page title meta and two works lists. Each public call gets a sub-manager from
 * BaseManager, sets includes, a version or a filter on it, and returns a lister or a fetched
 * entity. Filters are added only for non-empty arguments.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.ChannelTitleMetaEntity
import com.talderex.book.reader.entity.ChannelWorksEntity
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.entity.store.BaseIndexWidgetEntity
import com.talderex.book.reader.entity.store.IndexTabEntity
import com.talderex.book.reader.event.WorksListEntity
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.NetworkUtils

object VipIndexRepo : BaseManager<BaseIndexWidgetEntity>("vip_index", BaseIndexWidgetEntity::class.java) {

    fun getIndexTabInfoLister(channelName: String = "",
                              type: String = "",
                              subtype: String = ""):
            Lister<IndexTabEntity> {
        return getIndexTabManager()
                .list()
                .apply {
                    // With an empty channel no filter is set at all, so type and subtype are
                    // dropped too.
                    if (channelName.isNotEmpty()) {
                        filter(DataFilter().append("channel", channelName)
                                .appendIf(type.isNotEmpty(), "type", type)
                                .appendIf(subtype.isNotEmpty(), "subtype", subtype))
                    }
                }
    }

    fun getIndexContentLister(channelName: String): Lister<BaseIndexWidgetEntity> {
        // Index widgets request version 2, filtered by channel.
        return list()
                .version(2)
                .filter(DataFilter().append("channel", channelName))
    }

    fun getTitleMetaInfo(channel: String, metaType: String, subtype: String): ChannelTitleMetaEntity {
        // The subtype is sent as widget_type, and the meta type as type.
        val queryString = RequestParam.queryString()
                .append("channel", channel)
                .append("type", metaType)
                .append("widget_type", subtype)

        return getPageMetaManager()[queryString]
    }

    fun getChannelWorksListLister(): Lister<ChannelWorksEntity> {
        return getChannelWorksListManager()
                .list()
    }

    fun getChannelEbookWorksListLister(): Lister<WorksV2> {
        // Includes become the works list defaults plus writer, passed to removeIncludes together
        // with rally, fanfiction and is_fanfiction.
        return getChannelEbookWorksListManager().apply {
            includes(*NetworkUtils.removeIncludes(
                    WorksListEntity.DEFAULT_INCLUDES.toMutableList().run {
                        add("writer")
                        toTypedArray()
                    },
                    listOf("rally", "fanfiction", "is_fanfiction")
            ))
        }.list()
    }

    private fun getChannelWorksListManager(): BaseManager<ChannelWorksEntity> {
        // Shares the works_list path with the ebook manager below, differing in entity type,
        // includes and version.
        return getSubManager("works_list", ChannelWorksEntity::class.java).apply {
            includes(*ChannelWorksEntity.DEFAULT_INCLUDES)
        }
    }

    private fun getChannelEbookWorksListManager(): BaseManager<WorksV2> {
        return getSubManager("works_list", WorksV2::class.java).apply {
            includes(*WorksListEntity.DEFAULT_INCLUDES)
            version(2)
        }
    }

    private fun getIndexTabManager():
            BaseManager<IndexTabEntity> {
        return getSubManager(
                "tab",
                IndexTabEntity::class.java)
    }

    private fun getPageMetaManager():
            BaseManager<ChannelTitleMetaEntity> {
        return getSubManager(
                "page_meta",
                ChannelTitleMetaEntity::class.java)
    }

    /**
     * Without a distinct JVM name this getter would be getChannelWorksListLister and clash with
     * the function; each read calls the function again.
     */
    @get:JvmName("channelWorksListListerProperty")
    val channelWorksListLister get() = getChannelWorksListLister()

    /**
     * Avoids the same clash for the ebook list getter.
     */
    @get:JvmName("channelEbookWorksListListerProperty")
    val channelEbookWorksListLister get() = getChannelEbookWorksListLister()
}
