/*
 * Lets any receiver start a suspending block through doAsync, with an AnkoAsyncContext of that
 * receiver; one overload forwards thrown errors to an optional handler.
 */
package com.talderex.book.reader.controller

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.doAsync

fun <T> T.runTask(runnable: suspend AnkoAsyncContext<T>.() -> Unit) {
    doAsync {
        runnable()
    }
}

fun <T> T.runTask(
        exceptionHandler: (suspend (Throwable) -> Unit)? = {},
        runnable: suspend AnkoAsyncContext<T>.() -> Unit
) {
    // With a null handler, the error reaches this lambda and goes no further.
    doAsync({ e -> exceptionHandler?.invoke(e) }) {
        runnable()
    }
}

/** The same task with its receiver passed first, as `runTask(this) { }` calls it. */
@JvmName("runTaskOn")
fun <T> runTask(receiver: T, runnable: suspend AnkoAsyncContext<T>.() -> Unit) = receiver.runTask(runnable)
