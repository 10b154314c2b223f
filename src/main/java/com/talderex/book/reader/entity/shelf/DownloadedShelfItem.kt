package com.talderex.book.reader.entity.shelf

import com.talderex.book.reader.database.AndroidDao
import com.talderex.book.reader.manager.cache.Identifiable
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.util.Date

/**
 * A works downloaded to the shelf of this device, kept while its packages stay here.
 */
@DatabaseTable(tableName = DownloadedShelfItem.TABLE_NAME, daoClass = AndroidDao::class)
class DownloadedShelfItem : Identifiable {
    @DatabaseField(id = true)
    override var id: Int = 0

    @DatabaseField
    var title: String? = null

    @DatabaseField
    var lastTouchedTime: Date? = null

    @DatabaseField
    var lastEditTime: Date? = null

    companion object {
        const val TABLE_NAME = "downloaded_shelf_item"
    }
}
