/*
 * Adapts a Kotlin function to View.OnGenericMotionListener, forwarding the view and the motion
 * event and returning the function's Boolean as the result.
 */
package org.jetbrains.anko.sdk25.listeners

class Sdk25ListenersListenersSamIAndroidViewViewOnGenericMotionListenerClosure0(private val function:(android.view.View?, android.view.MotionEvent?) -> Boolean)
    : android.view.View.OnGenericMotionListener {
    override fun onGenericMotion(p0: android.view.View?, p1: android.view.MotionEvent?): Boolean {
        return function.invoke(p0, p1)
    }
}
