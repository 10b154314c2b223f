/*
 * Adapts a plain function into a LiveData Observer that passes each changed value to that
 * function. Equality and hash code come from the wrapped function, so two instances wrapping the
 * same function compare equal.
 */
package com.talderex.book.reader.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * easy implement Observer
 */
internal class SearchEntranceFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: (any: Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(any: Any?) {
        function(any)
    }

    override fun equals(other: Any?): Boolean {
        // Any other Observer that is also a FunctionAdapter can match, not only this class.
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
