/*
 * Declares pinning and unpinning by id, each able to fail with DataLoadException.
 */
package com.talderex.book.reader.manager.cache

import com.talderex.book.reader.manager.exception.DataLoadException

interface Pinnable {
    @Throws(DataLoadException::class)
    fun pin(id: Any)
    @Throws(DataLoadException::class)
    fun unpin(id: Any)
}
