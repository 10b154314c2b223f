/*
 * Adapts a Kotlin function to View.OnLayoutChangeListener, forwarding the view and all eight Int
 * bounds in their original order: first the new bounds, then the old ones.
 */
package org.jetbrains.anko.sdk25.listeners

class Sdk25ListenersListenersSamIAndroidViewViewOnLayoutChangeListenerClosure0(private val function:(android.view.View?, Int, Int, Int, Int, Int, Int, Int, Int) -> Unit)
    : android.view.View.OnLayoutChangeListener {
    override fun onLayoutChange(p0: android.view.View?, p1: Int, p2: Int, p3: Int, p4: Int, p5: Int, p6: Int, p7: Int, p8: Int) {
        function.invoke(p0, p1, p2, p3, p4, p5, p6, p7, p8)
    }
}
