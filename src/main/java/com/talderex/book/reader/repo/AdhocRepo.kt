/*
 * Singleton manager rooted at "adhoc" that serves one ReadCountTip from its "read_count_tip"
 * sub-manager; both accessors may throw DataLoadException.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.DummyEntity
import com.talderex.book.reader.entity.ReadCountTip
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.exception.DataLoadException

object AdhocRepo : BaseManager<DummyEntity>("adhoc", DummyEntity::class.java) {
    /**
     * JvmName renames this getter so it does not clash on the JVM with the explicit
     * getReadCountTip function below.
     */
    @get:Throws(DataLoadException::class)
    @get:JvmName("readCountTipProperty")
    val readCountTip: ReadCountTip
        get() = readingTipSubManager.get()

    @Throws(DataLoadException::class)
    fun getReadCountTip() = readCountTip

    /**
     * Custom getter with no backing field, so getSubManager runs again on every read.
     */
    private val readingTipSubManager: BaseManager<ReadCountTip>
        get() = getSubManager("read_count_tip", ReadCountTip::class.java)
}
