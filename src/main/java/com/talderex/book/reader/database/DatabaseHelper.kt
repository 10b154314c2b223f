/*
 * Opens the app's single ORMLite SQLite database and hands out DAOs for its fixed table list.
 * getInstance builds the shared helper lazily and picks internal or shared storage from a device
 * preference. moveTo closes it, moves the database file, records the choice and installs a new
 * shared helper. Tables are created when missing, and any version change drops and recreates all
 * of them.
 */
package com.talderex.book.reader.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.talderex.book.reader.app.App
import com.talderex.book.reader.entity.DbCacheEntity
import com.talderex.book.reader.entity.ParaNoteInfo
import com.talderex.book.reader.entity.ReadingInfoCache
import com.talderex.book.reader.entity.shelf.DownloadedShelfItem
import com.talderex.book.reader.entity.shelf.ShelfFolder
import com.talderex.book.reader.entity.shelf.ShelfWorkList
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.FilePath
import com.talderex.book.reader.util.Pref
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.dao.DaoManager
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils
import java.io.File
import java.io.IOException
import java.sql.SQLException

/**
 * The app's ORMLite database (notes per paragraph, reading info, shelf groups and lists,
 * downloaded works, cached entities), in the app's databases folder or, when moved there from the
 * debug settings, in its folder on shared storage.
 */
class DatabaseHelper private constructor(context: Context, private val storage: StorageTarget) {

    /**
     * FORCE_INTERNAL keeps the file in the app's databases folder; FORCE_EXTERNAL puts it under
     * the shared storage root.
     */
    enum class StorageTarget { FORCE_INTERNAL, FORCE_EXTERNAL }

    private val openHelper = object : OrmLiteSqliteOpenHelper(context, pathOf(storage), null, DATABASE_VERSION) {
        override fun onCreate(database: SQLiteDatabase, connectionSource: ConnectionSource) {
            // A table that cannot be created is logged and skipped, so the rest are still created.
            TABLES.forEach {
                try {
                    TableUtils.createTableIfNotExists(connectionSource, it)
                } catch (e: SQLException) {
                    Logger.e(e, "table of ${it.simpleName} not created")
                }
            }
        }

        override fun onUpgrade(database: SQLiteDatabase, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int) {
            // An upgrade keeps no rows: every table is dropped, with errors logged, and then built
            // again.
            TABLES.forEach {
                try {
                    TableUtils.dropTable<Any, Any>(connectionSource, it, true)
                } catch (e: SQLException) {
                    Logger.e(e)
                }
            }
            onCreate(database, connectionSource)
        }
    }

    fun getConnectionSource(): ConnectionSource = openHelper.connectionSource

    @Suppress("UNCHECKED_CAST")
    @Throws(SQLException::class)
    fun <T> getDao(clazz: Class<T>): AndroidDao<T, Any> =
        (DaoManager.lookupDao(getConnectionSource(), clazz) ?: DaoManager.createDao(getConnectionSource(), clazz)) as AndroidDao<T, Any>

    /**
     * Empties every table.
     */
    fun clearDb() {
        TABLES.forEach {
            try {
                // Rows are deleted but the tables are kept; a table that fails is logged and the
                // others are still cleared.
                TableUtils.clearTable(getConnectionSource(), it)
            } catch (e: SQLException) {
                Logger.e(e)
            }
        }
    }

    /**
     * Closes the database, moves its file to the target storage and opens it there.
     */
    @Throws(IOException::class)
    fun moveTo(target: StorageTarget) {
        if (target == storage) return
        // Takes the same lock as getInstance, so no other instance is built while the file moves.
        synchronized(DatabaseHelper::class.java) {
            val from = App.get().getDatabasePath(pathOf(storage))
            val to = App.get().getDatabasePath(pathOf(target))
            openHelper.close()
            // The helper is closed and the DAO cache cleared before moving, since cached DAOs
            // belong to the closed connection. This instance stays closed, and callers get the new
            // one from getInstance.
            DaoManager.clearCache()
            if (from.exists()) {
                to.parentFile?.mkdirs()
                // The file is copied and then the source deleted; with no existing file, only the
                // preference and the instance change.
                from.copyTo(to, overwrite = true)
                from.delete()
            }
            Pref.ofDevices().set(KEY_EXTERNAL, target == StorageTarget.FORCE_EXTERNAL)
            sInstance = DatabaseHelper(App.get(), target)
        }
    }

    companion object {
        const val DATABASE_NAME = "reader.db"
        private const val DATABASE_VERSION = 1
        private const val KEY_EXTERNAL = "database_on_external_storage"

        @Suppress("UNCHECKED_CAST")
        private val TABLES: List<Class<Any>> = listOf<Class<*>>(
            ParaNoteInfo::class.java,
            ReadingInfoCache::class.java,
            ShelfFolder::class.java,
            ShelfWorkList::class.java,
            DbCacheEntity::class.java,
            DownloadedShelfItem::class.java,
        ).map { it as Class<Any> }

        @Volatile
        private var sInstance: DatabaseHelper? = null

        /**
         * The internal name is a bare file name resolved in the app's databases folder; the
         * external one is an absolute path.
         */
        private fun pathOf(storage: StorageTarget): String =
            if (storage == StorageTarget.FORCE_EXTERNAL) File(FilePath.externalStorageRoot(), DATABASE_NAME).absolutePath
            else DATABASE_NAME

        @JvmStatic
        fun getInstance(): DatabaseHelper = sInstance ?: synchronized(DatabaseHelper::class.java) {
            sInstance ?: DatabaseHelper(
                App.get(),
                if (Pref.ofDevices().getBoolean(KEY_EXTERNAL, false)) StorageTarget.FORCE_EXTERNAL else StorageTarget.FORCE_INTERNAL
            ).also { sInstance = it }
        }

        /**
         * Renamed for Java so this property's getter does not clash with getInstance().
         */
        @get:JvmName("instanceProperty")
        val instance: DatabaseHelper
            get() = getInstance()
    }
}
