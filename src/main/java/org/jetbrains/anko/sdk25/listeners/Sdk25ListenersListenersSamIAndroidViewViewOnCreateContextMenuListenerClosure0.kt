/*
 * Adapts a Kotlin function to View.OnCreateContextMenuListener, forwarding the menu, the view and
 * the menu info in that order. The parameter types let any of the three be null.
 */
package org.jetbrains.anko.sdk25.listeners

class Sdk25ListenersListenersSamIAndroidViewViewOnCreateContextMenuListenerClosure0(private val function:(android.view.ContextMenu?, android.view.View?, android.view.ContextMenu.ContextMenuInfo?) -> Unit)
    : android.view.View.OnCreateContextMenuListener {
    override fun onCreateContextMenu(p0: android.view.ContextMenu?, p1: android.view.View?, p2: android.view.ContextMenu.ContextMenuInfo?) {
        function.invoke(p0, p1, p2)
    }
}
