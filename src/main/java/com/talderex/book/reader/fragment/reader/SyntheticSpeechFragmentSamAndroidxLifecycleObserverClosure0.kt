/*
 * Wraps a function as a LiveData Observer and bases equality and hash code on that function, so
 * two wrappers around the same function count as one observer.
 */
package com.talderex.book.reader.fragment.reader

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SyntheticSpeechFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: (value: Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return when {
            // Any other object, including an Observer that isn't a FunctionAdapter, compares
            // unequal.
            other is Observer<*> && other is FunctionAdapter -> getFunctionDelegate() == other.getFunctionDelegate()
            else -> false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
