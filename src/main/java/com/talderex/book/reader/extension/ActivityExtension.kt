/*
 * Works out where an Activity's launch came from and how tall its action bar is. Each public
 * function gives null or a fallback size instead of throwing.
 */
package com.talderex.book.reader.extension

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.BadParcelableException
import android.util.Log
import android.util.TypedValue

import com.talderex.book.reader.R
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.Res

fun Activity.getReferrerCompatible(): String? {
    return try {
        // The first extra whose key contains "application_id" wins over Activity.referrer, even
        // when its value is null.
        intent.extras?.let { extras ->
            for (key in extras.keySet().toTypedArray()) {
                if (key.contains("application_id")) {
                    return@getReferrerCompatible extras.getString(key)
                }
            }
        }
        referrer?.toString()
    } catch (e: Exception) {
        // Any failure while reading the extras or the referrer is logged and yields null.
        Logger.e(e)
        null
    }
}

private fun Activity.getReferrerUnder22(): String? {
    try {
        val referrerUri: Uri? = intent.getParcelableExtra(Intent.EXTRA_REFERRER)
        if (referrerUri != null) {
            return referrerUri.toString()
        }

        val referrer = intent.getStringExtra(Intent.EXTRA_REFERRER_NAME)
        if (referrer != null) {
            return referrer
        }
    } catch (e: BadParcelableException) {
        Log.w("ActivityExtension", "Cannot read referrer from intent; intent extras contain unknown custom Parcelable objects")
    }
    return null
}

fun Activity.getReferrerSource(): String? {
    val referrer = getReferrerCompatible()
    // Only a referrer containing that substring maps to the fixed source tag. Anything else,
    // including null, gives null.
    return if (referrer?.contains("lolilicker") == true) "frodo" else null
}

fun Activity.getActionBarHeight(): Int {
    val typedValue = TypedValue()
    return try {
        // Uses the theme's actionBarSize when it resolves. Otherwise, or on any exception, it uses
        // the tool_bar_height dimension.
        if (theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
        } else {
            Res.getDimensionPixelSize(R.dimen.tool_bar_height)
        }
    } catch (e: Exception) {
        Logger.e(e)
        Res.getDimensionPixelSize(R.dimen.tool_bar_height)
    }
}
