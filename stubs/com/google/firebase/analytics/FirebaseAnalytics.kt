// Stands in for Firebase Analytics' FirebaseAnalytics (com.google.android.gms:
// play-services-measurement-api, which no registry here serves): a plain stand-in that sends nothing.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {}

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
