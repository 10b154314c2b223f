/*
 * Works out the screen cutout height once per device and exposes it to portrait layouts. A
 * strategy chosen by manufacturer does the detection. init runs it through checkCutout only when
 * the device preferences hold no stored height, then saves the result and sets cutoutHeight.
 * hasCutout and fullScreenContentTopPadding combine that height with the current orientation, so
 * both give false or 0 before init has run or in landscape.
 */
package com.talderex.book.reader.manager.cutout

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration
import com.talderex.book.reader.constant.Dimen
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.Pref

@SuppressLint("PrivateApi")
object CutoutManager {
    /**
     * Chosen once, when the object is first used; manufacturers not listed use
     * CutoutAndroidStrategy.
     */
    private val strategy = when (DeviceHelper.currentDeviceManufacturer) {
        DeviceHelper.DeviceManufacturer.HUAWEI -> HuaweiCutoutStretgy()
        DeviceHelper.DeviceManufacturer.OPPO -> OppoCutoutStretgy()
        DeviceHelper.DeviceManufacturer.VIVO -> VivoCutoutStretgy()
        DeviceHelper.DeviceManufacturer.MI -> MiCutoutStretgy()
        else -> CutoutAndroidStrategy()
    }
    private var initiated = false
    private const val KEY_CUT_OUT_HEIGHT = "cut_out_height"

    var cutoutHeight: Int = 0

    /**
     * Pads by the status bar height, not by cutoutHeight.
     */
    val fullScreenContentTopPadding: Int
        get() = if (hasCutout && app.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            Dimen.STATUS_BAR_HEIGHT
        else
            0
    val hasCutout: Boolean
        get() = cutoutHeight != 0 && app.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    fun init(activity: Activity) {
        if (!initiated) {
            // The detected height is cached per device; -1 means not yet detected
            var height = Pref.ofDevices().getInt(KEY_CUT_OUT_HEIGHT, -1)
            if (height < 0) {
                height = checkCutout(activity)
                // A result of 0 is stored too, so a device without a cutout is not probed again.
                Pref.ofDevices().set(KEY_CUT_OUT_HEIGHT, height)
            }
            cutoutHeight = height

            initiated = true
            Logger.i("cutoutHeight = $cutoutHeight,strategy = $strategy")
        }

    }

    private fun checkCutout(activity: Activity): Int {
        // An exception from the strategy is logged and gives 0; the debug switch fakes a cutout of
        // status bar height.
        try {
            if (strategy.hasCutout(activity)) {
                return strategy.cutoutHeight(activity)
            } else if (DebugSwitch.on("app_debug_cutout")) {
                return Dimen.STATUS_BAR_HEIGHT
            }
        } catch (e: Exception) {
            Logger.ec(e)
        }
        return 0
    }
}
