package com.talderex.book.reader.extension

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 *
 * 公共的生命周期控制
 */
class ViewLifeCycle : LifecycleOwner {
    @SuppressLint("RestrictedApi")
    private val lifecycleRegistry by lazy { LifecycleRegistry(this) }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Jumping to RESUMED dispatches ON_CREATE, ON_START and ON_RESUME to observers in order.
     */
    fun onAttach() {
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    /**
     * Drops to CREATED, not DESTROYED, so a later onAttach can resume again.
     */
    fun onDetached() {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }
}
