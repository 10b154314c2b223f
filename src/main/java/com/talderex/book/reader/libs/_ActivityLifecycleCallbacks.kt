/*
 * Implements Application.ActivityLifecycleCallbacks with one optional lambda per lifecycle event.
 * Each registration function, named after its event, stores a lambda, and the matching override
 * calls that lambda with the activity if one is set. Events with no lambda do nothing. Registering
 * again for the same event replaces the earlier lambda, so each event holds at most one handler.
 */
package com.talderex.book.reader.libs

import android.app.Activity
import android.app.Application
import android.os.Bundle

open class _ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Each field stays null until its registration function runs, and null means the event is
     * ignored.
     */
    private var _onActivityCreated: ((activity: Activity) -> Unit)? = null
    private var _onActivityDestroyed: ((Activity) -> Unit)? = null
    private var _onActivityPaused: ((Activity) -> Unit)? = null
    private var _onActivityResume: ((Activity) -> Unit)? = null
    private var _onActivitySaveInstanceState: ((Activity) -> Unit)? = null
    private var _onActivityStarted: ((Activity) -> Unit)? = null
    private var _onActivityStopped: ((Activity) -> Unit)? = null

    override fun onActivityPaused(activity: Activity) {
        _onActivityPaused?.invoke(activity)
    }

    /**
     * This overload takes a function rather than an Activity, so passing a lambda registers a
     * handler instead of firing the event. The parameter is non-null, so a handler can be replaced
     * but not cleared.
     */
    fun onActivityPaused(func: (Activity) -> Unit) {
        _onActivityPaused = func
    }

    override fun onActivityResumed(activity: Activity) {
        _onActivityResume?.invoke(activity)
    }

    /**
     * The name has no trailing d, but the lambda stored here is the one that onActivityResumed
     * runs.
     */
    fun onActivityResume(func: (Activity) -> Unit) {
        _onActivityResume = func
    }

    override fun onActivityStarted(activity: Activity) {
        _onActivityStarted?.invoke(activity)
    }

    fun onActivityStarted(func: (Activity) -> Unit) {
        _onActivityStarted = func
    }

    override fun onActivityDestroyed(activity: Activity) {
        _onActivityDestroyed?.invoke(activity)
    }

    fun onActivityDestroyed(func: (Activity) -> Unit) {
        _onActivityDestroyed = func
    }

    /**
     * The outState bundle is not passed on, so the lambda cannot write saved state.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        _onActivitySaveInstanceState?.invoke(activity)
    }

    fun onActivitySaveInstanceState(func: (Activity) -> Unit) {
        _onActivitySaveInstanceState = func
    }

    override fun onActivityStopped(activity: Activity) {
        _onActivityStopped?.invoke(activity)
    }

    fun onActivityStopped(func: (Activity) -> Unit) {
        _onActivityStopped = func
    }

    /**
     * The savedInstanceState bundle is dropped, so the lambda cannot tell a recreated activity
     * from a new one.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        _onActivityCreated?.invoke(activity)
    }

    fun onActivityCreated(func: (Activity) -> Unit) {
        _onActivityCreated = func
    }
}
