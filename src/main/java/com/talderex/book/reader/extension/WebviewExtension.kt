package com.talderex.book.reader.extension

import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.talderex.book.reader.app.App
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.StringUtils
import java.io.IOException
import org.json.JSONObject

/**
 * Defines getSelectedText in the page so that, when called, it passes the current selection text
 * to the key_bridge method named by callback.
 */
fun WebView.injectGetTextSelection(callback: String) {
    App.get().runOnUiThread {
        loadUrl("javascript:(getSelectedText = function() {key_bridge." + callback + "(window.getSelection().toString());})")
    }
}

/**
 * Every param is quoted as a string, so f(1, null) becomes f('1'): null and empty params are left
 * out. Quotes, backslashes and line breaks inside a param are escaped, so they do not end the string.
 */
fun WebView.invokeJs(functionName: String, vararg params: Any?) {
    App.get().runOnUiThread {
        val jsExpression = buildString {
            append(functionName).append("(")
                    .append("'")
                    .append(StringUtils.join("', '", *params.map { it?.toString()?.let { p -> JSONObject.quote(p).removeSurrounding("\"").replace("'", "\\'") } }.toTypedArray()))
                    .append("')")
        }

        loadUrl("javascript:$jsExpression")
        Logger.d("invokeJs:$jsExpression")
    }
}

/**
 * The data map goes in as one object literal, its keys and values written as JSON strings.
 */
fun WebView.invokeJsWithOb(functionName: String, data: Map<String, String>) {
    App.get().runOnUiThread {
        val jsExpression = buildString {
            append(functionName).append("(")
                    .append(JSONObject(data).toString())
                    .append(")")
        }

        loadUrl("javascript:$jsExpression")
        Logger.d("invokeJs:$jsExpression")
    }
}

/**
 * params goes in through its toString(), so it must already read as a JS expression for
 * JSON.stringify to take.
 */
fun WebView.invokeJsStringfy(functionName: String, params: Any) {
    App.get().runOnUiThread {
        val jsExpression = buildString {
            append(functionName).append("(")
                    .append("JSON.stringify(" + params + ")")
                    .append(")")
        }

        loadUrl("javascript:$jsExpression")
        Logger.d("invokeJs:$jsExpression")
    }
}

/**
 * cssString sits inside double quotes in the script, so a double quote or line break in it breaks
 * the injected code.
 */
fun WebView.injectCSS(cssString: String) {
    try {
        val js = "javascript:" +
                "(function() {" +
                "var parent = document.getElementsByTagName('head').item(0);" +
                "var style = document.createElement('style');" +
                "style.type = 'text/css';" +
                "style.innerHTML = \"" + cssString + "\";" +
                "try{parent.prepend(style)" +
                "}catch(error){console.log(error)}" +
                "})()"

        Logger.d("injectCss $js")
        this.loadUrl(js)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Serves any URL containing android_asset/ from the app's assets with a TrueType font MIME type;
 * returns null when the URL is null, does not match, or the asset cannot be opened.
 */
fun WebView.interceptFontUrl(url: String?): WebResourceResponse? {
    url?.apply {
        if (url.contains("android_asset/")) {
            try {
                // Takes only the text after the first android_asset/.
                val assetPath = url.split("android_asset/")[1]

                //拦截url，截取后的路径在本地assets目录查找
                val open = context!!.assets.open(assetPath)
                return WebResourceResponse("application/x-font-ttf", "UTF8", open)

            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
    return null
}
