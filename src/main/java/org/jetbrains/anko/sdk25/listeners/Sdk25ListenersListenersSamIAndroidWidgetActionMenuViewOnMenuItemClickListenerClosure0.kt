/*
 * Adapts a Kotlin function to ActionMenuView.OnMenuItemClickListener, passing the clicked item and
 * returning the function's Boolean as the result.
 */
package org.jetbrains.anko.sdk25.listeners

class Sdk25ListenersListenersSamIAndroidWidgetActionMenuViewOnMenuItemClickListenerClosure0(private val function:(android.view.MenuItem?) -> Boolean)
    : android.widget.ActionMenuView.OnMenuItemClickListener {
    override fun onMenuItemClick(p0: android.view.MenuItem?): Boolean {
        return function.invoke(p0)
    }
}
