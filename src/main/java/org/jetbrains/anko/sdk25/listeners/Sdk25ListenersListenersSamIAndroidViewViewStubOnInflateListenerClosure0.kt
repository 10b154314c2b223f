/*
 * Adapts a Kotlin function to ViewStub.OnInflateListener, forwarding the stub and then the newly
 * inflated view in that order.
 */
package org.jetbrains.anko.sdk25.listeners

class Sdk25ListenersListenersSamIAndroidViewViewStubOnInflateListenerClosure0(private val function:(android.view.ViewStub?, android.view.View?) -> Unit)
    : android.view.ViewStub.OnInflateListener {
    override fun onInflate(p0: android.view.ViewStub?, p1: android.view.View?) {
        function.invoke(p0, p1)
    }
}
