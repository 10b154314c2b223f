/*
 * Shared helpers that run code conditionally, catch and log failures, debounce calls and pick
 * random elements. The coroutine wrappers turn an Exception into null (safeAsync, on
 * Dispatchers.IO) or pass it to onError (safeLaunch).
 */
package com.talderex.book.reader.extension

import com.talderex.book.reader.helper.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

inline fun <T : Any> T.applyIf(condition: Boolean, block: T.() -> Unit): T {
    if (condition) {
        block()
    }
    return this
}

inline fun <T : Any?> attempt(noinline e: ((Throwable) -> Any?)? = null, f: () -> T) {
    try {
        f()
    } catch (e1: Throwable) {
        // A handler that returns null still lets Logger.e run, while one returning Unit or any
        // other value stops the logging.
        e?.invoke(e1) ?: Logger.e(e1)
    }
}

fun assertNotNull(obj: Any?): Boolean {
    if (obj == null) Logger.e("assert not null is null")
    return obj != null
}

fun Debouncable.debounce(waitMs: Long = 300L, coroutineScope: CoroutineScope, destinationFunction: () -> Unit) {

    // Cancelling the pending job lets only the last call run: calls at 0, 100 and 200 ms with
    // waitMs 300 fire once, at 500 ms.
    _lastDebounceJob?.cancel()
    _lastDebounceJob = coroutineScope.launch {
        delay(waitMs)
        destinationFunction()
    }
}


suspend fun <T : Any?> CoroutineScope.safeAsync(block: suspend CoroutineScope.() -> T?): T? = withContext(Dispatchers.IO) {
    try {
        block()
    } catch (e: Exception) {
        Logger.e(e)
        Logger.printStackTrace()
        null
    }
}

fun <T> CoroutineScope.safeLaunch(onError: (Throwable) -> Unit = { Logger.e(it, "safeLaunch");Logger.printStackTrace() }, block: suspend CoroutineScope.() -> T?): Job = launch {
    try {
        block()
    } catch (e: Exception) {
        onError(e)
    }
}

fun <T> Collection<T>.randomORNull(): T? = when {
    isEmpty() -> null
    else -> random()
}

fun <T> Collection<T>.randomORNull(exclude: T): T? = when {
    isEmpty() -> null
    // A single element is returned even if it equals exclude; otherwise only the first occurrence
    // of exclude is removed.
    size == 1 -> first()
    else -> {
        val mutableList = this.toMutableList()
        mutableList.remove(exclude)
        mutableList.random()
    }
}

/** The log tag of an object: its class's simple name. */
val Any.TAG: String
    get() = javaClass.simpleName
