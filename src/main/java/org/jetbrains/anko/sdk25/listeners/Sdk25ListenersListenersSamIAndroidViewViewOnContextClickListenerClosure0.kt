/*
 * Adapts a Kotlin function to View.OnContextClickListener, returning the function's Boolean as the
 * callback's result.
 */
package org.jetbrains.anko.sdk25.listeners

class Sdk25ListenersListenersSamIAndroidViewViewOnContextClickListenerClosure0(private val function:(android.view.View?) -> Boolean)
    : android.view.View.OnContextClickListener {
    override fun onContextClick(p0: android.view.View?): Boolean {
        return function.invoke(p0)
    }
}
