/*
 * Chooses the API, web and account hosts. Release builds always get the fixed defaults. Debug
 * builds read app preferences, which can switch to a port-numbered pre-release host in an office
 * or outside form, or to a custom web host. The preference app_debug_douban_api steers the two
 * port-based methods in opposite directions.
 */
package com.talderex.book.reader.constant

import com.talderex.book.reader.util.AppInfo
import com.talderex.book.reader.util.Pref

object Host {
    private const val DAE_SUFFIX = "dae-pre.bookapp.example"
    private const val DAE_PREFIX_DAPPS = "dae-pre"
    private const val DAE_SUFFIX_DAPPS = "dapps.bookapp.example"

    // 编译时正式包默认值
    private const val DEFAULT_API_HOST = "read.bookapp.example"
    private const val DEFAULT_WEB_HOST = "read.bookapp.example"


    val defaultHost: String
        get() = DEFAULT_API_HOST

    val defaultWebHost: String
        get() = DEFAULT_WEB_HOST

    val mockHost: String
        get() = Pref.ofApp().getString("app_debug_mock_host")

    val webHost: String
        get() = if (!AppInfo.isDebug()) DEFAULT_WEB_HOST
        else Pref.ofApp().getString("app_debug_web_host", DEFAULT_WEB_HOST)!!

    /**
     * The pre-release host is used only for a debug build with app_debug_douban_api off. With port
     * 8, the office form is "8." followed by DAE_SUFFIX.
     */
    fun getDebugHost(port: Int): String {
        if (!Pref.ofApp().getBoolean("app_debug_douban_api", false) && AppInfo.isDebug()) {
            if (Pref.ofApp().getBoolean("app_debug_in_office", false)) {
                // 办公室
                return "$port.$DAE_SUFFIX"
            } else {
                // 在外面
                return "$DAE_PREFIX_DAPPS$port.$DAE_SUFFIX_DAPPS"
            }
        } else {
            return DEFAULT_API_HOST
        }
    }

    /**
     * The port defaults to the saved app_debug_dae_port, or 8. The switch applies only when
     * app_debug_douban_api is on, the build is debug and the port is not 0.
     */
    fun getDoubanDebugHost(port: Int = Pref.ofApp().getInt("app_debug_dae_port", 8)): String {
        val defaultHost = "accounts.bookapp.example"
        return if (!Pref.ofApp()
                .getBoolean("app_debug_douban_api", false) || !AppInfo.isDebug() || port == 0
        ) {
            defaultHost
        } else if (Pref.ofApp()
                .getBoolean("app_debug_in_office", false)
        ) {
            // 办公室
            "$port.$DAE_SUFFIX"
        } else {
            // 在外面
            "$DAE_PREFIX_DAPPS$port.$DAE_SUFFIX_DAPPS"
        }
    }
}
