/*
 * Replaces, on Android P only, the IActivityManager held in ActivityManager's static singleton
 * with a dynamic proxy, so that an exception from reportSizeConfigurations is logged and swallowed
 * instead of propagating. hook reads the singleton by reflection, takes its mInstance value, wraps
 * it in IActivityManagerProxy and writes the proxy back into the same field. All other calls pass
 * through unchanged, and a second hook call would wrap the existing proxy again.
 */
package com.talderex.book.reader.manager

import android.app.ActivityManager
import android.os.Build
import com.talderex.book.reader.helper.Logger
import java.lang.reflect.Field
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy

object HookActivityManager {
    fun hook() {
        // Any other SDK level leaves the singleton untouched, so the field names below are only
        // looked up on this level.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            Logger.i("hook return, not match version")
            return
        }
        try {
            val activityManagerClass = ActivityManager::class.java
            val singletonFieldName = "IActivityManagerSingleton"

            // get singleton of IActivityManager
            var field: Field = activityManagerClass.getDeclaredField(singletonFieldName)
            field.isAccessible = true
            // The field is static, so get takes null as receiver; a null singleton ends the hook
            // with nothing changed.
            val singleton = field.get(null)
                ?: return
            // mInstance is looked up on the superclass of the singleton's runtime class, so a
            // missing superclass also ends the hook.
            val mSingletonClass: Class<*> = singleton.javaClass.superclass ?:  return


            // get mInstance field
            field = mSingletonClass.getDeclaredField("mInstance")
            field.isAccessible = true
            // The same Field object is reused below to write the proxy into this slot.
            val mInstance: Any = field.get(singleton)

            // get IActivityManager class
            val mIActivityManagerClass = Class.forName("android.app.IActivityManager")

            // create proxy to hook IActivityManager
            val mIActivityManager = Proxy.newProxyInstance(
                mIActivityManagerClass.classLoader,
                arrayOf(mIActivityManagerClass),
                IActivityManagerProxy(mInstance)
            )

            // proxy mInstance in Singleton with proxied instance
            field.set(singleton, mIActivityManager)
            Logger.i("hook success!")
        } catch (e: Exception) {
            // A reflection failure before the set is only logged, and the original instance stays
            // in place.
            Logger.e(e)
        }
    }

    /**
     * Forwards every call to the real instance read from mInstance.
     */
    private class IActivityManagerProxy(private val mActivityManager: Any) : InvocationHandler {

        @Throws(Throwable::class)
        override fun invoke(proxy: Any?, method: Method, args: Array<Any?>?): Any? {
            return try {
                if ("reportSizeConfigurations" == method.name) {
                    try {
                        // if reportSizeConfigurations does throw exception, we just catch it and return directly
                        Logger.i("reportSizeConfigurations invoke execute ")
                        // The proxy passes null args for methods without parameters, so null is
                        // spread as an empty array.
                        method.invoke(mActivityManager, *(args ?: arrayOf()))
                    } catch (e: Exception) {
                        Logger.i("reportSizeConfigurations exception: ${e.message}")
                        // null becomes the result of the swallowed call.
                        null
                    }
                } else method.invoke(mActivityManager, *(args ?: arrayOf()))
            } catch (e: Exception) {
                Logger.e(e)
                // Unwraps InvocationTargetException so callers see the exception thrown by the
                // real instance rather than the reflection wrapper.
                throw (e as? InvocationTargetException)?.targetException ?: e
            }

        }
    }
}
