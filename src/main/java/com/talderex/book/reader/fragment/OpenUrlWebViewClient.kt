/*
 * Sends each URL the WebView would load to PageOpenHelper instead; returning true stops the
 * WebView loading it itself.
 */
package com.talderex.book.reader.fragment

import android.webkit.WebView
import android.webkit.WebViewClient
import com.talderex.book.reader.app.PageOpenHelper

internal class OpenUrlWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        PageOpenHelper.from(view).open(url)
        return true
    }
}
