/*
 * Wraps a function as a LiveData `Observer` that passes each value straight to that function.
 * Equality and hash code come from the wrapped function, so two wrappers around the same function
 * count as one observer.
 */
package com.talderex.book.reader.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AudioSpeechFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Only another Observer that also exposes a function delegate can match; everything else
        // is unequal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(data: Any?) {
        function(data)
    }
}
