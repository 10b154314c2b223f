/*
 * Adapts a Kotlin function to AdapterView.OnItemLongClickListener, forwarding the adapter view,
 * the item view, the position and the id, and returning the function's Boolean.
 */
package org.jetbrains.anko.sdk25.listeners

class Sdk25ListenersListenersSamIAndroidWidgetAdapterViewOnItemLongClickListenerClosure0(private val function:(android.widget.AdapterView<*>?, android.view.View?, Int, Long) -> Boolean)
    : android.widget.AdapterView.OnItemLongClickListener {
    override fun onItemLongClick(p0: android.widget.AdapterView<*>?, p1: android.view.View?, p2: Int, p3: Long): Boolean {
        return function.invoke(p0, p1, p2, p3)
    }
}
