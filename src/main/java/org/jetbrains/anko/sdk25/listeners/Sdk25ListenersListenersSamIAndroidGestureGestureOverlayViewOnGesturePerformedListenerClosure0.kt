/*
 * Wraps a Kotlin function as a GestureOverlayView.OnGesturePerformedListener, so each
 * onGesturePerformed call hands the overlay and the gesture to that function unchanged.
 */
package org.jetbrains.anko.sdk25.listeners

class Sdk25ListenersListenersSamIAndroidGestureGestureOverlayViewOnGesturePerformedListenerClosure0(private val function:(android.gesture.GestureOverlayView?, android.gesture.Gesture?) -> Unit)
    : android.gesture.GestureOverlayView.OnGesturePerformedListener {
    override fun onGesturePerformed(p0: android.gesture.GestureOverlayView?, p1: android.gesture.Gesture?) {
        function.invoke(p0, p1)
    }
}
