/*
 * Wraps a lambda as a LiveData Observer. Through FunctionAdapter it exposes that lambda, so
 * equality and hashing follow the wrapped function rather than the wrapper instance.
 */
package com.talderex.book.reader.view.reader

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ReaderMoreSettingPanelObserver(
    private val function: ((Any?) -> Unit)
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Kept consistent with equals, so equal wrappers of one lambda hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
