/*
 * RestException whose readable message is message passed through toString, so a null message gives
 * the text null.
 */
package com.talderex.book.reader.exception

import com.talderex.book.reader.network.exception.RestException

class PhoneAuthException(message: String) : RestException(message) {
    override fun getHumanReadableMessage(): CharSequence {
        return message.toString()
    }
}
