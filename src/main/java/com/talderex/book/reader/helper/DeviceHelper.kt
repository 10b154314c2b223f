/*
 * Works out which device maker or special build the app runs on and turns that into feature
 * switches for the reader. currentDeviceManufacturer checks the channel name first, then the
 * manufacturer string, then the model, and returns the first match. The lazy flags and the support
 * functions are built on that result. The lazy flags are worked out once per process, while
 * currentDeviceManufacturer runs its checks again on every read.
 */
package com.talderex.book.reader.helper

import android.content.res.Configuration
import android.os.Build
import com.talderex.book.reader.app.App
import com.talderex.book.reader.extension.removeBlank
import com.talderex.book.reader.util.AppInfo

@Suppress("MemberVisibilityCanBePrivate")
object DeviceHelper {

    /**
     * UNKNOWN is returned when no rule in currentDeviceManufacturer matches.
     */
    enum class DeviceManufacturer {
        MI, HUAWEI, OPPO, VIVO, MEIZU, SAMSUNG, SMARTISAN, SONY, UNKNOWN, ONYX,
        DUOQIN, LENOVO_PAPER, HANVON, MOAN,Gac
    }

    val isBoox by lazy { currentDeviceManufacturer == DeviceManufacturer.ONYX }
    val isLenovoPaper by lazy { currentDeviceManufacturer == DeviceManufacturer.LENOVO_PAPER }
    val isHanvon by lazy { currentDeviceManufacturer == DeviceManufacturer.HANVON }
    val isMoAn by lazy { currentDeviceManufacturer == DeviceManufacturer.MOAN }
    /**
     * E-ink covers exactly these four makers, and DUOQIN is not one of them.
     */
    val isEInk by lazy { isBoox || isLenovoPaper || isHanvon || isMoAn }
    val isAutomotive by lazy { currentDeviceManufacturer == DeviceManufacturer.Gac }

    val currentDeviceManufacturer: DeviceManufacturer
        get() = deviceManufacturer.run {
            when {
                // The channel wins over the hardware, so a Gac_Automotive build reports Gac
                // whatever Build says.
                AppInfo.channelName == "Gac_Automotive" -> {
                    DeviceManufacturer.Gac
                }
                // This check must come before the plain xiaomi check. For example, manufacturer
                // "Xiaomi" with model "Xiaomi_Reader" gives MOAN, so isEInk is true and isMIUI is
                // false. Rockchip and Allwinner manufacturers also count as MOAN.
                contains("xiaomi", ignoreCase = true) && (deviceModel == "Xiaomi_Reader" || deviceModel == "Xiaomi_ePaper_Note") ||
                        contains("rockchip", ignoreCase = true) || contains("Allwinner", ignoreCase = true) -> {
                    DeviceManufacturer.MOAN
                }
                contains("xiaomi", ignoreCase = true) -> {
                    DeviceManufacturer.MI
                }

                contains("huawei", ignoreCase = true) -> {
                    DeviceManufacturer.HUAWEI
                }

                contains("oppo", ignoreCase = true) -> {
                    DeviceManufacturer.OPPO
                }

                contains("vivo", ignoreCase = true) -> {
                    DeviceManufacturer.VIVO
                }

                contains("samsung", ignoreCase = true) -> {
                    DeviceManufacturer.SAMSUNG
                }

                contains("smartisan", ignoreCase = true) -> {
                    DeviceManufacturer.SMARTISAN
                }

                contains("meizu", ignoreCase = true) -> {
                    DeviceManufacturer.MEIZU
                }

                contains("sony", ignoreCase = true) -> {
                    DeviceManufacturer.SONY
                }
                contains("Onyx", ignoreCase = true) -> {
                    DeviceManufacturer.ONYX
                }
                contains("duoqin", ignoreCase = true) -> {
                    DeviceManufacturer.DUOQIN
                }
                contains("hanvon", ignoreCase = true) -> {
                    DeviceManufacturer.HANVON
                }
                // Only reached when no manufacturer substring matched. It tests the model after
                // removeBlank, ignoring case.
                deviceModel.removeBlank().startsWith("lenovosp", true) -> {
                    DeviceManufacturer.LENOVO_PAPER
                }
                else -> DeviceManufacturer.UNKNOWN
            }
        }

    val deviceManufacturer: String
        get() = Build.MANUFACTURER

    val deviceModel: String
        get() = Build.MODEL

    val isMIUI: Boolean
        get() = currentDeviceManufacturer == DeviceManufacturer.MI

    val isDuoQin: Boolean
        get() = currentDeviceManufacturer == DeviceManufacturer.DUOQIN

    /**
     * The infix and binds tighter than >=, so the masked size class is compared, and large and
     * xlarge screens count as pads.
     */
    val isPad: Boolean
        get() = App.get().resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE

    /**
     * 电子墨水屏设备和车载设备不支持 ZXing 扫码
     */
    val isZXingSupported: Boolean
        get() = !App.get().isEInkManufactur && !App.get().isAutomotiveDevice

    /**
     * False only for e-ink makers without a volume-key default, which here means Lenovo paper.
     */
    fun turningPageByVolumeButtonSupported(): Boolean =
        !isEInk || enableTurningPageByVolumeButtonAsDefault()

    fun enableTurningPageByVolumeButtonAsDefault(): Boolean =
        isHanvon || isMoAn || isBoox

    fun customBrightnessSupported(): Boolean =
        !isHanvon

    fun preventScreenSaveWhileReadingAsDefault(): Boolean =
        !isEInk

    val isAppUpdateSupported: Boolean
        get() = !isAutomotive

    /**
     * Reads flags kept on App rather than the lazy values above.
     */
    val isAddShortCutSupported: Boolean
        get() = !App.get().isDuoQinManufacturer && !App.get().isEInkManufactur && !App.get().isAutomotiveDevice

}
