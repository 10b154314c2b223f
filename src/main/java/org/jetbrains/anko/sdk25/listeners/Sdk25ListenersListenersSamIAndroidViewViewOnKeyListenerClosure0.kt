/*
 * Adapts a Kotlin function to View.OnKeyListener, forwarding the view, the Int key code and the
 * KeyEvent, and returning its Boolean.
 */
package org.jetbrains.anko.sdk25.listeners

class Sdk25ListenersListenersSamIAndroidViewViewOnKeyListenerClosure0(private val function:(android.view.View?, Int, android.view.KeyEvent?) -> Boolean)
    : android.view.View.OnKeyListener {
    override fun onKey(p0: android.view.View?, p1: Int, p2: android.view.KeyEvent?): Boolean {
        return function.invoke(p0, p1, p2)
    }
}
