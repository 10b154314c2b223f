/*
 * Adapts a no-argument Kotlin function to AutoCompleteTextView.OnDismissListener, so each
 * onDismiss call invokes it once.
 */
package org.jetbrains.anko.sdk25.listeners

class Sdk25ListenersListenersSamIAndroidWidgetAutoCompleteTextViewOnDismissListenerClosure0(private val function:() -> Unit)
    : android.widget.AutoCompleteTextView.OnDismissListener {
    override fun onDismiss() {
        function.invoke()
    }
}
