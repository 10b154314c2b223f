/*
 * Wraps a Kotlin function as a LiveData Observer that passes each changed value to that function.
 */
package com.talderex.book.reader.fragment.tab

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class IndexChannelFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: (t: Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        this.function.invoke(t)
    }

    /**
     * Two adapters are equal when their wrapped functions are equal, so the same function counts
     * as the same observer. hashCode uses the same delegate to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
