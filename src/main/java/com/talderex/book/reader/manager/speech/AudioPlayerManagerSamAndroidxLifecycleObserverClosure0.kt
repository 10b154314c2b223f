/*
 * Adapts a (T) -> Unit function to a LiveData Observer. Equality and hash follow the wrapped
 * function, so two adapters around the same function count as the same observer.
 */
package com.talderex.book.reader.manager.speech

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class AudioPlayerManagerSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(o: T) = function(o)
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()

}
