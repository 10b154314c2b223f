package com.talderex.book.reader.extension

import android.view.View
import com.talderex.book.reader.delegate.CaptchaDelegate

/**
 * With the captcha switched on, shows the captcha for the action and hands its ticket and random
 * string (nulls when it was not passed) to onCompleted; onCanceled runs when the dialog closes.
 * Switched off, onCompleted runs at once with nulls.
 */
fun View.captchaIf(
    enabled: Boolean,
    @CaptchaDelegate.Action action: String,
    onCanceled: () -> Unit = {},
    onCompleted: (ticket: String?, randStr: String?) -> Unit
) {
    if (enabled) {
        CaptchaDelegate.showCaptchaDialog(this, action, onCanceled, onCompleted)
    } else {
        onCompleted(null, null)
    }
}
