/*
 * Adapts a Kotlin function to View.OnTouchListener, forwarding the view and the motion event and
 * returning the function's Boolean unchanged.
 */
package org.jetbrains.anko.sdk25.listeners

class Sdk25ListenersListenersSamIAndroidViewViewOnTouchListenerClosure0(private val function:(android.view.View?, android.view.MotionEvent?) -> Boolean)
    : android.view.View.OnTouchListener {
    override fun onTouch(p0: android.view.View?, p1: android.view.MotionEvent?): Boolean {
        return function.invoke(p0, p1)
    }
}
