/*
 * Hosts a sign-in web page in a WebView and hands its callback back to the app through a
 * custom-scheme link. The companion launcher passes the start address as the "url" extra. The
 * WebView client checks each navigation, and when one reaches the callback scheme and host it
 * copies that address's query onto the app link, fires an ACTION_VIEW intent and closes. While
 * pages from the start host load, a script defines a page function that returns client values,
 * including the device UDID.
 */
package com.talderex.book.reader.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.talderex.book.reader.R
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.Utils

class OAuthWebActivity : AppCompatActivity() {
    val redirectURI = "http://books.example"
    val redirAPPURI = "ark://books.example/app/dispatch/third_party_login_request"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        val url = intent.getStringExtra("url")!!
        val webView = findViewById<WebView>(R.id.web)
        // Captured once so the script below is injected only into pages on the same host as the
        // first page.
        val startHost = Uri.parse(url).host
        webView.loadUrl(url)
        webView.settings.javaScriptEnabled = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        val close = findViewById<View>(R.id.close)
        close.setOnClickListener { finish() }
        webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null && isRedirectHost(url)) {
                    val uri = Uri.parse(url)
                    val builder = Uri.parse(redirAPPURI).buildUpon()
                    // queryParameterNames is a set, and getQueryParameter returns the first value
                    // for a name, so a repeated name is copied once; ?code=a&state=b becomes the
                    // app link with ?code=a&state=b.
                    uri.queryParameterNames?.forEach { param ->
                        builder.appendQueryParameter(param, uri.getQueryParameter(param))
                    }

                    // If no activity handles the app link, the exception is ignored and the
                    // callback page falls through to load in the WebView.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = builder.build()
                        startActivity(intent)
                        finish()
                        return true
                    } catch (e: ActivityNotFoundException) {
                        // ignore
                    }

                }
                // Loading the address here and returning true keeps every navigation inside this
                // WebView.
                view?.loadUrl(url!!)

                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Logger.ic("load webview started " + url)
                if (url == null || !startHost.equals(Uri.parse(url).host, ignoreCase = true)) return

                // Exposes client variables to the page's scripts
                val infoScript = "javascript:(function() {" +
                        "window.current_app = {}; " +
                        "window.current_app.getClientVariables = function(){" +
                        "    return {" +
                        "        apiKey: 'YOUR_API_KEY'," +
                        "        udid: '" + Utils.getDeviceUDID() + "'" +
                        "    }" +
                        "}" +
                        "      " +
                        "        })()"
                webView.loadUrl(infoScript)
            }

        }
    }

    /**
     * Only scheme and host are compared, ignoring case, so any path or query at the callback host
     * counts as the redirect.
     */
    private fun isRedirectHost(url: String): Boolean {
        val uri = Uri.parse(url)
        val redirect = Uri.parse(redirectURI)
        return redirect.scheme.equals(uri.scheme, ignoreCase = true) &&
                redirect.host.equals(uri.host, ignoreCase = true)
    }

    companion object {
        fun startActivity(context: Context, url: String) {
            val intent = Intent(context, OAuthWebActivity::class.java)
            // NEW_TASK lets callers start this activity from a non-activity Context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }


}
