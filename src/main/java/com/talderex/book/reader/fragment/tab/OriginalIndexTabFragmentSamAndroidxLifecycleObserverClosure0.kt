package com.talderex.book.reader.fragment.tab

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Same observer adapter as the other tab: equality and hash come from the wrapped function, so it
 * can be removed by function identity.
 */
internal class OriginalIndexTabFragmentSamAndroidxLifecycleObserverClosure0(private val function: (value: Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
