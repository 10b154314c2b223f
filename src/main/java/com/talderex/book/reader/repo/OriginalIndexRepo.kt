/*
 * Builds requests for a book index screen's data: channel tabs, widget content, chart and page
 * metadata, star-author lists, and per-biggie charts and works. The singleton is itself a
 * BaseManager for "original_index" widgets and reaches other endpoints by calling getSubManager
 * with a path segment and the entity class to parse into. List methods return a Lister, often
 * narrowed by a DataFilter of key–value pairs, while single-item methods pass a RequestParam query
 * string to get. Some calls set version 2 before listing. No sub-manager is stored: each private
 * manager property calls getSubManager whenever it is read.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.BiggieChartEntity
import com.talderex.book.reader.entity.BiggieMetaEntity
import com.talderex.book.reader.entity.BiggieWorksRankingItem
import com.talderex.book.reader.entity.ChannelTitleMetaEntity
import com.talderex.book.reader.entity.ChannelWorksEntity
import com.talderex.book.reader.entity.ChartChannel
import com.talderex.book.reader.entity.ChartMetaEntity
import com.talderex.book.reader.entity.ChartWorksEntity
import com.talderex.book.reader.entity.store.BaseIndexWidgetEntity
import com.talderex.book.reader.entity.store.IndexTabEntity
import com.talderex.book.reader.entity.store.StarAuthorEntity
import com.talderex.book.reader.entity.store.StarAuthorEntity2
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.param.RequestParam

object OriginalIndexRepo : BaseManager<BaseIndexWidgetEntity>(
    "original_index",
    BaseIndexWidgetEntity::class.java
) {
    fun getIndexTabInfoLister(channelName: String = "", type: String = "", subtype: String = ""): Lister<IndexTabEntity> {
        val manager = tabManager
        val lister = manager.list()
        // type and subtype are sent only together with a channel; for example ("book", "", "x")
        // yields channel=book and subtype=x, while ("", "a", "b") applies no filter at all.
        if (channelName.isNotEmpty()) {
            lister.filter(
                DataFilter().append("channel", channelName)
                    .appendIf(type.isNotEmpty(), "type", type)
                    .appendIf(subtype.isNotEmpty(), "subtype", subtype)
            )
        }

        return lister
    }

    fun getEbookTabsInfoLister(): Lister<IndexTabEntity> {
        val manager = tabManager
        val lister = manager.list()
        lister.filter(
            DataFilter().append("channel", "ebook")
        )

        return lister
    }

    /**
     * args is placed after "widget?" with no encoding here, so callers pass an already-formed
     * query string such as "k=v&k2=v2".
     */
    fun getLazyCardData(args:String):BaseIndexWidgetEntity{

        return getSubManager("widget?$args", BaseIndexWidgetEntity::class.java).get()
    }

    fun getStarAuthorTabInfoLister(channelName: String = "", type: String = "star_author", subtype: String = ""): Lister<IndexTabEntity> {
        val manager = tabManager
        val lister = manager.list()
        // The filter holds only type, which defaults to "star_author".
        lister.filter(
            DataFilter().append("type", type)
        )
        return lister
    }

    fun getStarAuthorTabInfoLister2(
            channelName: String = "",
            type: String = "star_author",
            subtype: String = ""
    ): Lister<IndexTabEntity> {
        val manager = tabManager
        val lister = manager.list()
        lister.filter(
                DataFilter().append("type", type)
        )
        return lister
    }

    fun getIndexContentLister(channelName: String): Lister<BaseIndexWidgetEntity> {
        val filter = DataFilter().append("channel", channelName)
        // Version 2 is set both on this manager and on the returned lister before the channel
        // filter is applied.
        version(2)
        return list().version(2).filter(filter)
    }

    fun getMetaInfo(channel: String, type: String): ChartMetaEntity {
        return metaManager.get(RequestParam.queryString()
            .append("channel", channel).append("type", type))
    }

    fun getTitleMetaInfo(channel: String, type: String, isFeatured: Boolean, subtype: String): ChannelTitleMetaEntity {
        // isFeatured.toString() is "true" or "false", never empty, so is_featured is always sent;
        // the other keys are dropped when their value is empty.
        return pageMetaManager.get(RequestParam.queryString()
            .appendIfNotEmpty("channel", channel)
            .appendIfNotEmpty("type", type)
            .appendIfNotEmpty("is_featured", isFeatured.toString())
            .appendIfNotEmpty("widget_type", subtype)
        )
    }

    /**
     * Declares DataLoadException so Java callers see it as a checked exception; this overload
     * omits is_featured entirely.
     */
    @Throws(DataLoadException::class)
    fun getTitleMetaInfo(channel: String, metaType: String, subtype: String): ChannelTitleMetaEntity {
        return pageMetaManager.get(RequestParam.queryString()
                .appendIfNotEmpty("channel", channel)
                .appendIfNotEmpty("type", metaType)
                .appendIfNotEmpty("widget_type", subtype)
        )
    }

    fun getBiggieChart(biggieId: Int): BiggieChartEntity {
        // The biggie id goes into the query string rather than into a list filter as in
        // getBiggieWorksLister.
        return biggieChartManager.get(RequestParam.queryString().append("biggie_id", biggieId))
    }

    fun getBiggieMeta(biggieId: Int): BiggieMetaEntity {
        return biggieMetaManager.get(RequestParam.queryString().append("biggie_id", biggieId))
    }

    fun getBiggieWorksLister(biggieId: Int): Lister<BiggieWorksRankingItem> {
        return biggieWorksListManager.list()
            .filter(DataFilter().append("biggie_id", biggieId))
    }

    fun getChannelWorksListLister(): Lister<ChannelWorksEntity> {
        return channelWorksListManager.list()
    }

    fun getChannelChartLister(): Lister<ChartWorksEntity> {
        return chartManager.list()
    }

    fun getStarAuthorLister(channelName: String): Lister<StarAuthorEntity> {
        val manager = starAuthorManager
        val lister = manager.list()
        if (channelName.isNotEmpty()) {
            lister.filter(
                DataFilter().append("channel", channelName)
            )
        }

        return lister
    }

    fun getStarAuthorLister2(channelName: String): Lister<StarAuthorEntity2> {
        // Same "star_author_list" path as starAuthorManager, but rows are parsed as
        // StarAuthorEntity2.
        val manager = starAuthorManager2
        val lister = manager.list()
        // An empty channelName lists without a channel filter.
        if (channelName.isNotEmpty()) {
            lister.filter(
                    DataFilter().append("channel", channelName)
            )
        }

        // Unlike getStarAuthorLister, this lister is requested at version 2.
        return lister.version(2)
    }

    fun getFullChartsChannels(): Lister<ChartChannel> {
        val subManager = getSubManager("chart_meta/all", ChartChannel::class.java)
        // The version is set on the sub-manager before list() so the lister is created from the
        // version-2 manager.
        subManager.version(2)
        return subManager.list()
    }

    /**
     * Each getter below runs on every access, so every call site gets the result of a fresh
     * getSubManager call for its path.
     */
    private val metaManager: BaseManager<ChartMetaEntity>
        get() = getSubManager("chart_meta", ChartMetaEntity::class.java)

    private val chartManager: BaseManager<ChartWorksEntity>
        get() = getSubManager("chart", ChartWorksEntity::class.java)

    private val channelWorksListManager: BaseManager<ChannelWorksEntity>
        get() = getSubManager("works_list", ChannelWorksEntity::class.java)

    private val tabManager: BaseManager<IndexTabEntity>
        get() = getSubManager("tab", IndexTabEntity::class.java)

    private val pageMetaManager: BaseManager<ChannelTitleMetaEntity>
        get() = getSubManager("page_meta", ChannelTitleMetaEntity::class.java)

    private val starAuthorManager: BaseManager<StarAuthorEntity>
        get() = getSubManager("star_author_list", StarAuthorEntity::class.java)

    private val starAuthorManager2: BaseManager<StarAuthorEntity2>
    get() = getSubManager("star_author_list", StarAuthorEntity2::class.java)

    private val biggieChartManager: BaseManager<BiggieChartEntity>
        get() = getSubManager("biggie_chart", BiggieChartEntity::class.java)

    private val biggieMetaManager: BaseManager<BiggieMetaEntity>
        get() = getSubManager("biggie_meta", BiggieMetaEntity::class.java)

    private val biggieWorksListManager: BaseManager<BiggieWorksRankingItem>
        get() = getSubManager("biggie_works_list", BiggieWorksRankingItem::class.java)

    /**
     * Without the JvmName, this property's JVM getter would be named getEbookTabsInfoLister and
     * clash with the function of the same signature; the same applies to the two properties below.
     * Each read calls the function again and returns a new filtered lister.
     */
    @get:JvmName("ebookTabsInfoListerProperty")
    val ebookTabsInfoLister get() = getEbookTabsInfoLister()

    @get:JvmName("channelWorksListListerProperty")
    val channelWorksListLister get() = getChannelWorksListLister()

    @get:JvmName("channelChartListerProperty")
    val channelChartLister get() = getChannelChartLister()
}
