package com.talderex.book.reader.manager

import com.talderex.book.reader.entity.shelf.ShelfWorkList
import com.talderex.book.reader.manager.cache.DbCache

/**
 * Cache of shelf work lists.
 */
class DeprecatedShelfManagerMWorkListCacheClosure internal constructor(c: Class<ShelfWorkList>) : DbCache<ShelfWorkList>(c)
