package com.talderex.book.reader.extension

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

/**
 * Binds on first read and keeps the binding until the owner's lifecycle is destroyed. A read while
 * the lifecycle is destroyed binds anew and caches nothing.
 */
abstract class LifecycleViewBindingProperty<R : Any, V : ViewBinding>(
    private val viewBinder: (R) -> V
) : ViewBindingProperty<R, V> {

    private var viewBinding: V? = null

    protected abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    @MainThread
    override fun getValue(thisRef: R, property: KProperty<*>): V {
        viewBinding?.let { return it }
        val lifecycle = getLifecycleOwner(thisRef).lifecycle
        val binding = viewBinder(thisRef)
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            Log.w(TAG, "Access to viewBinding after Lifecycle is destroyed or hasn't created yet. The binding is not cached.")
        } else {
            lifecycle.addObserver(ClearOnDestroyLifecycleObserver(this))
            viewBinding = binding
        }
        return binding
    }

    @MainThread
    override fun clear() {
        viewBinding = null
    }

    private class ClearOnDestroyLifecycleObserver(
        private val property: LifecycleViewBindingProperty<*, *>
    ) : DefaultLifecycleObserver {
        // Cleared after onDestroy returns, so the owner's own onDestroyView can still use it.
        override fun onDestroy(owner: LifecycleOwner) {
            mainHandler.post { property.clear() }
        }
    }

    private companion object {
        const val TAG = "ViewBindingProperty"
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
