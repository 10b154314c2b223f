/*
 * Wraps a function as a LiveData Observer that hands each value to it. Equality and hash code come
 * from the wrapped function, so two wrappers around the same function compare equal.
 */
package com.talderex.book.reader.view.panel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SeekBarViewSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(t: Any?) {
        function(t)
    }
}
