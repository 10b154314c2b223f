package com.talderex.book.reader.extension

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import android.view.View
import java.util.WeakHashMap

/**
 *
 * 公共的生命周期控制
 */
class ViewLifeCycle : LifecycleOwner {
    @delegate:SuppressLint("RestrictedApi")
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

private val viewLifeCycles = WeakHashMap<View, ViewLifeCycle>()

/**
 * A lifecycle owner for this view: resumed while the view is attached to a window, back to
 * created when it is detached. Each view has one, made on the first call.
 */
fun View.viewLifeCycleHere(): LifecycleOwner = viewLifeCycles.getOrPut(this) {
    ViewLifeCycle().also { lifeCycle ->
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = lifeCycle.onAttach()
            override fun onViewDetachedFromWindow(v: View) = lifeCycle.onDetached()
        })
        if (isAttachedToWindow) lifeCycle.onAttach() else lifeCycle.onDetached()
    }
}
