/*
 * Shows a QR-code login web page that cannot be shared, and lets the page's JavaScript confirm a
 * login code through ArkAccountManager. The confirmation runs only when the current page is the
 * expected https confirm path, carries a non-empty code and a session access token exists. Account
 * events with code 745 open QrScanFragment through debounce. A page that fails to open is handed
 * to an external viewer and this screen closes.
 */
package com.talderex.book.reader.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.event.AccountEvent
import com.talderex.book.reader.extension.Debouncable
import com.talderex.book.reader.extension.debounce
import com.talderex.book.reader.fragment.web.GeneralWebFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.manager.SessionManager
import com.talderex.book.reader.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QrLoginWebFragment : GeneralWebFragment(), Debouncable {
    // Debouncable
    override var _lastDebounceJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after the base setup so this page's value replaces the default.
        enableShare = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: AccountEvent) {
        if (event.code == 745) {
            debounce(100, coroutineScope = CoroutineScope(Dispatchers.Main)) {
                // FLAG_ACTIVITY_SINGLE_TOP reuses the target activity when it is already on top,
                // so a second event does not stack another copy.
                QrScanFragment()
                    .showAsActivity(PageOpenHelper.from(activity).flags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
            }
        }
    }

    override fun onDestroy() {
        // Cancelled before super so a pending open does not launch after this fragment is gone.
        _lastDebounceJob?.cancel()
        super.onDestroy()
    }

    // TODO: 为二维码登录优化相应的逻辑
    override fun onOpenFailed(e: Exception) {
        super.onOpenFailed(e)
        // targetUrl is passed unchanged to ACTION_VIEW so another app can try it, then finish
        // closes this screen.
        val uri = Uri.parse(targetUrl)
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                uri
            )
        )
        finish()
    }

    @JavascriptInterface
    fun qrcode_confirm(): Boolean {
        // Every failing check returns false to the page, so the JavaScript caller only ever
        // receives a Boolean; a URL ending in "?code=" yields an empty string, which takeIf turns
        // into null.
        val currentUrl = getCurrentUrl() ?: return false
        val code = if (isQrCodeConfirmUrl(currentUrl)) {
            Uri.parse(currentUrl)
                .getQueryParameter("code")
                ?.takeIf { it.isNotEmpty() }
        } else {
            return false
        }
        if (code == null) {
            return false
        }
        if (SessionManager.getAccessToken().isEmpty()) {
            return false
        }
        // Errors from confirmQrCode are logged and shown as a toast instead of propagating into
        // the web view.
        return try {
            ArkAccountManager.confirmQrCode(code)
            true
        } catch (e: Exception) {
            Logger.ec(e)
            ToastUtils.showToast(e)
            false
        }
    }

    /**
     * Scheme and host are compared case-insensitively, but the path must match exactly, so a
     * trailing slash fails.
     */
    private fun isQrCodeConfirmUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        return uri.scheme.equals("https", ignoreCase = true) &&
            uri.host.equals("accounts.example", ignoreCase = true) &&
            uri.path == "/oidc/qrcode/confirm"
    }

    override fun shouldFinishWebPage(): Boolean {
        return true
    }
}
