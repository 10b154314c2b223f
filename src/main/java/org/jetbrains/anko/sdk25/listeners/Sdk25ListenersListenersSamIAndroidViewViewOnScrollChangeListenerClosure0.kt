/*
 * Adapts a Kotlin function to View.OnScrollChangeListener, forwarding the view, the new scroll x
 * and y, and then the old x and y.
 */
package org.jetbrains.anko.sdk25.listeners

class Sdk25ListenersListenersSamIAndroidViewViewOnScrollChangeListenerClosure0(private val function:(android.view.View?, Int, Int, Int, Int) -> Unit)
    : android.view.View.OnScrollChangeListener {
    override fun onScrollChange(p0: android.view.View?, p1: Int, p2: Int, p3: Int, p4: Int) {
        function.invoke(p0, p1, p2, p3, p4)
    }
}
