package com.talderex.book.reader.location

import com.google.gson.annotations.SerializedName
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.manager.cache.Identifiable
import java.util.Date

/**
 * One entry of a works' table of contents as the server lists it (works/{id}/toc): the title at
 * its level, the package (chapter) and paragraph it points at, and for columns and serials the
 * chapter's price, ownership, dates and word count.
 */
class TocItem : Identifiable, SortIndexable {
    var title: String? = null

    @SerializedName("package_id")
    var packageId: Int = 0

    @SerializedName("paragraph_id")
    var paragraphId: Long = 0

    var level: Int = 0

    @SerializedName("abstract")
    var abstractText: String? = null

    var price: Int = 0

    @SerializedName("publish_time")
    var publishTime: Date? = null

    @SerializedName("update_time")
    var updateTime: Date? = null

    @SerializedName("has_owned")
    var hasOwned: Boolean = false

    @SerializedName("volume_name")
    var volumeName: String? = null

    @Suppress("PropertyName")
    var word_count: Int = 0

    @SerializedName("read_count")
    var readCount: Int = 0

    @SerializedName("comment_count")
    var commentCount: Int = 0

    @SerializedName("is_withdrawn")
    var isWithdrawn: Boolean = false

    /** The last chapter of the main story (extras may follow it). */
    @Suppress("PropertyName")
    var is_final_main: Boolean = false

    var worksId: Int = 0

    /**
     * 0 no lock shown, 1 locked (not owned and priced), 2 unlocked after a purchase; set by
     * [Toc.initTocItemsWithStatus].
     */
    @Transient
    var lockStatus: Int = 0

    @Transient
    var sortIndex: Int = 0

    override val id: Any
        get() = "$worksId-$packageId-$paragraphId"

    /**
     * Where the entry starts; the indices are filled in once the book is paged.
     */
    val position: Position
        get() = Book.get(worksId)?.tocPosition(this) ?: Position().also {
            it.packageId = packageId
            it.paragraphId = paragraphId
        }

    val displayTitle: String
        get() = title?.takeIf { it.isNotBlank() } ?: volumeName ?: ""

    /**
     * The text size level of the entry: top-level titles (level 0) bold and large, the rest plain.
     */
    val displayLevel: Int
        get() = if (level <= 0) 1 else 0

    fun withDrawnToUser(): Boolean = isWithdrawn && !hasOwned

    fun needPurchased(): Boolean = price > 0 && !hasOwned

    override fun calculateSortIndex() {
        sortIndex = packageId
    }

    override fun equals(other: Any?): Boolean =
        other is TocItem && other.worksId == worksId && other.packageId == packageId && other.paragraphId == paragraphId

    override fun hashCode(): Int = (worksId * 31 + packageId) * 31 + paragraphId.hashCode()

    override fun toString(): String = "TocItem($packageId/$paragraphId, $title)"
}
