/*
 * Wraps a Kotlin lambda as a LiveData Observer that passes each nullable value straight through.
 * It exposes the lambda through FunctionAdapter so that observer equality follows the wrapped
 * function.
 */
package com.talderex.book.reader.fragment.reader

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AudioBookPlayerFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T?)->Unit):Observer<T?>, FunctionAdapter{
    override fun onChanged(t: T?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * Hashes the same delegate that equals compares, so equal adapters give equal hash codes.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
