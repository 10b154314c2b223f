/*
 * Shows a captcha dialog for one of four actions and turns its verify result into a callback plus
 * an analytics event. Each action picks its own ID string and a long value (4500 for account, 1000
 * otherwise), both passed with onDismiss to TCaptchaDialog. ret 0 hands back the ticket and
 * randstr; ret -1001 and every other code call back with nulls.
 */
package com.talderex.book.reader.delegate

import android.view.View
import androidx.annotation.StringDef
import com.talderex.book.reader.fragment.TCaptchaDialog
import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.ToastUtils
import org.json.JSONObject

object CaptchaDelegate {
    /**
     * StringDef limits action arguments to the four constants at lint time; source retention keeps
     * it out of the compiled classes.
     */
    @StringDef(
            Action.ACTION_ACCOUNT,
            Action.ACTION_PUBLISH,
            Action.ACTION_UGC,
            Action.ACTION_VOTE
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class Action {
        companion object {
            const val ACTION_ACCOUNT = "account"
            const val ACTION_PUBLISH = "publish"
            const val ACTION_UGC = "ugc"
            const val ACTION_VOTE = "vote"
        }
    }

    fun showCaptchaDialog(view: View?, @Action action: String, onDismiss: () -> Unit, callback: (newAction: String?, actionParams: String?) -> Unit) {
        val tCaptchaDialog = TCaptchaDialog(
                when (action) {
                    Action.ACTION_ACCOUNT -> "193867941"
                    Action.ACTION_VOTE -> "194136958"
                    Action.ACTION_UGC -> "2067449037"
                    Action.ACTION_PUBLISH -> "2077326884"
                    else -> "193867941"
                },
                object : TCaptchaDialog.TCaptchaVerifyListener {
                    override fun onVerifyCallback(json: JSONObject?) {
                        // A null json gives -1, which falls to the last branch and is tracked as a
                        // user cancel; a json without "ret" makes getInt throw JSONException.
                        val ret = json?.getInt("ret") ?: -1
                        Logger.d("CaptchaInterceptor callback $ret")
                        if (ret == 0) {
                            val ticket = json?.getString("ticket")
                            val randStr = json?.getString("randstr")
                            // The first argument gets the ticket and the second gets randstr,
                            // whatever the parameter names say.
                            callback(ticket, randStr)

                            trackData(action, "success")
                        } else if (ret == -1001) {
                            val info = json?.getString("info") ?: "发生未知错误"
                            ToastUtils.showToast("发生错误，请重试", false)
                            CrashHelper.postCaughtException(CaptchaException(info))

                            trackData(action, "error $info")
                            callback(null, null)

                        } else {
                            trackData(action, "user canceled")
                            callback(null, null)
                        }
                    }
                },
                if (action == Action.ACTION_ACCOUNT) (1000 * 4.5).toLong() else 1000.toLong(), onDismiss)
        tCaptchaDialog.show()
    }

    /**
     * Sends a "captcha" event with the action as its key and the result in the extra JSON; any
     * exception is logged instead of thrown, so tracking cannot break the verify callback.
     */
    private fun trackData(@Action action: String, result: String) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("result", result)
            Analysis.sendEventWithExtra("captcha", action, jsonObject)
        } catch (e: Exception) {
            Logger.ec(e)
        }
    }

    /**
     * A Throwable subclass that only carries the -1001 info text into the crash report.
     */
    class CaptchaException(message: String) : Throwable(message)
}
