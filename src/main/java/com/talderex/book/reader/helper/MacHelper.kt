package com.talderex.book.reader.helper

import java.net.NetworkInterface

/**
 * The Wi-Fi MAC address of the device, read once at start on devices that identify by it
 * (Boox e-ink readers); null when the device does not tell it.
 */
object MacHelper {
    var mac: String? = null
        private set

    fun init() {
        mac = try {
            NetworkInterface.getNetworkInterfaces()?.toList()
                ?.firstOrNull { it.name.equals("wlan0", ignoreCase = true) }
                ?.hardwareAddress
                ?.joinToString(":") { "%02X".format(it) }
        } catch (e: Exception) {
            Logger.e(e)
            null
        }
    }
}
