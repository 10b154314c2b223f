package com.talderex.book.reader.helper.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tells when the app goes to the background (its last started activity stops) and back to the
 * foreground (an activity starts again).
 */
object AppStateTracker {

    interface AppStateChangeListener {
        fun appTurnIntoForeground()
        fun appTurnIntoBackGround()
    }

    private var startedActivities = 0
    private var changingConfigurations = false

    @JvmStatic
    fun track(application: Application, listener: AppStateChangeListener) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                if (startedActivities++ == 0 && !changingConfigurations) listener.appTurnIntoForeground()
                changingConfigurations = false
            }

            override fun onActivityStopped(activity: Activity) {
                // A configuration change stops and restarts the activity; that is no trip away.
                if (activity.isChangingConfigurations) changingConfigurations = true
                if (--startedActivities == 0 && !activity.isChangingConfigurations) listener.appTurnIntoBackGround()
                if (startedActivities < 0) startedActivities = 0
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
