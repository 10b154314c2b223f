/*
 * Answers WebView resource requests for android_asset/ URLs with a stream opened from the app's
 * packaged assets, and returns the parent fragment's response for every other URL.
 */
package com.talderex.book.reader.fragment.web

import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.talderex.book.reader.helper.Logger
import java.io.IOException

// 用于实验性特性测试的fragment
open class TestFieldWebFragment : GeneralWebFragment() {
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        var response = super.shouldInterceptRequest(view, url)

        // Only URLs containing "android_asset/" are served from the APK's assets; everything else
        // keeps the parent's response.
        if (url?.contains("android_asset/") == true) {
            Logger.d("###shouldInterceptRequest asset")

            try {
                val assetsFilename = url.split("android_asset/")[1]

                response = WebResourceResponse("application/x-font-ttf", "UTF8", requireContext().assets.open(assetsFilename))
            } catch (e: IOException) {
                // If the asset cannot be opened, the parent's response is returned instead.
                e.printStackTrace()
            }
        }
        return response
    }
}
