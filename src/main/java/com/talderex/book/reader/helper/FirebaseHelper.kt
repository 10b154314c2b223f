/*
 * Sends an analytics event to Firebase with the original bundle, and passes a log line plus an
 * indented JSON copy of its parameters to DataTrackingHelper.
 */
package com.talderex.book.reader.helper

import android.os.Bundle
import com.talderex.book.reader.app.App
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONException
import org.json.JSONObject

object FirebaseHelper {
    fun logEvent(eventName: String, params: Bundle) {
        //对params拆解，并且后埋点
        val paramsJson = JSONObject()
        for (key in params.keySet()) {
            // A key whose value throws while being put is left out of the JSON copy only. Firebase
            // still gets the full bundle.
            try {
                val value =JSONObject.wrap(params[key])
                paramsJson.put(key,value)
            } catch (e: JSONException) {
            }
        }
        val logName="[GA] name:${eventName}"
        Logger.i(logName)

        FirebaseAnalytics.getInstance(App.get()).logEvent(eventName, params)
        DataTrackingHelper.onNewLog(logName, paramsJson.toString(2))
    }

}
