/*
 * Adapts a Kotlin function to View.OnFocusChangeListener, forwarding the view and then the focus
 * Boolean in the same order.
 */
package org.jetbrains.anko.sdk25.listeners

class Sdk25ListenersListenersSamIAndroidViewViewOnFocusChangeListenerClosure0(private val function:(android.view.View?, Boolean) -> Unit)
    : android.view.View.OnFocusChangeListener {
    override fun onFocusChange(p0: android.view.View?, p1: Boolean) {
        function.invoke(p0, p1)
    }
}
