/*
 * A base class for widget providers that load data of type T off the main thread and then push a
 * RemoteViews layout to their widgets. onUpdate, onReceive and onAppWidgetOptionsChanged all go
 * through loadData. loadData runs getData inside doAsync and calls back on the main thread. On
 * failure the callback gets getDefaultData() with succeed=false, and otherwise it gets the loaded
 * data with succeed=true. Each path builds a new RemoteViews from remoteId(data, succeed) into
 * mRemoteViews before passing it to updateRemotes. saveData and getLocalData keep the data as JSON
 * under the preference key settingWidgetName, and the logout broadcast blanks that key before
 * reloading.
 */
package com.talderex.book.reader.view.appwidgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Pref
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseAppWidgetProvider<T> : AppWidgetProvider(), IWidgetTrack {

    /**
     * Holds only the most recently built layout, and each callback overwrites it before using it.
     */
    protected var mRemoteViews: RemoteViews? = null

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // onUpdate refreshes only the appWidgetIds that the system passes in.
        loadData(onLoadDataError = { _, data ->
            mRemoteViews = RemoteViews(context.packageName, remoteId(data, false))
            mRemoteViews?.let { RemoteViews ->
                updateRemotes(context, RemoteViews, appWidgetManager, appWidgetIds, false, data)
            }
        }, callBack = { data ->
            mRemoteViews = RemoteViews(context.packageName, remoteId(data, true))
            mRemoteViews?.let { RemoteViews ->
                updateRemotes(context, RemoteViews, appWidgetManager, appWidgetIds, true, data)
            }
        })
    }

    private fun loadData(onLoadDataError: (Throwable, T?) -> Unit, callBack: (T?) -> Unit) {
        // The error handler posts to Dispatchers.Main so that both callbacks run on the main
        // thread. Every caller here ignores the throwable and only uses getDefaultData().
        doAsync({ throwable -> CoroutineScope(Dispatchers.Main).launch { onLoadDataError.invoke(throwable, getDefaultData()) } }) {
            val data = getData()

            uiThread { callBack(data) }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == logoutAction) {
            // Blanks the stored JSON. Gson parses an empty string to null, so getLocalData returns
            // null after logout.
            Pref.ofApp().set(settingWidgetName, "")
        }

        // Every broadcast, including system appwidget actions, starts a data load before
        // updataView checks whether the action is this provider's own.
        loadData(onLoadDataError = { _, data ->
            updataView(context, intent, data, false)

        }, callBack = { data ->
            updataView(context, intent, data, true)

        })
    }

    /**
     * 小部件响应的刷新广播 action
     */
    abstract fun action(): String

    /**
     * RemoteViews更新Layout
     */
    abstract fun remoteId(data: T?, succeed: Boolean): Int

    /**
     * 更新远程View
     */

    abstract fun updateRemotes(context: Context, RemoteViews: RemoteViews, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray, succeed: Boolean, data: T?)

    /**
     * 如果有数据，则更新小部件数据
     */
    abstract fun getData(): T?

    /**
     * 没有数据的时候 展示的控件信息（一般用于登出时使用）
     */
    open fun getDefaultData(): T? {
        // With this default, failure layouts get null data unless a subclass overrides it.
        return null
    }

    /**
     * The reified T shadows the class parameter, and the anonymous TypeToken keeps full generic
     * types such as lists. Parse failures are logged and return null.
     */
    inline fun <reified T> getLocalData(): T? {
        return try {
            val gson = Gson()
            val type = object : TypeToken<T>() {}.type
            gson.fromJson(Pref.ofApp().getString(settingWidgetName), type) as T
        } catch (e: Exception) {
            Logger.e(e)
            null
        }
    }

    fun <T> saveData(data: T) {
        // Writes under the same key that getLocalData reads and that logout blanks.
        Pref.ofApp().set(settingWidgetName, JsonUtils.toJson(data))
    }


    /**
     * 更新远程视图
     */
    private fun updataView(context: Context, intent: Intent, data: T?, succeed: Boolean) {
        // The layout is picked with the same succeed flag that updateRemotes gets.
        mRemoteViews = RemoteViews(context.packageName, remoteId(data, succeed))
        try {
            // Only this provider's action() redraws all of its placed widgets. Every other action
            // goes to super.onReceive, which passes standard appwidget broadcasts to onUpdate and
            // the related callbacks.
            if (hasAction(intent.action)) {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                mRemoteViews?.let {
                    // If getInstance returned null, the NullPointerException is caught below and
                    // printed, and the widgets stay as they were.
                    val appWidgetIds = appWidgetManager!!.getAppWidgetIds(getComponentName(context))
                    updateRemotes(context, it, appWidgetManager, appWidgetIds, succeed, data)
                }

            } else {
                // other broadcasts, e.g. ACTION_APPWIDGET_UPDATE
                super.onReceive(context, intent)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    private fun hasAction(action: String?): Boolean {
        return action == action()
    }

    private fun getComponentName(context: Context): ComponentName {
        // javaClass is the concrete subclass, so the lookup lists only that subclass's widgets.
        return ComponentName(context, javaClass)
    }

    companion object {

        private const val logoutAction = "appwidgets.LOGOUT"

        fun getAppWidgetManager(context: Context): AppWidgetManager? = AppWidgetManager.getInstance(context)

        /** The component of the provider class [cls], whose placed widgets the manager lists. */
        fun getProviderComponentName(context: Context, cls: Class<*>): ComponentName = ComponentName(context, cls)

        /**
         * Sends an explicit broadcast to provider class T only when at least one of its widgets is
         * placed; a null manager counts as none. The receiver's onReceive then compares the action
         * with action().
         */
        internal inline fun <reified T> actionToReceive(context: Context, action: String) {
            val manager = AppWidgetManager.getInstance(context)
            val appWidgetIds = manager?.getAppWidgetIds(ComponentName(context, T::class.java)) ?: IntArray(0)
            if (appWidgetIds.isNotEmpty()) {
                val intent = Intent()
                intent.action = action
                intent.setClass(context, T::class.java)
                context.sendBroadcast(intent)
            }
        }

        internal inline fun <reified T> logout(context: Context) {
            val manager = AppWidgetManager.getInstance(context)
            val appWidgetIds = manager?.getAppWidgetIds(ComponentName(context, T::class.java)) ?: IntArray(0)
            if (appWidgetIds.isNotEmpty()) {
                val intent = Intent()
                // This literal equals logoutAction, which is the value onReceive checks before
                // blanking the stored data.
                intent.action = "appwidgets.LOGOUT"
                intent.setClass(context, T::class.java)
                context.sendBroadcast(intent)
            }
        }
    }

    override fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {

        if (context == null) {
            return
        }

        if (appWidgetManager == null) {
            return
        }

        // After a resize, the data is reloaded and only the changed widget is redrawn.
        loadData(onLoadDataError = { _, data ->
            mRemoteViews = RemoteViews(context.packageName, remoteId(data, false))
            mRemoteViews?.let {
                updateRemotes(context, it, appWidgetManager, intArrayOf(appWidgetId), false, data)
            }
        }, callBack = { data ->
            mRemoteViews = RemoteViews(context.packageName, remoteId(data, true))
            mRemoteViews?.let {
                updateRemotes(context, it, appWidgetManager, intArrayOf(appWidgetId), true, data)
            }
        })
    }
}
