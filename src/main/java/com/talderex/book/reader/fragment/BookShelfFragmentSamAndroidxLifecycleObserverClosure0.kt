/*
 * Adapts a (T) -> Unit function to an androidx Observer. Equality and hash code delegate to the
 * wrapped function, so two wrappers around the same function compare equal.
 */
package com.talderex.book.reader.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class BookShelfFragmentSamAndroidxLifecycleObserverClosure0<T>(
        private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) {
        function(value)
    }
}
