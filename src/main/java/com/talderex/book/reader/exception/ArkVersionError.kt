/*
 * RestServerException that keeps its own message string and cause, and is also marked
 * HumanReadable.
 */
package com.talderex.book.reader.exception

import com.talderex.book.reader.network.exception.RestServerException
import com.talderex.book.reader.util.StringUtils

class ArkVersionError(val msg: String, cause: Throwable?) : RestServerException(cause), HumanReadable {
    override fun getHumanReadableMessage(): CharSequence {
        // Returns msg when StringUtils.isNotEmpty accepts it; otherwise it falls back to the
        // readable message the superclass builds.
        return if (StringUtils.isNotEmpty(msg)) msg else super.getHumanReadableMessage()
    }
}
