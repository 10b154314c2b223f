package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.talderex.book.reader.network.ConnectionUtils

/**
 * The app's web view. Its user agent names the app after the system's, so that the app's own
 * pages know they run inside it; [appendFrodoUA] adds the mark that the partner's mobile pages
 * look for.
 */
open class ReaderWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    init {
        settings.domStorageEnabled = true
        settings.userAgentString = "${settings.userAgentString} ${ConnectionUtils.getUserAgent()}"
    }

    fun appendFrodoUA() {
        if (settings.userAgentString?.contains(FRODO_UA) != true) {
            settings.userAgentString = "${settings.userAgentString} $FRODO_UA"
        }
    }

    fun scrollToBottom() {
        scrollTo(0, maxOf(0, computeVerticalScrollRange() - height))
    }

    companion object {
        private const val FRODO_UA = "com.talderex.frodo"
    }
}
