/*
 * Adapts a Kotlin function to View.OnSystemUiVisibilityChangeListener, passing the Int visibility
 * flags straight through on each change.
 */
package org.jetbrains.anko.sdk25.listeners

class Sdk25ListenersListenersSamIAndroidViewViewOnSystemUiVisibilityChangeListenerClosure0(private val function:(Int) -> Unit)
    : android.view.View.OnSystemUiVisibilityChangeListener {
    override fun onSystemUiVisibilityChange(p0: Int) {
        function.invoke(p0)
    }
}
