// Stands in for Tencent's captcha dialog (TCaptchaDialog, a web captcha SDK no registry
// serves): with no captcha service it answers as a user who closed the dialog (ret 2) and then
// reports the dismissal.
package com.talderex.book.reader.fragment

import org.json.JSONObject

class TCaptchaDialog(
    private val appId: String,
    private val listener: TCaptchaVerifyListener,
    private val timeout: Long,
    private val onDismiss: () -> Unit
) {
    interface TCaptchaVerifyListener {
        fun onVerifyCallback(json: JSONObject?)
    }

    fun show() {
        listener.onVerifyCallback(JSONObject().put("ret", 2).put("appid", appId))
        onDismiss()
    }
}
