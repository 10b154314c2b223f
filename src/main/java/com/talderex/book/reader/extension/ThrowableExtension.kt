/*
 * Classifies failures: a 404 server response wrapped as the cause, a failure with a non-empty
 * readable message, or a cancelled request.
 */
package com.talderex.book.reader.extension

import com.talderex.book.reader.exception.RequestInterruptedException
import com.talderex.book.reader.network.exception.RestServerException
import com.talderex.book.reader.util.ExceptionUtils
import java.io.InterruptedIOException

fun Throwable.errorNotFound(): Boolean {
    return (cause as? RestServerException)?.responseCode == 404
}

val Throwable.isHumanReadable: Boolean
    get() = ExceptionUtils.getHumanReadableMessage(this).isNotEmpty()

/**
 * Any IllegalStateException counts as a cancellation here.
 */
fun Throwable.requestCanceled() = this is IllegalStateException || this is InterruptedIOException || this is RequestInterruptedException
