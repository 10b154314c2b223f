/*
 * Loads the store index from sub-paths of ebook_index, each chosen by a private helper: tab lists,
 * widget content, chart and page metadata, biggie charts and works, channel works lists and star
 * authors. Callers get either one entity, cast from a get with query parameters, or a Lister that
 * they page through themselves. Filters are attached to the lister before it is returned, so any
 * channel or id argument applies from the first load. Version 2 is requested for the index content
 * list and the ebook works list.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.BiggieChartEntity
import com.talderex.book.reader.entity.BiggieMetaEntity
import com.talderex.book.reader.entity.BiggieWorksRankingItem
import com.talderex.book.reader.entity.ChannelTitleMetaEntity
import com.talderex.book.reader.entity.ChannelWorksEntity
import com.talderex.book.reader.entity.ChartMetaEntity
import com.talderex.book.reader.entity.ChartWorksEntity
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.entity.store.BaseIndexWidgetEntity
import com.talderex.book.reader.entity.store.IndexTabEntity
import com.talderex.book.reader.entity.store.StarAuthorEntity
import com.talderex.book.reader.event.WorksListEntity
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.NetworkUtils

object EbookIndexRepo : BaseManager<BaseIndexWidgetEntity>("ebook_index", BaseIndexWidgetEntity::class.java) {

    /**
     * The whole filter depends on channelName. With an empty channel no filter is set, and type
     * and subtype are ignored. With channel x, type y and an empty subtype, only channel and type
     * are sent.
     */
    fun getIndexTabInfoLister(channelName: String = "", type: String = "", subtype: String = ""): Lister<IndexTabEntity> {
        return getIndexTabManager().list().also {
            if (channelName.isNotEmpty()) {
                it.filter(
                        DataFilter()
                                .append("channel", channelName)
                                .appendIf(type.isNotEmpty(), "type", type)
                                .appendIf(subtype.isNotEmpty(), "subtype", subtype)
                )
            }
        }
    }

    /**
     * args is placed after widget? as it stands, so the caller must pass a ready query string such
     * as a=1&b=2; nothing here encodes it.
     */
    fun getLazyCardData(args: String): BaseIndexWidgetEntity {
        return getSubManager("widget?$args", BaseIndexWidgetEntity::class.java).get() as BaseIndexWidgetEntity
    }

    /**
     * Only type reaches the filter, defaulting to star_author, and it is set even when channelName
     * is empty.
     */
    fun getStarAuthorTabInfoLister(channelName: String = "", type: String = "star_author", subtype: String = ""): Lister<IndexTabEntity> {
        return getIndexTabManager().list().also {
            it.filter(
                    DataFilter()
                            .append("type", type)
            )
        }
    }

    /**
     * Version 2 is set on the lister itself, and the channel is sent even when it is empty.
     */
    fun getIndexContentLister(channelName: String): Lister<BaseIndexWidgetEntity> = list().version(2).filter(DataFilter().append("channel", channelName))

    @Throws(DataLoadException::class)
    fun getMetaInfo(channel: String, type: String): ChartMetaEntity {
        return getMetaManager().get(RequestParam.queryString().append("channel", channel).append("type", type)) as ChartMetaEntity
    }

    /**
     * isFeatured is sent as the string true or false, and subtype is sent under widget_type.
     */
    fun getTitleMetaInfo(channel: String, type: String, isFeatured: Boolean, subtype: String): ChannelTitleMetaEntity {
        return getPageMetaManager().get(RequestParam.queryString().append("channel", channel).append("type", type).append("is_featured", isFeatured.toString()).append("widget_type", subtype)) as ChannelTitleMetaEntity
    }

    /**
     * Sends the same page_meta request as the overload above, but without is_featured.
     */
    fun getTitleMetaInfo(channel: String, metaType: String, subtype: String): ChannelTitleMetaEntity {
        return getPageMetaManager().get(RequestParam.queryString().append("channel", channel).append("type", metaType).append("widget_type", subtype)) as ChannelTitleMetaEntity
    }

    @Throws(DataLoadException::class)
    fun getBiggieChart(biggieId: Int): BiggieChartEntity {
        return getBiggieChartManager().get(RequestParam.queryString().append("biggie_id", biggieId)) as BiggieChartEntity
    }

    @Throws(DataLoadException::class)
    fun getBiggieMeta(biggieId: Int): BiggieMetaEntity {
        return getBiggieMetaManager().get(RequestParam.queryString().append("biggie_id", biggieId)) as BiggieMetaEntity
    }

    fun getBiggieWorksLister(biggieId: Int): Lister<BiggieWorksRankingItem> {
        return getBiggieWorksListManager().list().filter(DataFilter().append("biggie_id", biggieId))
    }

    fun getChannelWorksListLister(): Lister<ChannelWorksEntity>  = getChannelWorksListManager().list()

    /**
     * Works on a copy of DEFAULT_INCLUDES, so adding writer here leaves the shared default list
     * unchanged.
     */
    fun getChannelEbookWorksListLister(): Lister<WorksV2> {
        val manager = getChannelEbookWorksListManager()
        val includes = WorksListEntity.DEFAULT_INCLUDES.toMutableList()
        includes.add("writer")
        // Default works includes plus the writer, without the fanfiction-related parts
        val filteredIncludes = NetworkUtils.removeIncludes(includes.toTypedArray(), listOf("rally", "fanfiction", "is_fanfiction"))
        // The manager comes from getChannelEbookWorksListManager, which has already set version 2
        // before these includes are applied.
        manager.includes(*filteredIncludes)
        return manager.list()
    }

    fun getChannelChartLister(): Lister<ChartWorksEntity> {
        return  getChartManager().list()
    }

    /**
     * As with the tab lister, an empty channelName leaves the lister unfiltered.
     */
    fun getStarAuthorLister(channelName: String): Lister<StarAuthorEntity> = getStarAuthorManager().list().also {
        if (channelName.isNotEmpty()) {
            it.filter(
                    DataFilter()
                            .append("channel", channelName)
            )
        }
    }

    private fun getMetaManager(): BaseManager<ChartMetaEntity> = getSubManager("chart_meta", ChartMetaEntity::class.java)
    private fun getChartManager(): BaseManager<ChartWorksEntity> = getSubManager("chart", ChartWorksEntity::class.java)
    /**
     * Both works_list managers use one path. They differ in the reply class, and the ebook one
     * also sets version 2 on each call.
     */
    private fun getChannelWorksListManager(): BaseManager<ChannelWorksEntity> = getSubManager("works_list", ChannelWorksEntity::class.java)
    private fun getChannelEbookWorksListManager(): BaseManager<WorksV2> = getSubManager("works_list", WorksV2::class.java).apply { version(2) }
    private fun getIndexTabManager(): BaseManager<IndexTabEntity> = getSubManager("tab", IndexTabEntity::class.java)
    private fun getPageMetaManager(): BaseManager<ChannelTitleMetaEntity> = getSubManager("page_meta", ChannelTitleMetaEntity::class.java)

    private fun getStarAuthorManager(): BaseManager<StarAuthorEntity> {
        return getSubManager("star_author_list", StarAuthorEntity::class.java)
    }


    private fun getBiggieChartManager(): BaseManager<BiggieChartEntity> {
        return getSubManager("biggie_chart", BiggieChartEntity::class.java)
    }

    private fun getBiggieMetaManager(): BaseManager<BiggieMetaEntity> {
        return getSubManager("biggie_meta", BiggieMetaEntity::class.java)
    }

    private fun getBiggieWorksListManager(): BaseManager<BiggieWorksRankingItem> {
        return getSubManager("biggie_works_list", BiggieWorksRankingItem::class.java)
    }

    /**
     * The JvmName keeps the generated getter from clashing on the JVM with the
     * getChannelWorksListLister function. Each read calls that function again.
     */
    @get:JvmName("channelWorksListListerProperty")
    val channelWorksListLister get() = getChannelWorksListLister()

    /**
     * Follows the same pattern for the ebook list, so every read repeats the includes setup in
     * getChannelEbookWorksListLister.
     */
    @get:JvmName("channelEbookWorksListListerProperty")
    val channelEbookWorksListLister get() = getChannelEbookWorksListLister()
}
