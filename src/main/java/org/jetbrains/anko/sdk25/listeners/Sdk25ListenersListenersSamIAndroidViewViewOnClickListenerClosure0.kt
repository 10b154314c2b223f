/*
 * Adapts a Kotlin function to View.OnClickListener, passing the clicked view through on each
 * onClick.
 */
package org.jetbrains.anko.sdk25.listeners

class Sdk25ListenersListenersSamIAndroidViewViewOnClickListenerClosure0(private val function:(android.view.View?) -> Unit)
    : android.view.View.OnClickListener {
    override fun onClick(p0: android.view.View?) {
        function.invoke(p0)
    }
}
