/*
 * Adapts a Kotlin function to AdapterView.OnItemClickListener, forwarding the adapter view, the
 * item view, the Int position and the Long row id in order.
 */
package org.jetbrains.anko.sdk25.listeners

class Sdk25ListenersListenersSamIAndroidWidgetAdapterViewOnItemClickListenerClosure0(private val function:(android.widget.AdapterView<*>?, android.view.View?, Int, Long) -> Unit)
    : android.widget.AdapterView.OnItemClickListener {
    override fun onItemClick(p0: android.widget.AdapterView<*>?, p1: android.view.View?, p2: Int, p3: Long) {
        function.invoke(p0, p1, p2, p3)
    }
}
