/*
 * Adapts a Kotlin function to a LiveData Observer and forwards each change to it.
 */
package com.talderex.book.reader.manager.speech

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AudioSpeechManagerSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equality and hash go by the wrapped function, so two adapters around the same function
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
