/*
 * Holds one bookshelf entry: its ownership, read and update state, plus a ShelfItemWork snapshot
 * from which every display string and tag flag is derived. Nearly every derived value returns
 * null, false or a hiding default when works is null. The tag checks share one gate: the works is
 * neither original nor owned. downloaded() asks the database rather than reading the downloaded
 * field, and createFromWorks builds an item from a WorksV1. The filter and download progress live
 * in the class body, so the data-class equals, hashCode and copy ignore them.
 */
package com.talderex.book.reader.entity.shelf

import com.talderex.book.reader.R
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.database.DatabaseHelper
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.toPrettyWorksUnit
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.WorksIdentity
import java.sql.SQLException
import java.util.Date

data class ShelfItem(
        override var id: Int = 0,

        var updateTime: Date? = null,

        @JvmField
        var works: ShelfItemWork? = null,

        var downloaded: Boolean = false,

        @JvmField
        var has_owned: Boolean = true,

        var readingProgress: String? = null,

        @get:JvmName("isWorksReadyProperty") var isWorksReady: Boolean = false,

        var mark_read_time: Date? = null,

        @get:JvmName("is_stickyProperty") var is_sticky: Boolean = false,

        var show_works_updated: Boolean = false,
) : Identifiable {
    /**
     * The getter of is_sticky is renamed with JvmName so that this plain-named function and the
     * getter do not collide on the JVM; the same holds for isWorksReady below.
     */
    fun is_sticky() = is_sticky

    fun isWorksReady() = isWorksReady


    /** The filter the item was loaded under, so a list built for an older filter can be told. */
    @Transient
    private var filter: DataFilter? = null

    /**
     * Only stores the reference; nothing in this class reads it except getFilter.
     */
    fun saveFilter(filter: DataFilter?) {
        this.filter = filter
    }

    fun getFilter(): DataFilter? = filter

    /** The works' download progress, set by the shelf as downloads report it. */
    @Transient
    var worksDownloadProgress: Int = 0

    /** Whether the works on the device is only part of it (a sample). */
    val isWorksPartial: Boolean
        get() = works?.let { WorksData[it.id].isPartial } ?: false

    /**
     * Answers from a DownloadedShelfItem row keyed by the works id, not from the downloaded field.
     * A missing works gives false, and a SQLException is printed and also read as not downloaded.
     */
    fun downloaded(): Boolean {
        return try {
            val works = this.works ?: return false
            val dao = DatabaseHelper.getInstance().getDao(DownloadedShelfItem::class.java)
            dao.queryForId(works.id) != null
        } catch (e: SQLException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * All four tag checks below return false when works is null. Here a positive price is also
     * required, so a free unowned works shows no sample tag.
     */
    fun showSampleTag(): Boolean {
        works?.let {
            return !it.isOriginal && !has_owned && it.price > 0
        }
        return false
    }

    /**
     * Either limit source counts: limitedReading or limitedVip only needs to report
     * isLimitedVipCanReadValid.
     */
    fun showLimitedVipTag(): Boolean {
        works?.let {
            return !it.isOriginal && !has_owned &&
                    (it.limitedReading?.isLimitedVipCanReadValid == true || it.limitedVip?.isLimitedVipCanReadValid == true)
        }
        return false
    }

    fun showLimitedGeneralTag(): Boolean {
        works?.let {
            return !it.isOriginal && !has_owned && it.limitedReading?.isLimitedGeneralCanReadValid == true
        }
        return false
    }

    fun showVipTag(): Boolean {
        works?.let {
            return !it.isOriginal && !has_owned && it.vip?.canRead == true
        }
        return false
    }

    /**
     * This check is inverted: it returns true, meaning hide, when works is null, original, owned,
     * or not marked as expiring soon.
     */
    fun hideCopyrightExpireLabel(): Boolean {
        works?.let {
            return it.isOriginal || has_owned || !it.is_copyright_expire_soon
        }
        return true
    }

    private fun isUncompletedColumnOrSerial(): Boolean {
        val identity = works?.identities ?: return false
        return WorksIdentity.isUncompletedColumnOrSerial(identity)
    }

    private fun hideColumnWithProfile(): Boolean {
        // With no rally data the profile check is false, so the identity label is still shown.
        works?.rally?.let {
            return it.show_pre_profile
        }
        return false
    }

    /**
     * The branches are tried in order. A positive root_kind wins even for a serial. An uncompleted
     * column or serial gives null when its rally asks for the pre-profile, otherwise finalized_cn
     * or a fallback string. Any other works gives null.
     */
    fun getIdentity(): String? {
        return works?.let {
            if (it.root_kind > 0) {
                Res.getString(R.string.works_kind_book)
            } else if (isUncompletedColumnOrSerial()) {
                if (hideColumnWithProfile()) {
                    null
                } else {
                    it.finalized_cn ?: Res.getString(R.string.text_column_works_in_progress)
                }
            } else {
                null
            }
        }
    }

    fun getAuthor(): String? {
        var author: String? = null
        works?.let {
            val authorTmp = it.author
            authorTmp?.let { tmp ->
                if (tmp.isNotEmpty()) {
                    // Splits on single spaces. "A B C" has three parts, so it becomes "A B" plus a
                    // suffix, while "A B" is kept whole. An empty author leaves the result null.
                    val splitAuthor = tmp.split(" ").toTypedArray()
                    author = if (splitAuthor.size > 2) splitAuthor[0] + " " + splitAuthor[1] + " 等" else it.author!!
                }
            }
        }
        return author
    }

    fun getPublishTimeOrUnit(): String? {
        return works?.let {
            // A publish time is shown only for an uncompleted column or serial that has one.
            // Otherwise a gallery shows unit as a page count, and anything else shows unit
            // formatted as a word count.
            if (isUncompletedColumnOrSerial() && it.latestPublishTime != null) {
                "${DateUtils.formatPrettyDate(it.latestPublishTime)} 更新"
            } else if (WorksIdentity.isGallery(it.identities)) {
                "约 ${it.unit} 页"
            } else {
                "约 ${it.unit.toPrettyWorksUnit()}字"
            }
        }
    }

    /**
     * Returns null without works; otherwise a one-element list whose single entry may itself be
     * null.
     */
    fun getMetaInfo(): List<String?>? {
        works ?: return null

        return mutableListOf<String?>().also {
            it.add(getAuthor())
        }
    }

    /**
     * These properties delegate to the get* functions. Their getters are renamed so they do not
     * clash with those functions' JVM names.
     */
    @get:JvmName("identityProperty")
    val identity: String?
        get() = getIdentity()

    @get:JvmName("publishTimeOrUnitProperty")
    val publishTimeOrUnit: String?
        get() = getPublishTimeOrUnit()

    @get:JvmName("metaInfoProperty")
    val metaInfo: List<String?>?
        get() = getMetaInfo()

    /**
     * True only when latestPublishTime and updateTime are both set and show_works_updated is true.
     * A null updateTime makes the inner let yield null, which the elvis turns into false.
     */
    fun newlyUpdated(): Boolean {
        return works?.let { works ->
            if (works.latestPublishTime != null) {
                updateTime?.let {
                    show_works_updated
                }
            } else {
                false
            }
        } ?: false
    }

    override fun toString(): String {
        // Uses a fixed placeholder text in place of the title when works or its title is missing.
        val works = this.works?.title ?: "无作品信息"
        return "item ($id)$works"
    }

    companion object {
        /**
         * Copies only a subset of WorksV1 fields. unit is stored as text, and the item id is set
         * to the works id.
         */
        fun createFromWorks(works: WorksV1): ShelfItem {
            val itemWorks = ShelfItemWork().apply {
                id = works.id
                title = works.title
                author = works.author
                identities = works.identities
                coverUrl = works.coverUrl
                unit = works.unit.toString()
                is_bundle = works.isBundle
                is_salable = works.isSalable
                can_notify = works.can_notify
                is_accessible = works.is_accessible
                chapter_onsale_time = works.chapter_onsale_time
            }

            return ShelfItem().apply {
                this.works = itemWorks
                has_owned = works.hasOwned
                id = works.id
            }
        }
    }
}
