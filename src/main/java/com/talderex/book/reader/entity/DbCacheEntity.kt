package com.talderex.book.reader.entity

import com.talderex.book.reader.database.AndroidDao
import com.talderex.book.reader.manager.cache.Identifiable
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * One cached entity of any type, as JSON under a key that names its type and id.
 */
@DatabaseTable(tableName = DbCacheEntity.TABLE_NAME, daoClass = AndroidDao::class)
class DbCacheEntity : Identifiable {
    @DatabaseField(id = true)
    override var id: String = ""

    @DatabaseField
    var value: String? = null

    companion object {
        const val TABLE_NAME = "DbCacheEntity"
    }
}
