package com.talderex.book.reader.manager

import com.talderex.book.reader.entity.shelf.DownloadedShelfItem
import com.talderex.book.reader.manager.cache.DbCache

/**
 * Cache of downloaded shelf items.
 */
class DeprecatedShelfManagerMDownloadedCacheClosure internal constructor(
        c: Class<DownloadedShelfItem>
) : DbCache<DownloadedShelfItem>(c)
