/*
 * BadRequestException that keeps the error code, message and cause it is given, yet always shows
 * the same fixed Chinese readable message.
 */
package com.talderex.book.reader.exception

import com.talderex.book.reader.network.exception.BadRequestException

class WorksWithdrawnException(errorCode: Int, message: String?, cause: Throwable?) : BadRequestException(errorCode, message, cause), HumanReadable {
    override fun getHumanReadableMessage(): CharSequence {
        return "作品已下架"
    }
}
