/*
 * Wraps a cause as a RestServerException that also implements HumanReadable.
 */
package com.talderex.book.reader.network.exception

import com.talderex.book.reader.exception.HumanReadable

class NotFoundException(cause: Throwable) : RestServerException(cause), HumanReadable
