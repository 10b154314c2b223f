/*
 * Adapts a Kotlin function to View.OnLongClickListener, returning the function's Boolean as the
 * long-click result.
 */
package org.jetbrains.anko.sdk25.listeners

class Sdk25ListenersListenersSamIAndroidViewViewOnLongClickListenerClosure0(private val function:(android.view.View?) -> Boolean)
    : android.view.View.OnLongClickListener {
    override fun onLongClick(p0: android.view.View?): Boolean {
        return function.invoke(p0)
    }
}
