/*
 * Adapts a Kotlin function to View.OnDragListener, forwarding the view and the drag event and
 * returning the function's Boolean as the result.
 */
package org.jetbrains.anko.sdk25.listeners

class Sdk25ListenersListenersSamIAndroidViewViewOnDragListenerClosure0(private val function:(android.view.View?, android.view.DragEvent?) -> Boolean)
    : android.view.View.OnDragListener {
    override fun onDrag(p0: android.view.View?, p1: android.view.DragEvent?): Boolean {
        return function.invoke(p0, p1)
    }
}
