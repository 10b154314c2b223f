/*
 * Adapts a Kotlin function to a LiveData Observer: each value from onChanged goes straight to the
 * wrapped function, and equality and hashing rest on that same function.
 */
package com.talderex.book.reader.fragment.agentcenter

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AgentWorksManageFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit): Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Two wrappers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    /**
     * The hash matches equals, so wrappers around one function land together in hash-based sets.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
