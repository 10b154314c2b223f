/*
 * Adapts a Kotlin function to View.OnApplyWindowInsetsListener. The function's return type is
 * non-null, so the insets it returns always give the listener a non-null result.
 */
package org.jetbrains.anko.sdk25.listeners

class Sdk25ListenersListenersSamIAndroidViewViewOnApplyWindowInsetsListenerClosure0(private val function:(android.view.View?, android.view.WindowInsets?) -> android.view.WindowInsets)
    : android.view.View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(p0: android.view.View?, p1: android.view.WindowInsets?): android.view.WindowInsets {
        return function.invoke(p0, p1)
    }
}
