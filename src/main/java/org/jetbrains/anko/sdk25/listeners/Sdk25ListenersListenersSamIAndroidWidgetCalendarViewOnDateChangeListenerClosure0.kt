/*
 * Adapts a Kotlin function to CalendarView.OnDateChangeListener, forwarding the view plus the
 * year, month and day Ints from onSelectedDayChange. The platform numbers the month from zero.
 */
package org.jetbrains.anko.sdk25.listeners

class Sdk25ListenersListenersSamIAndroidWidgetCalendarViewOnDateChangeListenerClosure0(private val function:(android.widget.CalendarView?, Int, Int, Int) -> Unit)
    : android.widget.CalendarView.OnDateChangeListener {
    override fun onSelectedDayChange(p0: android.widget.CalendarView?, p1: Int, p2: Int, p3: Int) {
        function.invoke(p0, p1, p2, p3)
    }
}
