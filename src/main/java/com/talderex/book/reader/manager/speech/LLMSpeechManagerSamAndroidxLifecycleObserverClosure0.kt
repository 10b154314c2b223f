/*
 * Wraps a Kotlin function as a LiveData Observer whose onChanged passes each value to it, with
 * equality and hash taken from that function.
 */
package com.talderex.book.reader.manager.speech

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LLMSpeechManagerSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, so a
        // fresh wrapper of the same function matches an existing one.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
