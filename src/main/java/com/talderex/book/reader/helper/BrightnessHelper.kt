package com.talderex.book.reader.helper

import android.app.Activity
import android.view.Window
import android.view.WindowManager
import com.talderex.book.reader.constant.Config
import com.talderex.book.reader.event.BrightnessChangedEvent
import com.talderex.book.reader.util.Pref
import org.greenrobot.eventbus.EventBus

/**
 * The reader's own screen brightness: whether it follows the system, and the level (0 to 255)
 * set on the slider, both kept in the app preferences. A change is posted as a
 * BrightnessChangedEvent, so brightness-overriding pages apply it.
 */
class BrightnessHelper(private val activity: Activity?) {

    var isUseSystemBrightness: Boolean
        get() = Pref.ofApp().getBoolean(KEY_USE_SYSTEM, true)
        set(value) {
            Pref.ofApp().set(KEY_USE_SYSTEM, value)
            if (value) activity?.window?.let { applyBrightness(it, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE) }
            EventBus.getDefault().post(BrightnessChangedEvent())
        }

    val overriddenBrightness: Int
        get() = Pref.ofApp().getInt(KEY_BRIGHTNESS, DEFAULT_BRIGHTNESS)

    /**
     * Shows the level on the window at once (not below Config.MIN_BRIGHTNESS, so the screen never
     * goes black); saving is separate.
     */
    fun applyOverriddenBrightness(window: Window?, brightness: Int) {
        window ?: return
        applyBrightness(window, (brightness / MAX_BRIGHTNESS.toFloat()).coerceIn(Config.MIN_BRIGHTNESS, 1f))
    }

    fun saveOverriddenBrightness(brightness: Int) {
        Pref.ofApp().set(KEY_BRIGHTNESS, brightness.coerceIn(0, MAX_BRIGHTNESS))
        EventBus.getDefault().post(BrightnessChangedEvent())
    }

    private fun applyBrightness(window: Window, brightness: Float) {
        window.attributes = window.attributes.apply { screenBrightness = brightness }
    }

    companion object {
        const val KEY_USE_SYSTEM = "app_use_system_brightness"
        const val KEY_BRIGHTNESS = "app_brightness"
        const val MAX_BRIGHTNESS = 255
        private const val DEFAULT_BRIGHTNESS = 128
    }
}
