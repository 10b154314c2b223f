/*
 * Maps one shelf folder to the shelf_group table through ORMLite, while its works list lives in a
 * separate ShelfWorkList row fetched by the same id. Each calcWorksCount call reads that row and
 * writes its size into works_count. If the row is absent or the query fails, it returns the stored
 * count instead. toString calls calcWorksCount, so printing a folder also refreshes works_count.
 */
package com.talderex.book.reader.entity.shelf

import android.provider.BaseColumns
import com.talderex.book.reader.database.AndroidDao
import com.talderex.book.reader.database.DatabaseHelper
import com.talderex.book.reader.manager.cache.Identifiable
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.sql.SQLException
import java.util.Date

@DatabaseTable(tableName = ShelfFolder.TABLE_NAME, daoClass = AndroidDao::class)
class ShelfFolder : Identifiable {

    @DatabaseField(columnName = Column.COVER_URL)
    var cover_url: String? = null

    @DatabaseField(columnName = Column.COVER_URLS)
    var cover_urls: List<String>? = null

    /**
     * Without a DatabaseField annotation, this and updated_works are not stored in the table.
     */
    var show_works_updated: Boolean? = null

    var updated_works: UpdateWorks? = null

    @DatabaseField(columnName = Column.ID, id = true)
    override var id = 0

    @Suppress("RedundantVisibilityModifier")

    @DatabaseField(columnName = Column.WORKS_COUNT)
    var works_count = 0

    @DatabaseField(columnName = Column.NAME)
    var name = ""

    @DatabaseField(columnName = Column.LAST_TOUCHED_TIME)
    var lastTouchedTime: Date = Date()

    /**
     * Queries the database on every access without caching, and turns a SQLException into a logged
     * stack trace and null.
     */
    private val workList: ShelfWorkList?
        get() = try {
            DatabaseHelper.getInstance().getDao(ShelfWorkList::class.java).queryForId(id)
        } catch (e: SQLException) {
            e.printStackTrace()
            null
        }

    fun calcWorksCount(): Int {
        val list = workList ?: return works_count

        // Only the in-memory field changes here; nothing writes the new count back to the table.
        works_count = list.items.size
        return works_count
    }

    override fun toString(): String {
        val builder = StringBuilder()
        workList?.items?.let { items ->
            for (item in items) {
                builder.append(item.toString()).append("\n")
            }
        }
        return """
            group ($id) $name,count = ${calcWorksCount()}
            $builder
            """.trimIndent()
    }

    object Column : BaseColumns {
        const val ID = "id"
        const val NAME = "name"
        const val WORKS_COUNT = "works_count"
        const val COVER_URLS = "cover_urls"
        const val COVER_URL = "cover_url"
        const val LAST_TOUCHED_TIME = "last_touched_time"
    }

    companion object {
        const val TABLE_NAME = "shelf_group"
    }
}
