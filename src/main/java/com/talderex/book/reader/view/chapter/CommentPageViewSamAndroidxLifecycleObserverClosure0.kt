/*
 * Wraps a (Any?) -> Unit function as an Observer that also exposes it through FunctionAdapter.
 * Equality and hash code rest only on the wrapped function, so two wrappers of equal functions
 * count as the same observer.
 */
package com.talderex.book.reader.view.chapter

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CommentPageViewSamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return if (other !is Observer<*> || other !is FunctionAdapter)
            false
        else {
            getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(o: Any?) {
        function.invoke(o)
    }
}
