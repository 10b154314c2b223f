/*
 * Sends error reports and diagnostics to Firebase Crashlytics. Every call first fetches the
 * instance through a lookup that yields null on failure, so each method then does nothing instead
 * of throwing. Caught exceptions are also written to Logcat, and in debug builds a toast can show
 * their stack trace. Custom errors are built from a message and key/value extras into a
 * CustomError. No call order is required.
 */
package com.talderex.book.reader.helper

import android.content.Context
import android.util.Log
import com.talderex.book.reader.exception.crashreport.CustomError
import com.talderex.book.reader.util.AppInfo
import com.talderex.book.reader.util.ToastUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.jetbrains.anko.attempt

object CrashHelper {
    /**
     * FirebaseCrashlytics.getInstance throws if Firebase is not initialized; catching it lets
     * every caller use ?. and skip reporting.
     */
    private fun getCrashlyticsInstance(): FirebaseCrashlytics? {
        return try {
            FirebaseCrashlytics.getInstance()
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    @JvmOverloads
    fun postCaughtException(e: Throwable?, showToast: Boolean = false) {
        // Anko's attempt swallows any exception thrown while logging, so reporting below still
        // runs.
        attempt {
            Log.e("CrashHelper", "caught ${e?.javaClass?.simpleName} ")
            Log.e("CrashHelper", e?.message ?: "无throwable信息")
        }
        // A null throwable is replaced by a CustomError so Crashlytics still gets a record.
        getCrashlyticsInstance()?.recordException(e ?: CustomError("无throwable信息"))
        if (showToast && AppInfo.isDebug()) {
            ToastUtils.showLongDebugToast(Logger.getStackTrace(e))
        }
    }

    @JvmStatic
    fun postCustomError(message: String?, vararg extras: Pair<String, String>?) {
        attempt {
            //自定义Crash
            StringBuilder().run {
                // With message "load" and extras ("id","7") the text is "[load]\n{id:7}"; a null
                // pair appends "{null:null}".
                append("[$message]")
                extras.forEach {
                    append("\n{${it?.first}:${it?.second}}")
                }
                Logger.d(toString())
                getCrashlyticsInstance()?.recordException(CustomError(toString()))
            }
        }
    }

    @JvmStatic
    fun log(message: String?) {
        getCrashlyticsInstance()?.log(message ?: "")
    }

    @JvmStatic
    fun recordException(t: Throwable) {
        getCrashlyticsInstance()?.recordException(t)
    }

    fun setCustomKey(key: String, value: String) {
        getCrashlyticsInstance()?.setCustomKey(key, value)
    }

    fun setUserId(userId: String) {
        getCrashlyticsInstance()?.setUserId(userId)
    }

    fun enableCollect(enable: Boolean) {
        getCrashlyticsInstance()?.setCrashlyticsCollectionEnabled(enable)
    }

    @JvmStatic
    fun deleteUnsentReports() {
        getCrashlyticsInstance()?.deleteUnsentReports()
    }

    /**
     * Always throws, whatever context is passed.
     */
    fun testCrash(context: Context) {
        throw Exception("test crash")
    }

}
