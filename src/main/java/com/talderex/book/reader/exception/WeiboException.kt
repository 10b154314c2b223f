/*
 * RestException that gives back message through toString as its readable text, so a missing
 * message reads as null.
 */
package com.talderex.book.reader.exception

import com.talderex.book.reader.network.exception.RestException

class WeiboException(message: String) : RestException(message) {
    override fun getHumanReadableMessage(): CharSequence {
        return message.toString()
    }
}
