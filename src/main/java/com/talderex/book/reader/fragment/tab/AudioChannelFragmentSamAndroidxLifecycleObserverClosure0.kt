/*
 * Wraps a plain Kotlin function as an androidx Observer and forwards each onChanged value to it.
 * Equality and hash follow the wrapped function, so two wrappers of the same function compare
 * equal.
 */
package com.talderex.book.reader.fragment.tab

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AudioChannelFragmentSamAndroidxLifecycleObserverClosure0(
        private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter &&
                    getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
