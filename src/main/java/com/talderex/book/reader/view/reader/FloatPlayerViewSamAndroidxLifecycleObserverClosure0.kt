/*
 * Wraps a Kotlin function as a lifecycle Observer that passes each changed value to that function.
 */
package com.talderex.book.reader.view.reader

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FloatPlayerViewSamAndroidxLifecycleObserverClosure0<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equality and hashing follow the wrapped function, so two wrappers around equal functions
     * count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
