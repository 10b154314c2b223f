/*
 * RestException whose readable message is always the msg it was built with, whatever the
 * superclass would give.
 */
package com.talderex.book.reader.exception

import com.talderex.book.reader.network.exception.RestException

class TokenOverrideException(val msg: String) : RestException(msg) {
    override fun getHumanReadableMessage(): CharSequence {
        return msg
    }
}
