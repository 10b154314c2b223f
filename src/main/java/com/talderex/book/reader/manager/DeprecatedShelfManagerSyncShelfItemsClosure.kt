/*
 * Reconciles the downloaded flag of shelf items in two passes. First, each downloaded record
 * either flags its matching shelf item or, if none exists and migrated is true, has its work cache
 * deleted. Then every cached item whose downloaded() check holds but whose field is false gets the
 * field set and saved.
 */
package com.talderex.book.reader.manager

import com.talderex.book.reader.helper.Logger

/**
 * Sync shelf items.
 */
internal class DeprecatedShelfManagerSyncShelfItemsClosure(private val migrated: Boolean) : () -> Unit {
    override fun invoke() {
        val list = DeprecatedShelfManager.mDownloadedCache.dao!!.queryForAll()
        for (item in list) {
            // Each downloaded record runs in its own batch, unlike the second pass.
            DeprecatedShelfManager.mItemsCache.dao!!.callBatchTasks {
                val shelfItem = DeprecatedShelfManager.get(item.id)
                if (shelfItem == null) {
                    if (migrated) {
                        Logger.i("书架数据已迁移,移除书架")
                        DeprecatedShelfManager.deleteWorkCache(item.id)
                    } else {
                        Logger.i("书架数据未迁移")
                    }
                } else {
                    shelfItem.downloaded = true
                    DeprecatedShelfManager.mItemsCache.add(shelfItem)
                }
            }
        }
        // Write downloaded flags for all items
        DeprecatedShelfManager.mItemsCache.dao!!.callBatchTasks {
            for (item in DeprecatedShelfManager.mItemsCache.getAll()) {
                if (!item.downloaded && item.downloaded()) {
                    item.downloaded = true
                    DeprecatedShelfManager.mItemsCache.add(item)
                }
            }
        }
    }
}
