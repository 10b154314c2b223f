// Stands in for the dictionary SDK's preference helper (com.drarovex.sdk.utils.SPUtils, not
// served by any registry): strings kept in the SDK's own shared preferences.
package com.drarovex.sdk.utils

import android.content.Context

object SPUtils {
    private const val FILE = "judian_sdk"

    @JvmStatic
    fun getString(context: Context?, key: String, default: String?): String? =
        context?.getSharedPreferences(FILE, Context.MODE_PRIVATE)?.getString(key, default) ?: default

    @JvmStatic
    fun setString(context: Context?, key: String, value: String?) {
        context?.getSharedPreferences(FILE, Context.MODE_PRIVATE)?.edit()?.putString(key, value)?.apply()
    }
}
