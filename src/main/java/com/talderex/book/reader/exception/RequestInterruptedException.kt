/*
 * RestException subclass built with no message and adding no members of its own.
 */
package com.talderex.book.reader.exception

import com.talderex.book.reader.network.exception.RestException

class RequestInterruptedException : RestException()
