/*
 * Adapts a Kotlin function to Chronometer.OnChronometerTickListener, so each tick passes the
 * chronometer straight to the function.
 */
package org.jetbrains.anko.sdk25.listeners

class Sdk25ListenersListenersSamIAndroidWidgetChronometerOnChronometerTickListenerClosure0(private val function:(android.widget.Chronometer?) -> Unit)
    : android.widget.Chronometer.OnChronometerTickListener {
    override fun onChronometerTick(p0: android.widget.Chronometer?) {
        function.invoke(p0)
    }
}
