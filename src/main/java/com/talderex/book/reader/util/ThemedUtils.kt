package com.talderex.book.reader.util

import android.content.res.Configuration
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.NightModeChangedEvent
import com.talderex.book.reader.event.RestartActivityEvent
import com.talderex.book.reader.theme.ThemedAttrs

/**
 * The app's night mode and the recolouring of themed views.
 */
object ThemedUtils {
    private const val KEY_NIGHT_MODE = "app_night_mode"

    /**
     * Dims images on night pages.
     */
    @JvmField
    val NIGHT_MODE_COLOR_FILTER = ColorMatrixColorFilter(ColorMatrix().apply { setScale(0.7f, 0.7f, 0.7f, 1f) })

    /**
     * The system offers a dark theme from Android 10 on; the app follows it until the user picks.
     */
    @JvmStatic
    fun isForceDarkSupport(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @get:JvmName("usingDarkMode")
    val isUsingDarkMode: Boolean
        get() = isUsingDarkMode()

    @JvmStatic
    fun isUsingDarkMode(): Boolean {
        val systemNight = isForceDarkSupport() &&
                (App.get().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        return Pref.ofApp().getBoolean(KEY_NIGHT_MODE, systemNight)
    }

    /**
     * Switches the app between day and night and reports it. With [restartPages], every page is
     * restarted to take the new theme; otherwise the caller restarts what it needs.
     * [onToggled] is told whether the mode changed.
     */
    @JvmStatic
    @JvmOverloads
    fun toggleNightMode(helper: PageOpenHelper?, restartPages: Boolean = true, onToggled: (Boolean) -> Unit = {}) {
        val night = !isUsingDarkMode()
        Pref.ofApp().set(KEY_NIGHT_MODE, night)
        AppCompatDelegate.setDefaultNightMode(if (night) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
        EventBusUtils.post(NightModeChangedEvent(night))
        if (restartPages) {
            EventBusUtils.post(RestartActivityEvent(emptyList()))
        }
        onToggled(true)
    }

    @JvmStatic
    fun setAutoDimInNightMode(drawable: Drawable?) {
        drawable?.colorFilter = if (isUsingDarkMode()) NIGHT_MODE_COLOR_FILTER else null
    }

    /**
     * Recolours a view from its themed arrays for the reader's current theme.
     */
    @JvmStatic
    fun updateReaderView(view: View?) {
        if (view != null) {
            ThemedAttrs.ofReaderView(view).updateReaderView()
        }
    }

    @JvmStatic
    fun updateReaderViewTree(view: View?) {
        updateReaderView(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                updateReaderViewTree(view.getChildAt(i))
            }
        }
    }
}
